// Stand-in for Minecraft 1.20.1 PlayerAdvancements.
package net.minecraft.server;

import java.util.*;
import net.minecraft.advancements.*;

public class PlayerAdvancements {
    private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();
    public AdvancementProgress m_135996_(Advancement a) { return progress.computeIfAbsent(a, k -> new AdvancementProgress()); }
    /**
     * Takes no criterion name, unlike Minecraft's award.
     */
    public boolean award(Advancement a) { return m_135996_(a).award(); }
}
