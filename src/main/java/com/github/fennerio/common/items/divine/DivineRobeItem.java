package com.github.fennerio.common.items.divine;

import com.aetherteam.aether.item.AetherItems;

import net.minecraft.world.item.Item;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * Curio worn by a caster. It has no effect of its own: the spells and DivineRobeEvents look for it
 * through CuriosFinder.hasCurio.
 */
public class DivineRobeItem extends Item implements ICurioItem {
    public DivineRobeItem() {
        super(new Item.Properties().m_41497_(AetherItems.AETHER_LOOT).setNoRepair().m_41487_(1));
    }
}
