// Stand-in for Forge's event bus: register listeners (annotated methods or consumers) and post events.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class: its static @SubscribeEvent methods; an object: its instance @SubscribeEvent methods. */
    void register(Object target);
    /** The event type is the consumer's parameter type. */
    <T extends Event> void addListener(Consumer<T> consumer);
    /** With the event type given (stand-in extra, used by the stand-in's own listeners). */
    <T extends Event> void addListener(Class<T> eventType, Consumer<T> consumer);
    /** Calls every matching listener; returns true if the event ended canceled. */
    boolean post(Event event);
}
