// Stand-in for Forge: a setup event whose enqueueWork tasks the host runs after posting it.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable task) {
        CompletableFuture<Void> f = new CompletableFuture<>();
        work.add(() -> { task.run(); f.complete(null); });
        return f;
    }

    public <T> CompletableFuture<T> enqueueWork(Supplier<T> task) {
        CompletableFuture<T> f = new CompletableFuture<>();
        work.add(() -> f.complete(task.get()));
        return f;
    }

    /** Host: runs the queued work in order. */
    public void runQueuedWork() {
        for (Runnable r : new ArrayList<>(work)) r.run();
        work.clear();
    }
}
