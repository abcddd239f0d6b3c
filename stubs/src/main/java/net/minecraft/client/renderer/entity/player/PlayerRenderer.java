// Stand-in for Minecraft's PlayerRenderer.
package net.minecraft.client.renderer.entity.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;

public class PlayerRenderer implements RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    private final PlayerModel<AbstractClientPlayer> model;
    private final List<RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>>> layers = new ArrayList<>();

    public PlayerRenderer(PlayerModel<AbstractClientPlayer> model) { this.model = model; }

    @Override
    public PlayerModel<AbstractClientPlayer> getModel() { return model; }

    public boolean m_115326_(RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> layer) {
        return layers.add(layer);
    }

    /**
     * Only runs the layers, each with zero limb, tick and angle values, where Minecraft's renderer
     * also draws the model and passes real values.
     */
    public void render(AbstractClientPlayer player, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        for (RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> layer : layers) {
            layer.m_6494_(poseStack, buffer, packedLight, player, 0, 0, 0, 0, 0, 0);
        }
    }
}
