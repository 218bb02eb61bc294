/*
 * Registers a spawn egg item for each servant entity type and for the wild sky wolf. Each field
 * goes through egg, which adds an entry to the ITEMS deferred register. That entry's supplier
 * builds a ForgeSpawnEggItem only when the register fires, so none of the items exist until ITEMS
 * is attached to the mod event bus. The fields' initial values run in source order when the class
 * loads.
 */
package com.github.fennerio.common.items;

import com.github.fennerio.Fennerio;
import com.github.fennerio.common.entities.ModEntityType;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Spawn eggs of the servants. Each egg takes the RegistryObject itself, so its entity type is only
 * resolved when the egg is used.
 */
public class ServantSpawnEggs {
    /**
     * This must stay declared above the egg fields. Static initialisers run top to bottom, and
     * each egg call reads ITEMS, which would still be null if it were declared later.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, Fennerio.MODID);

    /**
     * The first colour is the egg's base and the second its spots, each written as 0xRRGGBB. Each
     * entity id must be unique here, because the register rejects a second entry under the same
     * name.
     */
    public static final RegistryObject<Item> FIRE_MINION_SERVANT_SPAWN_EGG = egg("fire_minion_servant", ModEntityType.FIRE_MINION_SERVANT, 0x8C2F0C, 0xFFB43A);
    public static final RegistryObject<Item> VALKYRIE_SERVANT_SPAWN_EGG = egg("valkyrie_servant", ModEntityType.VALKYRIE_SERVANT, 0xF2F2F2, 0xE4C25A);
    public static final RegistryObject<Item> COCKATRICE_SERVANT_SPAWN_EGG = egg("cockatrice_servant", ModEntityType.COCKATRICE_SERVANT, 0x6B4AA0, 0x2F2A3A);
    public static final RegistryObject<Item> GOLDEN_SWET_SERVANT_SPAWN_EGG = egg("golden_swet_servant", ModEntityType.GOLDEN_SWET_SERVANT, 0xF4D35E, 0xFFF2B0);
    public static final RegistryObject<Item> ZOMBIE_VALKYRIE_QUEEN_SPAWN_EGG = egg("zombie_valkyrie_queen", ModEntityType.ZOMBIE_VALKYRIE_QUEEN, 0x4C6B4A, 0xD8C27A);
    public static final RegistryObject<Item> SLIDER_SPAWN_EGG = egg("slider", ModEntityType.SLIDER, 0x8E8E8E, 0x4BA3D8);
    public static final RegistryObject<Item> CELESTIAL_SWET_SERVANT_SPAWN_EGG = egg("celestial_swet_servant", ModEntityType.CELESTIAL_SWET_SERVANT, 0x7FD6FF, 0xE8FBFF);
    public static final RegistryObject<Item> VANILLA_SWET_SERVANT_SPAWN_EGG = egg("vanilla_swet_servant", ModEntityType.VANILLA_SWET_SERVANT, 0xF5EFD6, 0xD7C9A0);
    public static final RegistryObject<Item> SUN_SPIRIT_SERVANT_SPAWN_EGG = egg("sun_spirit_servant", ModEntityType.SUN_SPIRIT_SERVANT, 0xFF8A00, 0xFFE26A);
    public static final RegistryObject<Item> SENTRY_SERVANT_SPAWN_EGG = egg("sentry_servant", ModEntityType.SENTRY_SERVANT, 0x7A7A7A, 0x59B7FF);
    public static final RegistryObject<Item> ZEPHYR_SERVANT_SPAWN_EGG = egg("zephyr_servant", ModEntityType.ZEPHYR_SERVANT, 0xDFE9F0, 0x9FB4C4);
    public static final RegistryObject<Item> SKY_WOLF_SERVANT_SPAWN_EGG = egg("sky_wolf_servant", ModEntityType.SKY_WOLF_SERVANT, 0xB8DCFF, 0x3D6EA8);
    // The wild sky wolf shares the servant's base colour; only the spots differ.
    public static final RegistryObject<Item> SKY_WOLF_SPAWN_EGG = egg("sky_wolf", ModEntityType.SKY_WOLF, 0xB8DCFF, 0x8A1D1D);

    /**
     * The item id is the entity id with "_spawn_egg" added, e.g. slider gives slider_spawn_egg.
     */
    private static RegistryObject<Item> egg(String name, Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor) {
        // The lambda captures the type and both colours. The item gets default properties, so it
        // stacks to 64 and sets no creative tab of its own here.
        return ITEMS.register(name + "_spawn_egg", () -> new ForgeSpawnEggItem(type, backgroundColor, highlightColor, new Item.Properties()));
    }
}
