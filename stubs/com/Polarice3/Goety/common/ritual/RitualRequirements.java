// Stand-in for Goety RitualRequirements.
package com.Polarice3.Goety.common.ritual;

import com.Polarice3.Goety.common.blocks.entities.RitualBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public class RitualRequirements {
    public static final int RANGE = 8;

    public static boolean skyRitual(@Nullable Player player, RitualBlockEntity tileEntity, Level level, BlockPos pos) {
        boolean open = pos.m_123342_() >= 128;
        for (int y = pos.m_123342_() + 1; open && y < 320; y++) open = level.m_8055_(pos.m_7918_(0, y - pos.m_123342_(), 0)).m_60795_();
        if (!open && player != null) player.m_5661_(Component.m_237115_("info.goety.ritual.structure.sky"), true);
        return open;
    }
}
