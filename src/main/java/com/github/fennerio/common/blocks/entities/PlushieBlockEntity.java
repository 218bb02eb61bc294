package com.github.fennerio.common.blocks.entities;

import com.github.fennerio.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds the squeeze of a plushie. Nothing is saved: a squeeze lasts only SQUEEZE_TICKS ticks.
 */
public class PlushieBlockEntity extends BlockEntity {
    public static final int SQUEEZE_TICKS = 10;
    /**
     * Ticks left of the current squeeze; 0 when the plushie is at rest.
     */
    public int squeezeTicks;
    /**
     * How far the plushie is squeezed, 0 (at rest) to 1 (fully squashed), this tick and the tick
     * before, so the renderer can blend the two with the partial tick.
     */
    public float squeeze;
    public float squeezeO;

    public PlushieBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.PLUSHIE.get(), pos, state);
    }

    /**
     * A use during a squeeze starts it over from the beginning.
     */
    public static void startAnimating(PlushieBlockEntity entity) {
        entity.squeezeTicks = SQUEEZE_TICKS;
    }

    public static void animation(PlushieBlockEntity entity) {
        entity.squeezeO = entity.squeeze;
        if (entity.squeezeTicks > 0) {
            --entity.squeezeTicks;
        }
        // Half a sine wave over the squeeze: it rises to 1 halfway through and is back at 0 when
        // squeezeTicks reaches 0.
        entity.squeeze = Mth.m_14031_((float)entity.squeezeTicks / SQUEEZE_TICKS * (float)Math.PI);
    }

    public float getSqueeze(float partialTick) {
        return Mth.m_14179_(partialTick, this.squeezeO, this.squeeze);
    }
}
