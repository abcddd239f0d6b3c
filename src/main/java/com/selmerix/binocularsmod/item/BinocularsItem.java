/*
 * Drives the binoculars through press and release. When the level's f_46443_ flag is set, press
 * and release start and stop the client overlay; otherwise they broadcast a
 * BinocularsAnimationMessage so every client mirrors the holder's state through ModNetworking's
 * handler. Both steps play a sound with a randomly varied pitch.
 */
package com.selmerix.binocularsmod.item;

import com.selmerix.binocularsmod.client.BinocularsOverlay;
import com.selmerix.binocularsmod.network.ModNetworking;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BinocularsItem extends Item {
    private static final Logger LOGGER = LoggerFactory.getLogger("BinocularsItem");

    public BinocularsItem(Properties properties) {
        super(properties.m_41487_(1));
    }

    public int m_8105_(ItemStack stack) {
        return 72000;
    }

    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.NONE; // We handle everything ourselves
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        
        LOGGER.info("BinocularsItem use() called. Hand: " + hand + ", Player: " + player.m_7755_().getString());
        LOGGER.info("Current item usage state: " + player.m_6117_());

        // Pitch is 1.0 plus 0.4 times the difference of two draws from the level's random source;
        // draws of 0.75 and 0.25 give 1.2, and equal draws give exactly 1.0.
        player.m_5496_(SoundEvents.f_144231_, 0.5F, 1.0F + (level.f_46441_.m_188501_() - level.f_46441_.m_188501_()) * 0.4F);

        if (level.f_46443_) {
            LOGGER.info("Starting binoculars use on client");
            BinocularsOverlay.startUsingBinoculars();
        } else {
            LOGGER.info("Sending network message from server");
            // The zoom lives only in the client overlay, so the server sends 1.0 (no zoom) and
            // never loads that client class.
            ModNetworking.sendToAll(new ModNetworking.BinocularsAnimationMessage(
                player.m_19879_(), 
                true, 
                1.0F
            ));
        }

        // Runs in both branches, after the overlay or broadcast step; receiving clients call the
        // same method on the holder when a message with isUsing true arrives.
        player.m_6672_(hand);
        // Hands back the same stack taken from the given hand.
        return InteractionResultHolder.m_19096_(itemstack);
    }

    @Override
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int duration) {
        if (level.f_46443_) {
            LOGGER.info("Use tick - Duration: " + duration);
        }
        super.m_5929_(level, entity, stack, duration);
    }

    /**
     * Stops the overlay when f_46443_ is set, and otherwise broadcasts isUsing false, which makes
     * receiving clients call m_5810_ on the player with that entity id. The closing sound only
     * plays when the entity is a Player.
     */
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        LOGGER.info("releaseUsing called. TimeLeft: " + timeLeft);
        
        if (level.f_46443_) {
            BinocularsOverlay.stopUsingBinoculars();
        }

        if (entity instanceof Player player) {
            if (!level.f_46443_) {
                ModNetworking.sendToAll(new ModNetworking.BinocularsAnimationMessage(
                    player.m_19879_(), 
                    false, 
                    1.0F
                ));
            }

            player.m_5496_(SoundEvents.f_144232_, 0.5F, 1.0F + (level.f_46441_.m_188501_() - level.f_46441_.m_188501_()) * 0.4F);
        }
    }
}
