// Stand-in for Minecraft's ItemInHandRenderer: hands the item on to the item renderer.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public record ItemInHandRenderer(ItemRenderer itemRenderer) {
    public void m_269530_(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand,
                          PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        if (!stack.m_41619_()) {
            // Passes a null level and seed zero, where Minecraft passes the entity's level and a
            // seed.
            itemRenderer.m_269491_(entity, stack, context, leftHand, poseStack, buffer, null, packedLight, 0, 0);
        }
    }
}
