// Stand-in for Forge 1.20.1 IForgeRegistry.
package net.minecraftforge.registries;

import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    /**
     * Forge's interface has no such accessor.
     */
    Registry<V> registry();

    default V getValue(ResourceLocation key) { return registry().m_7745_(key); }
    default ResourceLocation getKey(V value) { return registry().m_7981_(value); }
    default Set<ResourceLocation> getKeys() { return registry().m_6566_(); }
}
