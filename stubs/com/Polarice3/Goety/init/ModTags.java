// Stand-in for Goety ModTags.
package com.Polarice3.Goety.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

public class ModTags {
    public static class EntityTypes {
        public static final TagKey<EntityType<?>> ZOMBIE_SERVANTS = TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("goety", "zombie_servants"));
    }
}
