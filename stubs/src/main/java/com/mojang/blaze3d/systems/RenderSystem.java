// Stand-in for Minecraft's RenderSystem.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    /**
     * Every method here does nothing, whereas the game's change render state.
     */
    public static void setShader(Supplier<?> shader) { }

    public static void setShaderTexture(int unit, ResourceLocation texture) { }

    public static void enableBlend() { }

    public static void defaultBlendFunc() { }

    public static void disableBlend() { }
}
