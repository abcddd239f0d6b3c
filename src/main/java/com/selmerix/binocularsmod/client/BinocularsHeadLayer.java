/*
 * Draws the binoculars at the player's head. It does this only when the entity holds them in
 * either hand and its m_6117_ check is true. The render uses the head part's pose plus a shared
 * head-layer transform, so the item follows head rotation.
 */
package com.selmerix.binocularsmod.client;

import com.selmerix.binocularsmod.registry.ItemRegistry;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HeadedModel;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BinocularsHeadLayer<T extends LivingEntity, M extends EntityModel<T> & HeadedModel> extends RenderLayer<T, M> {
    
    /**
     * Supplied once by the constructor and reused for every frame's draw of the binoculars stack.
     */
    private final ItemInHandRenderer itemInHandRenderer;

    public BinocularsHeadLayer(RenderLayerParent<T, M> renderLayerParent, ItemInHandRenderer itemInHandRenderer) {
        super(renderLayerParent);
        this.itemInHandRenderer = itemInHandRenderer;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, 
                       float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
                       float netHeadYaw, float headPitch) {
        
        // Tries the m_21205_ stack first and falls back to the m_21206_ stack. The fallback can
        // also miss, which is why the item is tested again below.
        ItemStack binoculars = entity.m_21205_();
        if (!binoculars.m_150930_(ItemRegistry.BINOCULARS.get())) {
            binoculars = entity.m_21206_();
        }

        if (binoculars.m_150930_(ItemRegistry.BINOCULARS.get()) && entity.m_6117_()) {
            // The push here and the pop at the end keep the head transforms from leaking into
            // layers rendered after this one.
            poseStack.m_85836_();
            
            // Поворот головы
            this.m_117386_().m_5585_().m_104299_(poseStack);
            CustomHeadLayer.m_174483_(poseStack, false);

            // Рендеринг бинокля в руках на голове
            this.itemInHandRenderer.m_269530_(entity, binoculars, ItemDisplayContext.HEAD, 
                                         false, poseStack, buffer, packedLight);
            
            poseStack.m_85849_();
        }
    }
}
