// Stand-in for The Aether AetherTags.
package com.aetherteam.aether;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public final class AetherTags {
    public static final class Items {
        public static final TagKey<Item> BRONZE_DUNGEON_LOOT = tag("bronze_dungeon_loot");
        public static final TagKey<Item> SILVER_DUNGEON_LOOT = tag("silver_dungeon_loot");
        public static final TagKey<Item> GOLD_DUNGEON_LOOT = tag("gold_dungeon_loot");
        public static final TagKey<Item> SLIDER_DAMAGING_ITEMS = tag("slider_damaging_items");
        private static TagKey<Item> tag(String name) { return TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("aether", name)); }
    }

    public static final class Entities {
        public static final TagKey<EntityType<?>> FIRE_MOB = TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("aether", "fire_mob"));
    }
}
