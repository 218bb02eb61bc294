// Stand-in for Forge 1.20.1 EventBus.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.*;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Event> call) {}
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Object> registered = new ArrayList<>();

    @Override @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
        if (type == TypeResolver.Unknown.class) throw new IllegalArgumentException("Cannot find the event type of " + listener);
        addListener(EventPriority.NORMAL, false, (Class<T>) type, listener);
    }
    @Override @SuppressWarnings("unchecked")
    public synchronized <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> type, Consumer<T> listener) {
        listeners.add(new Listener(priority, receiveCanceled, type, (Consumer<Event>) listener));
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    /**
     * Registering the same target twice adds its listeners twice here, while Forge's bus ignores
     * the repeat.
     */
    @Override public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        int found = 0;
        for (Method m : cls.getMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take one Event");
            m.setAccessible(true);
            Object receiver = isClass ? null : target;
            addListener(sub.priority(), sub.receiveCanceled(), m.getParameterTypes()[0].asSubclass(Event.class), e -> {
                try { m.invoke(receiver, e); }
                catch (InvocationTargetException x) {
                    if (x.getCause() instanceof RuntimeException r) throw r;
                    if (x.getCause() instanceof Error err) throw err;
                    // A checked exception from a listener comes out wrapped in a RuntimeException
                    // here, while Forge rethrows the original.
                    throw new RuntimeException(x.getCause());
                }
                catch (IllegalAccessException x) { throw new IllegalStateException(x); }
            });
            found++;
        }
        if (found == 0) throw new IllegalArgumentException(cls + " has no @SubscribeEvent methods, but register was called anyway");
        registered.add(target);
    }

    public synchronized List<Object> registeredTargets() { return List.copyOf(registered); }

    @Override public boolean post(Event event) {
        List<Listener> now;
        synchronized (this) { now = List.copyOf(listeners); }
        for (Listener l : now)
            if (l.type.isInstance(event) && (!event.isCanceled() || l.receiveCanceled)) l.call.accept(event);
        return event.isCanceled();
    }
}
