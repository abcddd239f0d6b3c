// Stand-in for Forge's event bus; one class is both the type the mod names and the bus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public class IEventBus {
    private final List<Map.Entry<Class<?>, Consumer<Event>>> listeners = new ArrayList<>();

    public <T extends Event> void addListener(Consumer<T> listener) {
        add(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), listener);
    }

    /**
     * Takes only a Class and its static methods, where Forge also accepts instances.
     */
    public void register(Object target) {
        for (Method method : ((Class<?>) target).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) {
                add(method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(null, event);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                });
            }
        }
    }

    public boolean post(Event event) {
        // Listeners run in the order added and priority is ignored, unlike Forge.
        for (Map.Entry<Class<?>, Consumer<Event>> listener : listeners) {
            if (!event.isCanceled() && listener.getKey().isInstance(event)) {
                listener.getValue().accept(event);
            }
        }
        return event.isCanceled();
    }

    @SuppressWarnings("unchecked")
    private void add(Class<?> type, Consumer<?> listener) {
        listeners.add(Map.entry(type, (Consumer<Event>) listener));
    }
}
