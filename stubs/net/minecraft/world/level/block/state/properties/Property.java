// Stand-in for Minecraft 1.20.1 Property.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;

public abstract class Property<T extends Comparable<T>> {
    private final Collection<T> values;
    /**
     * The name is dropped, unlike the real class.
     */
    protected Property(String n, Collection<T> v) { values = v; }
    public Collection<T> m_6908_() { return values; }
}
