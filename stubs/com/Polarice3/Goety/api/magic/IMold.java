// Stand-in for Goety IMold.
package com.Polarice3.Goety.api.magic;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface IMold {
    boolean spawnServant(Player player, ItemStack stack, Level level, BlockPos pos);
}
