// Stand-in for Goety SkyRitualType.
package com.Polarice3.Goety.common.ritual.type;

import com.Polarice3.Goety.api.ritual.RitualType;
import com.Polarice3.Goety.common.blocks.entities.RitualBlockEntity;
import com.Polarice3.Goety.common.ritual.RitualRequirements;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public class SkyRitualType extends RitualType {
    public String getName() { return "sky"; }
    public ItemStack getJeiIcon() { return ItemStack.f_41583_; }
    public boolean getRequirement(RitualBlockEntity tileEntity, @Nullable Player player, BlockPos pos, Level level) { return RitualRequirements.skyRitual(player, tileEntity, level, pos); }
}
