// Stand-in for Minecraft's ClientLevel.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final Map<Integer, Entity> entities = new HashMap<>();

    /**
     * Minecraft's ClientLevel constructor takes many arguments; this takes none.
     */
    public ClientLevel() { super(true); }

    public void add(Entity entity) { entities.put(entity.m_19879_(), entity); }

    public Entity m_6815_(int id) { return entities.get(id); }
}
