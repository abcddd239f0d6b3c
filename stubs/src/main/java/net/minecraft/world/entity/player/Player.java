// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;

public class Player extends LivingEntity {
    private final String name;

    public Player(int id, String name) {
        super(id);
        this.name = name;
    }

    public Component m_7755_() { return () -> name; }

    /**
     * Prints, where Minecraft's Player plays the sound in its level.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        System.out.printf("sound %s from %s %s, volume %.1f, pitch %.2f%n",
                sound, getClass().getSimpleName(), name, volume, pitch);
    }
}
