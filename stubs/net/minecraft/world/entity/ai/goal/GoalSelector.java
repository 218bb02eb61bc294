// Stand-in for Minecraft 1.20.1 GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import java.util.function.Predicate;

public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();
    private final Map<Goal.Flag, Entry> locked = new EnumMap<>(Goal.Flag.class);
    public void m_25352_(int priority, Goal goal) { goals.add(new Entry(priority, goal)); }
    public void m_25363_(Goal goal) { m_262460_(g -> g == goal); }
    public void m_262460_(Predicate<Goal> filter) { goals.removeIf(e -> { if (!filter.test(e.goal)) return false; e.stop(); return true; }); }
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
