// Stand-in for Forge's event bus: dispatch by event type (subclasses included), priority order, canceled events
// skip listeners that do not receive canceled ones.
package net.minecraftforge.eventbus;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class EventBus implements IEventBus {
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private static final class Listener {
        final Class<?> type; // null: resolved per event class by trying the consumer
        final EventPriority priority;
        final boolean receiveCanceled;
        final Consumer<Event> call;
        final Map<Class<?>, Boolean> accepts = new HashMap<>();

        Listener(Class<?> type, EventPriority priority, boolean receiveCanceled, Consumer<Event> call) {
            this.type = type; this.priority = priority; this.receiveCanceled = receiveCanceled; this.call = call;
        }
    }

    @Override public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> start = isClass ? (Class<?>) target : target.getClass();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = start; c != null && c != Object.class; c = isClass ? null : c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
                if (sub == null || Modifier.isStatic(m.getModifiers()) != isClass) continue;
                if (!seen.add(m.getName() + Arrays.toString(m.getParameterTypes()))) continue;
                Class<?>[] params = m.getParameterTypes();
                if (params.length != 1 || !Event.class.isAssignableFrom(params[0]))
                    throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take one Event");
                m.setAccessible(true);
                Object receiver = isClass ? null : target;
                listeners.add(new Listener(params[0], sub.priority(), sub.receiveCanceled(), e -> invoke(m, receiver, e)));
            }
        }
    }

    private static void invoke(Method m, Object receiver, Event e) {
        try {
            m.invoke(receiver, e);
        } catch (InvocationTargetException ex) {
            Throwable t = ex.getCause();
            if (t instanceof RuntimeException r) throw r;
            if (t instanceof Error err) throw err;
            throw new RuntimeException(t);
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex);
        }
    }

    @SuppressWarnings("unchecked")
    @Override public <T extends Event> void addListener(Consumer<T> consumer) {
        // Forge reads the consumer's event type from its generic signature when the listener is
        // added, and rejects the listener if it cannot. This stub stores no type and learns it per
        // event class in tryUntyped, by calling the consumer.
        listeners.add(new Listener(null, EventPriority.NORMAL, false, (Consumer<Event>) consumer));
    }

    @SuppressWarnings("unchecked")
    @Override public <T extends Event> void addListener(Class<T> eventType, Consumer<T> consumer) {
        listeners.add(new Listener(eventType, EventPriority.NORMAL, false, (Consumer<Event>) consumer));
    }

    @Override public boolean post(Event event) {
        List<Listener> ordered = new ArrayList<>(listeners);
        // This stub's EventPriority has only NORMAL, so the stable sort keeps registration order.
        // Forge also has HIGHEST, HIGH, LOW and LOWEST.
        ordered.sort(Comparator.comparing(l -> l.priority));
        for (Listener l : ordered) {
            if (event.isCanceled() && !l.receiveCanceled) continue;
            if (l.type != null) {
                if (l.type.isInstance(event)) l.call.accept(event);
            } else {
                tryUntyped(l, event);
            }
        }
        return event.isCanceled();
    }

    /** A plain Consumer does not tell its event type: call it, and a ClassCastException raised by the
     *  consumer's own cast (not inside the listener's body) means the event is not for it. */
    private static void tryUntyped(Listener l, Event event) {
        Boolean ok = l.accepts.get(event.getClass());
        if (Boolean.FALSE.equals(ok)) return;
        try {
            l.call.accept(event);
            l.accepts.put(event.getClass(), true);
        } catch (ClassCastException e) {
            StackTraceElement[] st = e.getStackTrace();
            boolean atCall = ok == null && st.length > 0
                    && (st[0].getClassName().equals(EventBus.class.getName()) || st[0].getClassName().contains("$$Lambda"));
            if (!atCall) throw e;
            l.accepts.put(event.getClass(), false);
        }
    }
}
