// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

public class LocalPlayer extends AbstractClientPlayer {
    public LocalPlayer(int id, String name) { super(id, name); }
}
