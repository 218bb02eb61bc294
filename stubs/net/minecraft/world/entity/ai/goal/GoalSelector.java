// Stand-in for Minecraft 1.20.1 GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();
    private final Map<Goal.Flag, Entry> locked = new EnumMap<>(Goal.Flag.class);
    /**
     * Adding the same goal twice gives two entries here, whereas Minecraft keeps one entry per
     * goal.
     */
    public void m_25352_(int priority, Goal goal) { goals.add(new Entry(priority, goal)); }
    public void m_25373_() {
        for (Entry e : List.copyOf(goals)) if (e.running && !e.goal.m_8045_()) e.stop();
        locked.values().removeIf(e -> !e.running);
        for (Entry e : List.copyOf(goals)) {
            if (e.running || !e.goal.m_7684_().stream().allMatch(f -> !locked.containsKey(f) || locked.get(f).goal.m_6767_() && e.priority < locked.get(f).priority) || !e.goal.m_8036_()) continue;
            for (Goal.Flag f : e.goal.m_7684_()) { Entry old = locked.put(f, e); if (old != null) old.stop(); }
            e.running = true; e.goal.m_8056_();
        }
        for (Entry e : List.copyOf(goals)) if (e.running) e.goal.m_8037_();
    }
    private static final class Entry {
        final int priority; final Goal goal; boolean running;
        Entry(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
        void stop() { if (running) { running = false; goal.m_8041_(); } }
    }
}
