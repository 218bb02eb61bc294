// Stand-in for Minecraft 1.20.1 ResourceKey.
package net.minecraft.resources;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.*;

public class ResourceKey<T> {
    private static final Map<String, ResourceKey<?>> KEYS = new ConcurrentHashMap<>();
    /**
     * Keeps only the location, whereas Minecraft's ResourceKey also stores its registry name.
     */
    private final ResourceLocation location;
    private ResourceKey(ResourceLocation l) { location = l; }
    private static <T> ResourceKey<T> make(ResourceLocation r, ResourceLocation l) { return (ResourceKey<T>) KEYS.computeIfAbsent(r + "/" + l, k -> new ResourceKey<>(l)); }
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> r, ResourceLocation l) { return make(r.location, l); }
    public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation l) { return make(new ResourceLocation("root"), l); }
    public ResourceLocation m_135782_() { return location; }
}
