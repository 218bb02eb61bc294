// Stand-in for Minecraft 1.20.1 ServerAdvancementManager.
package net.minecraft.server;

import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.resources.*;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> map = new HashMap<>();
    /**
     * Checks the classpath for the JSON file, not the loaded advancements.
     */
    public Advancement m_136041_(ResourceLocation id) {
        if (getClass().getClassLoader().getResource("data/" + id.m_135827_() + "/advancements/" + id.m_135815_() + ".json") == null) return null;
        return map.computeIfAbsent(id, k -> new Advancement());
    }
}
