// Stand-in for Minecraft 1.20.1 ItemCooldowns.
package net.minecraft.world.item;

import java.util.*;

public class ItemCooldowns {
    private final Map<Item, Integer> ends = new HashMap<>();
    private int tickCount;
    public boolean m_41519_(Item i) { return ends.getOrDefault(i, 0) > tickCount; }
    public void m_41518_() { tickCount++; ends.values().removeIf(e -> e <= tickCount); }
    public void m_41524_(Item i, int t) { ends.put(i, tickCount + t); }
}
