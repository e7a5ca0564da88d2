// Stand-in for Forge's event bus: base class of every event (cancel flag).
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public Event() { }

    public boolean isCanceled() { return canceled; }
}
