package com.github.fennerio.common.blocks.entities;

import com.github.fennerio.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Keeps its world at night while it stands, and hands the daylight cycle rule back when it goes.
 */
public class EternalNightBeaconBlockEntity extends BlockEntity {
    /**
     * The doDaylightCycle value read at placement. It stays true, the rule's default, when the
     * block was set without a placer.
     */
    private boolean dayLight = true;

    public EternalNightBeaconBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.ETERNAL_NIGHT_BEACON.get(), pos, state);
    }

    public void setDayLight(boolean dayLight) {
        this.dayLight = dayLight;
        this.m_6596_();
    }

    public static void tick(Level level, BlockPos pos, BlockState state, EternalNightBeaconBlockEntity blockEntity) {
        // Time and rules belong to the server; the client only draws the beam.
        if (level instanceof ServerLevel serverLevel) {
            GameRules.BooleanValue rule = serverLevel.m_46469_().m_46170_(GameRules.f_46140_);
            if (rule.m_46223_()) {
                rule.m_46246_(false, serverLevel.m_7654_());
            }
            // Only daytime is moved, to midnight of the same day; a night already running is left
            // as it is.
            long time = serverLevel.m_46468_() % 24000L;
            if (time < 13000L || time >= 23000L) {
                serverLevel.m_8615_(serverLevel.m_46468_() - time + 18000L);
            }
        }
    }

    /**
     * Breaking the beacon gives the rule back the value it had when the beacon was placed.
     */
    @Override
    public void m_7651_() {
        if (this.f_58857_ instanceof ServerLevel serverLevel) {
            serverLevel.m_46469_().m_46170_(GameRules.f_46140_).m_46246_(this.dayLight, serverLevel.m_7654_());
        }
        super.m_7651_();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128379_("DayLight", this.dayLight);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Older saves without the key keep the default true.
        if (tag.m_128441_("DayLight")) {
            this.dayLight = tag.m_128471_("DayLight");
        }
    }
}
