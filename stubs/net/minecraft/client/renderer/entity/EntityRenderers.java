// Stand-in for Minecraft 1.20.1 EntityRenderers; helpers registered(), create(type).
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.world.entity.*;

public class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();
    public static <T extends Entity> void m_174036_(EntityType<? extends T> type, EntityRendererProvider<T> provider) { PROVIDERS.put(type, provider); }
    public static Map<EntityType<?>, EntityRendererProvider<?>> registered() { return Collections.unmodifiableMap(PROVIDERS); }

    /**
     * An unregistered type throws NullPointerException here, and each call builds a new renderer.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> EntityRenderer<T> create(EntityType<T> type) {
        return ((EntityRendererProvider<T>) Objects.requireNonNull(PROVIDERS.get(type), "no renderer")).m_174009_(new EntityRendererProvider.Context());
    }
}
