/*
 * Tries to bring the slider level with its m_5448_ target by moving it straight up or down. It
 * takes the slider's box shifted to the target's x and z, takes the adjacent box above or below
 * it, and moves that box to the target's height. It then checks that layer for blocks that pass
 * m_280296_ and are not m_60795_. If the layer is clear, it stores UP or DOWN as the move
 * direction and a vertical target point. It runs only with a move delay of 1, no target point
 * already set, and a random m_188503_(3) roll of 0.
 */
package com.github.fennerio.common.entities.ai;

import com.github.fennerio.common.entities.ally.Slider;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SetPathUpOrDownGoal extends Goal {
    private final Slider slider;

    public SetPathUpOrDownGoal(Slider slider) {
        this.slider = slider;
    }

    public boolean m_8036_() {
        if (this.slider.getMoveDelay() == 1 && this.slider.getTargetPoint() == null && this.slider.m_217043_().m_188503_(3) == 0) {
            Direction direction = this.slider.getMoveDirection();
            // Unlike AvoidObstaclesGoal, a null direction is allowed here; only a vertical
            // direction already in progress blocks it.
            return direction == null || direction.m_122434_() != Direction.Axis.Y;
        } else {
            return false;
        }
    }

    public boolean m_8045_() {
        return false;
    }

    public void m_8056_() {
        Vec3 targetPos = getTargetPosition(this.slider);
        if (targetPos != null) {
            Vec3 pos = this.slider.m_20182_();
            // dy is 0.0, so the box keeps the slider's own height while taking the target's x/z
            // offset.
            AABB pathBox = calculatePathBox(this.slider.m_20191_(), targetPos.f_82479_ - pos.f_82479_, 0.0D, targetPos.f_82481_ - pos.f_82481_);
            // Equal heights pick UP.
            Direction direction = pos.f_82480_ > targetPos.f_82480_ ? Direction.DOWN : Direction.UP;
            pathBox = Slider.calculateAdjacentBox(pathBox, direction);
            // This shift places the adjacent box at the target's height, which is the layer
            // scanned below.
            pathBox = pathBox.m_82386_(0.0D, targetPos.f_82480_ - pos.f_82480_, 0.0D);
            BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();

            // Give up if the layer at the target height is obstructed
            for(int x = Mth.m_14107_(pathBox.f_82288_); x < pathBox.f_82291_; ++x) {
                for(int z = Mth.m_14107_(pathBox.f_82290_); z < pathBox.f_82293_; ++z) {
                    // m_122169_ receives the target's double y here, while x and z are ints.
                    BlockState blockstate = this.slider.m_9236_().m_8055_(mutablePos.m_122169_(x, targetPos.f_82480_, z));
                    if (blockstate.m_280296_() && !blockstate.m_60795_()) {
                        return;
                    }
                }
            }

            double y;
            if (direction == Direction.UP) {
                // Going up always aims at least one block higher. For example, a slider at 64.0
                // with a target at 64.4 gives max(64.4, 65.0) = 65.0. Going down uses the target
                // height exactly.
                y = Math.max(targetPos.f_82480_, pos.f_82480_ + 1.0D);
            } else {
                y = targetPos.f_82480_;
            }

            this.slider.setMoveDirection(direction);
            // The slider keeps its own x and z, so only its height changes.
            this.slider.setTargetPoint(new Vec3(pos.f_82479_, y, pos.f_82481_));
        }
    }

    public boolean m_183429_() {
        return true;
    }

    @Nullable
    private static Vec3 getTargetPosition(Slider slider) {
        LivingEntity target = slider.m_5448_();
        // Null when there is no m_5448_ entity, in which case m_8056_ does nothing.
        return target == null ? null : target.m_20182_();
    }

    /**
     * The only caller passes dy as 0.0, so this is a horizontal shift of the box.
     */
    private static AABB calculatePathBox(AABB box, double dx, double dy, double dz) {
        return box.m_82386_(dx, dy, dz);
    }
}
