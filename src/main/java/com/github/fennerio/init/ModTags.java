package com.github.fennerio.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

/**
 * Tag keys of this mod; members are listed in data/fennerio/tags.
 */
public class ModTags {
    public static class EntityTypes {
        /**
         * Servants summoned by DIVINE spells. AetherSummoned drops their lifespan while the owner
         * wears the Divine Crown.
         */
        public static final TagKey<EntityType<?>> DIVINE_SERVANTS = TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("fennerio", "divine_servants"));
    }
}
