// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modId;
    private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modId) {
        this.registry = registry;
        this.modId = modId;
    }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modId) {
        return new DeferredRegister<>(registry, modId);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        ResourceLocation location = new ResourceLocation(modId, name);
        entries.put(location, supplier);
        return new RegistryObject<>(location, registry);
    }

    public void register(IEventBus bus) { bus.addListener(this::addEntries); }

    private void addEntries(RegisterEvent event) {
        // Registers every entry on any RegisterEvent, where Forge registers only when the event is
        // for this registry.
        entries.forEach((name, supplier) -> registry.register(name, supplier.get()));
    }
}
