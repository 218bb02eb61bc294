/*
 * Ring curio built on RingItem whose m_41460_ override reports AetherItems.AETHER_LOOT as the
 * rarity, whatever stack is passed.
 */
package com.github.fennerio.common.items.curios;

import com.Polarice3.Goety.common.items.curios.RingItem;
import com.aetherteam.aether.item.AetherItems;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class AetherAccessRingItem extends RingItem {

    public Rarity m_41460_(ItemStack stack) {
        return AetherItems.AETHER_LOOT;
    }

   public AetherAccessRingItem(){
        super();
   }

}
