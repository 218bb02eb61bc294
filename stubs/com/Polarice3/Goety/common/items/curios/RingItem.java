// Stand-in for Goety RingItem.
package com.Polarice3.Goety.common.items.curios;

import net.minecraft.world.item.Item;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class RingItem extends Item implements ICurioItem {
    public RingItem() { super(new Properties().m_41487_(1)); }
}
