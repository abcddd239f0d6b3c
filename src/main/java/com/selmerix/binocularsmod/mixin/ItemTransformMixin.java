/*
 * Wraps ItemRenderer's m_269491_ with hooks at its start and return. For a binoculars stack drawn
 * in a third-person hand context while its holder uses binoculars, onRender makes two calls on
 * poseStack with THIRD_PERSON_SCALE and afterRender makes one closing call once drawing is done.
 * Other items and contexts pass through untouched.
 */
package com.selmerix.binocularsmod.mixin;

import com.selmerix.binocularsmod.registry.ItemRegistry;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemRenderer.class)
public class ItemTransformMixin {
    private static final float THIRD_PERSON_SCALE = 0.001f;

    @Inject(method = "m_269491_", at = @At("HEAD"), cancellable = true)
    private void onRender(LivingEntity entity, ItemStack stack, ItemDisplayContext displayContext, boolean leftHand, 
                         PoseStack poseStack, MultiBufferSource buffer, Level level, int combinedLight, 
                         int combinedOverlay, int seed, CallbackInfo ci) {
        if (stack == null || stack.m_41619_()) return;

        try {
            // Returns early while the registry field is still null or the stack holds another
            // item, so only binoculars stacks reach the pose logic.
            if (ItemRegistry.BINOCULARS == null || stack.m_41720_() != ItemRegistry.BINOCULARS.get()) return;
            
            // The holder's own use state is checked, so each player's binoculars follow it.
            boolean isUsingBinoculars = entity != null && entity.m_6117_() && 
                entity.m_21211_().m_41720_() == ItemRegistry.BINOCULARS.get();
            // Only the two third-person hand contexts count; first-person and any other display
            // context leave the pose untouched.
            boolean isThirdPerson = displayContext == ItemDisplayContext.THIRD_PERSON_RIGHT_HAND || 
                                  displayContext == ItemDisplayContext.THIRD_PERSON_LEFT_HAND;

            // Shrink the held binoculars to near-invisible in third person while in use
            if (isThirdPerson && isUsingBinoculars) {
                // Must stay paired with the single call in afterRender; if one runs without the
                // other, poseStack is left unbalanced for everything drawn after this item.
                poseStack.m_85836_();
                poseStack.m_85841_(THIRD_PERSON_SCALE, THIRD_PERSON_SCALE, THIRD_PERSON_SCALE);
            }
        } catch (Exception e) {
            // The callback is never cancelled, so after an error the vanilla draw still runs with
            // whatever state poseStack reached.
            System.err.println("Error in binoculars render transformation");
        }
    }

    @Inject(method = "m_269491_", at = @At("RETURN"))
    private void afterRender(LivingEntity entity, ItemStack stack, ItemDisplayContext displayContext, boolean leftHand, 
                           PoseStack poseStack, MultiBufferSource buffer, Level level, int combinedLight, 
                           int combinedOverlay, int seed, CallbackInfo ci) {
        if (stack == null || stack.m_41619_()) return;

        try {
            if (ItemRegistry.BINOCULARS == null || stack.m_41720_() != ItemRegistry.BINOCULARS.get()) return;
            
            // Recomputes exactly the same conditions as onRender so the closing call happens only
            // when the opening calls did; the two checks must be changed together.
            boolean isUsingBinoculars = entity != null && entity.m_6117_() && 
                entity.m_21211_().m_41720_() == ItemRegistry.BINOCULARS.get();
            boolean isThirdPerson = displayContext == ItemDisplayContext.THIRD_PERSON_RIGHT_HAND || 
                                  displayContext == ItemDisplayContext.THIRD_PERSON_LEFT_HAND;

            if (isThirdPerson && isUsingBinoculars) {
                poseStack.m_85849_();
            }
        } catch (Exception e) {
            System.err.println("Error in binoculars render cleanup");
        }
    }
}
