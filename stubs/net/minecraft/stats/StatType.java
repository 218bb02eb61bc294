// Stand-in for Minecraft 1.20.1 StatType.
package net.minecraft.stats;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StatType<T> {
    private final Map<T, Stat<T>> stats = new ConcurrentHashMap<>();
    public Stat<T> m_12902_(T v2) { return stats.computeIfAbsent(v2, v -> new Stat<>()); }
}
