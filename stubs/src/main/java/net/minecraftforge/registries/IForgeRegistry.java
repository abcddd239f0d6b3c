// Stand-in for Forge's registry; one class is both the type the mod names and the registry.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<T> {
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public void register(ResourceLocation name, T value) { entries.put(name, value); }

    public T getValue(ResourceLocation name) { return entries.get(name); }

    public ResourceLocation getKey(T value) {
        return entries.entrySet().stream().filter(entry -> entry.getValue() == value)
                .map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
