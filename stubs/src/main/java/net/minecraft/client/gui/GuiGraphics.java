// Stand-in for Minecraft's GuiGraphics: draws nothing, prints what it is asked to draw.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() { return pose; }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
                          int textureWidth, int textureHeight) {
        System.out.printf("draw %s at %d,%d size %dx%d of %dx%d, scale %s%n",
                texture, x, y, width, height, textureWidth, textureHeight, pose.scale());
    }

    /**
     * Font and colour are ignored and nothing is returned; the game's returns an int.
     */
    public void m_280488_(Font font, String text, int x, int y, int color) {
        System.out.printf("text \"%s\" at %d,%d, scale %s%n", text, x, y, pose.scale());
    }
}
