// Stand-in for Minecraft 1.20.1 StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.BiFunction;
import net.minecraft.world.level.block.state.properties.*;

public class StateDefinition<O, S> {
    private final List<Property<?>> properties;
    private final BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory;
    private final O owner;
    private final Map<Map<Property<?>, Comparable<?>>, S> states = new HashMap<>();
    private StateDefinition(O o, List<Property<?>> p, BiFunction<O, Map<Property<?>, Comparable<?>>, S> f) { owner = o; properties = p; factory = f; }
    /**
     * States are built lazily on first request and cached by value map; the real definition builds
     * every combination up front.
     */
    synchronized S state(Map<Property<?>, Comparable<?>> v2) { return states.computeIfAbsent(Map.copyOf(v2), v -> factory.apply(owner, v)); }
    public S m_61090_() { Map<Property<?>, Comparable<?>> m = new HashMap<>(); for (Property<?> p : properties) m.put(p, p.m_6908_().iterator().next()); return state(m); }
    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();
        public Builder(O o) { owner = o; }
        public Builder<O, S> m_61104_(Property<?>... ps) { properties.addAll(List.of(ps)); return this; }
        public StateDefinition<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> f) { return new StateDefinition<>(owner, properties, f); }
    }
}
