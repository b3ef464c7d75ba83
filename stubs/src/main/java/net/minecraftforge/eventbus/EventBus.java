// Stand-in for Forge's event bus (host API, not its real code): listeners by parameter type, generic events by type argument.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Listeners run in the order they were added, and the first cancellation ends the post; unlike
 * Forge's bus, there are no priorities and no receiveCanceled.
 */
public class EventBus implements IEventBus {
    /** type == null: a method reference whose event type is learned from the cast it fails on. */
    private static final class Listener {
        Class<?> type;
        final Type generic;
        final Consumer<Event> call;

        Listener(Class<?> type, Type generic, Consumer<Event> call) {
            this.type = type;
            this.generic = generic;
            this.call = call;
        }
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        for (Method m : cls.getMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass || m.getParameterCount() != 1) continue;
            Type p = m.getGenericParameterTypes()[0];
            Type generic = p instanceof ParameterizedType pt ? pt.getActualTypeArguments()[0] : null;
            Object receiver = isClass ? null : target;
            m.setAccessible(true);
            listeners.add(new Listener(m.getParameterTypes()[0], generic, e -> {
                try {
                    m.invoke(receiver, e);
                } catch (ReflectiveOperationException ex) {
                    Throwable c = ex.getCause() != null ? ex.getCause() : ex;
                    if (c instanceof RuntimeException r) throw r;
                    if (c instanceof Error err) throw err;
                    throw new RuntimeException(c);
                }
            }));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        // Forge resolves the lambda's event type when it is added; this stub keeps none, so post
        // offers it every event and drops the ClassCastException a wrong type causes.
        listeners.add(new Listener(null, null, (Consumer<Event>) consumer));
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : listeners) {
            if (l.type != null && !l.type.isInstance(event)) continue;
            if (l.generic != null && !(event instanceof GenericEvent<?> g && g.getGenericType() == l.generic)) continue;
            if (l.type != null) {
                l.call.accept(event);
            } else {
                try {
                    l.call.accept(event);
                } catch (ClassCastException ex) {
                    // The listener's own entry cast failed (its frame is hidden): not its event type.
                    if (!ex.getStackTrace()[0].getClassName().equals(EventBus.class.getName())) throw ex;
                    continue;
                }
            }
            if (event.isCanceled()) return true;
        }
        return event.isCanceled();
    }
}
