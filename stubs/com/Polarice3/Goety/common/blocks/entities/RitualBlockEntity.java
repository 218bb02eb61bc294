// Stand-in for Goety RitualBlockEntity.
package com.Polarice3.Goety.common.blocks.entities;

import com.Polarice3.Goety.api.ritual.RitualType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class RitualBlockEntity extends BlockEntity {
    private static final BlockEntityType<RitualBlockEntity> TYPE = BlockEntityType.Builder.<RitualBlockEntity>m_155273_(RitualBlockEntity::new).m_58966_(null);

    public RitualBlockEntity(BlockPos pos, BlockState state) { super(TYPE, pos, state); }

    public boolean startRitual(Player player, String craftType) {
        RitualType type = RitualType.getRitualType(craftType);
        return type != null && f_58857_ != null && type.getRequirement(this, player, f_58858_, f_58857_);
    }
}
