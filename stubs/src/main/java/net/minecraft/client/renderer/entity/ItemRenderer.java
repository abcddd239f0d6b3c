// Stand-in for Minecraft's ItemRenderer: draws nothing, prints what it is asked to draw.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer {
    public void m_269491_(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand,
                          PoseStack poseStack, MultiBufferSource buffer, Level level, int packedLight,
                          int packedOverlay, int seed) {
        System.out.printf("item %s in %s, scale %s%n", stack, context, poseStack.scale());
    }
}
