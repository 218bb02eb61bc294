// Stand-in for The Aether AetherItems.
package com.aetherteam.aether.item;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.RegistryObject;

public final class AetherItems {
    public static final Rarity AETHER_LOOT = Rarity.create("AETHER_LOOT", ChatFormatting.GREEN);
    /**
     * A plain Item here, not Aether's dungeon key item class.
     */
    public static final RegistryObject<Item> BRONZE_KEY = r("bronze_key", new Item(new Item.Properties().m_41487_(1)));

    private static RegistryObject<Item> r(String name, Item item) {
        ResourceLocation id = new ResourceLocation("aether", name);
        return RegistryObject.of(id, BuiltInRegistries.f_257033_.register(id, item));
    }
}
