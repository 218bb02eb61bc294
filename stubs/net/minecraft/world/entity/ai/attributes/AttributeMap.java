// Stand-in for Minecraft 1.20.1 AttributeMap.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new HashMap<>();
    public AttributeMap(AttributeSupplier supplier) { supplier.values.forEach((a, v) -> instances.put(a, new AttributeInstance(a, v))); }
    public AttributeInstance m_22146_(Attribute attribute) { return instances.get(attribute); }
    public Collection<AttributeInstance> instances() { return instances.values(); }
}
