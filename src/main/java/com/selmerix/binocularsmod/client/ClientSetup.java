/*
 * During the client-only AddLayers event on the mod bus, adds a BinocularsHeadLayer to the player
 * renderer of every skin type the event reports.
 */
package com.selmerix.binocularsmod.client;

import com.selmerix.binocularsmod.BinocularsMod;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = BinocularsMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {
    
    @SubscribeEvent
    public static void addLayersToPlayerRenderers(EntityRenderersEvent.AddLayers event) {
        // Add layer to standard player renderers
        for (String skinType : event.getSkins()) {
            PlayerRenderer playerRenderer = event.getSkin(skinType);
            // Skips any skin type without a PlayerRenderer. The new layer gets the renderer from
            // the context's m_234598_ for drawing the item.
            if (playerRenderer != null) {
                playerRenderer.m_115326_(new BinocularsHeadLayer<>(playerRenderer, 
                    event.getContext().m_234598_()));
            }
        }
    }
}
