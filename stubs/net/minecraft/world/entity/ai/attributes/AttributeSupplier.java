// Stand-in for Minecraft 1.20.1 AttributeSupplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public class AttributeSupplier {
    final Map<Attribute, Double> values;
    AttributeSupplier(Map<Attribute, Double> values) { this.values = Map.copyOf(values); }
    public java.util.Set<Attribute> attributes() { return values.keySet(); }
    /**
     * A missing attribute throws NullPointerException here from unboxing null, where Minecraft
     * throws IllegalArgumentException.
     */
    public double m_22251_(Attribute attribute) { return values.get(attribute); }
    public boolean m_22258_(Attribute attribute) { return values.containsKey(attribute); }
    public static Builder m_22244_() { return new Builder(); }
    public static class Builder {
        private final Map<Attribute, Double> values = new HashMap<>();
        public Builder m_22266_(Attribute attribute) { values.put(attribute, attribute.m_22082_()); return this; }
        public Builder m_22268_(Attribute attribute, double value) { values.put(attribute, value); return this; }
        public AttributeSupplier m_22265_() { return new AttributeSupplier(values); }
    }
}
