package com.github.fennerio.common.items.divine;

import com.aetherteam.aether.item.AetherItems;

import net.minecraft.world.item.Item;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * Curio worn by a caster. It has no effect of its own: the spells and AetherSummoned look for it
 * through CuriosFinder.hasCurio.
 */
public class DivineCrownItem extends Item implements ICurioItem {
    public DivineCrownItem() {
        super(new Item.Properties().m_41497_(AetherItems.AETHER_LOOT).setNoRepair().m_41487_(1));
    }
}
