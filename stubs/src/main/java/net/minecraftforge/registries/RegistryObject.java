// Stand-in for Forge's RegistryObject: an entry by its name, there once it is registered.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public record RegistryObject<T>(ResourceLocation name, IForgeRegistry<?> registry) {
    @SuppressWarnings("unchecked")
    public T get() {
        Object value = registry.getValue(name);
        if (value == null) {
            throw new NullPointerException("Registry Object not present: " + name);
        }
        return (T) value;
    }
}
