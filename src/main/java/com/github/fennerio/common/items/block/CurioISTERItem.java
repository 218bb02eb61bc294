/*
 * Block item from BlockISTERItem that also declares the Curios item interface without overriding
 * any of its methods, so that interface's defaults apply.
 */
package com.github.fennerio.common.items.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class CurioISTERItem extends BlockISTERItem implements ICurioItem {
    public CurioISTERItem(Block blockIn, Item.Properties properties) {
        super(blockIn, properties);
    }

    public CurioISTERItem(Block blockIn) {
        super(blockIn);
    }
}
