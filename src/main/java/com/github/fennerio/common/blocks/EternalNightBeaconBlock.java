/*
 * Defines a block that takes part in beacon beams through BeaconBeamBlock and owns an
 * EternalNightBeaconBlockEntity. m_142194_ creates that entity, m_6402_ copies a game-rule boolean
 * into it once the block is placed, and m_142354_ passes each tick on to
 * EternalNightBeaconBlockEntity.tick.
 */
package com.github.fennerio.common.blocks;

import com.github.fennerio.common.blocks.entities.EternalNightBeaconBlockEntity;
import com.github.fennerio.init.ModBlockEntities;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.BeaconBeamBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

public class EternalNightBeaconBlock extends BaseEntityBlock implements BeaconBeamBlock {

    public EternalNightBeaconBlock() {
        // The properties chain passes a lambda that yields 15 for every state, and the never
        // method reference, so whatever m_60924_ sets reads false for every state, getter and
        // position.
        super(Properties.m_284310_().m_284180_(MapColor.f_283927_).m_60978_(3.0F).m_60953_(p_311304_ -> 15).m_60955_().m_60924_(EternalNightBeaconBlock::never));
    }

    /**
     * Matches the three-argument predicate shape that m_60924_ takes, and answers false whatever
     * the arguments are.
     */
    private static boolean never(BlockState p_311553_, BlockGetter p_312314_, BlockPos p_312130_) {
        return false;
    }

    public RenderShape m_7514_(BlockState p_48867_) {
        return RenderShape.MODEL;
    }

    public void m_6402_(Level pLevel, BlockPos pPos, BlockState pState, @Nullable LivingEntity pPlacer, ItemStack pStack) {
        super.m_6402_(pLevel, pPos, pState, pPlacer, pStack);
        // The entity lookup comes after the super call, and the instanceof pattern skips the
        // update when no entity, or an entity of another class, sits at pPos.
        if (pLevel.m_7702_(pPos) instanceof EternalNightBeaconBlockEntity blockEntity) {
            // Stores whatever the level's GameRules return from m_46207_ for f_46140_ at the
            // moment of placement; this method does not pass on later changes to the rule.
            blockEntity.setDayLight(pLevel.m_46469_().m_46207_(GameRules.f_46140_));
        }

    }

    @org.jetbrains.annotations.Nullable
    public BlockEntity m_142194_(BlockPos p_152090_, BlockState p_152091_) {
        return new EternalNightBeaconBlockEntity(p_152090_, p_152091_);
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level p_152095_, BlockState p_152096_, BlockEntityType<T> p_152097_) {
        // m_152132_ gives this ticker solely for the ETERNAL_NIGHT_BEACON type, so it always ticks
        // an EternalNightBeaconBlockEntity.
        return m_152132_(p_152097_, ModBlockEntities.ETERNAL_NIGHT_BEACON.get(), (level, pos, state, blockEntity) -> {
            EternalNightBeaconBlockEntity.tick(level, pos, state, blockEntity);
        });
    }

    /**
     * Reports BLACK through the BeaconBeamBlock interface, for every state.
     */
    public DyeColor m_7988_() {
        return DyeColor.BLACK;
    }
}
