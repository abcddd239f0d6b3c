// Stand-in for Minecraft's ItemRenderer: draws nothing, prints what it is asked to draw.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemRenderer {
    public void render(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight, int packedOverlay, BakedModel model) {
        System.out.printf("item %s in %s, scale %s%n", stack, context, poseStack.scale());
    }
}
