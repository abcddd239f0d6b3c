// Stand-in for Minecraft's EntityRendererProvider.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.ItemInHandRenderer;

public interface EntityRendererProvider {
    record Context(ItemInHandRenderer m_234598_) { }
}
