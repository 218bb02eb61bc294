// Stand-in for Forge 1.20.1 ParallelDispatchEvent.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    /**
     * Returns nothing, unlike Forge, which returns a CompletableFuture.
     */
    public void enqueueWork(Runnable task) { work.add(task); }
    public void runQueuedWork() { work.forEach(Runnable::run); work.clear(); }
}
