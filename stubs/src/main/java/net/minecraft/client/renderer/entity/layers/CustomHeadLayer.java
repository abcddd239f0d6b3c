// Stand-in for Minecraft's CustomHeadLayer.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

public class CustomHeadLayer {
    /**
     * Leaves the pose stack unchanged, unlike Minecraft's, which transforms it.
     */
    public static void m_174483_(PoseStack poseStack, boolean villager) { }
}
