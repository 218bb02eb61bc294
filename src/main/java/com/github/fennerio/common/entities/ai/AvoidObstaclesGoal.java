/*
 * Moves the slider up over a wall that stands between it and where it is heading. It first works
 * out a direction toward findTargetPoint and scans the block cells of the box next to the slider
 * on that side for any block that passes m_280296_ and is not m_60795_. If it finds one, it climbs
 * layer by layer until the whole footprint is clear. It then sets a target point straight above
 * the slider at that layer and sets UP as the move direction. m_8045_ always returns false, so all
 * the work happens in m_8056_.
 */
package com.github.fennerio.common.entities.ai;

import com.github.fennerio.common.entities.ally.Slider;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class AvoidObstaclesGoal extends Goal {
    private final Slider slider;

    public AvoidObstaclesGoal(Slider slider) {
        this.slider = slider;
    }

    public boolean m_8036_() {
        // Only a move delay of exactly 1 qualifies. Null and Y-axis directions are rejected, so
        // the goal does not fire again once it has set UP itself.
        if (!this.slider.m_21224_() && this.slider.getMoveDelay() == 1) {
            Direction direction = this.slider.getMoveDirection();
            return direction != null && direction.m_122434_() != Direction.Axis.Y;
        } else {
            return false;
        }
    }

    public boolean m_8045_() {
        return false;
    }

    public void m_8056_() {
        Vec3 targetPos = this.slider.findTargetPoint();
        // When findTargetPoint yields null, the slider's target point and direction are left
        // untouched.
        if (targetPos != null) {
            Direction direction = Slider.calculateDirection(
                                       targetPos.f_82479_ - this.slider.m_20185_(),
                                       targetPos.f_82480_ - this.slider.m_20186_(),
                                       targetPos.f_82481_ - this.slider.m_20189_()
            );
            AABB collisionBox = Slider.calculateAdjacentBox(this.slider.m_20191_(), direction);
            // The lower cell comes from each minimum coordinate and the upper cell from each
            // maximum minus 1.0, both passed through Mth helpers to give integer block positions.
            BlockPos min = new BlockPos(Mth.m_14107_(collisionBox.f_82288_), Mth.m_14107_(collisionBox.f_82289_), Mth.m_14107_(collisionBox.f_82290_));
            BlockPos max = new BlockPos(Mth.m_14165_(collisionBox.f_82291_ - 1.0D), Mth.m_14165_(collisionBox.f_82292_ - 1.0D), Mth.m_14165_(collisionBox.f_82293_ - 1.0D));
            boolean touchingWall = false;

            // One blocking cell is enough, so the scan stops at the first one.
            for(BlockPos checkPos : BlockPos.m_121940_(min, max)) {
                BlockState blockstate = this.slider.m_9236_().m_8055_(checkPos);
                if (blockstate.m_280296_() && !blockstate.m_60795_()) {
                    touchingWall = true;
                    break;
                }
            }

            if (touchingWall) {
                BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
                // y starts at the block row of the box bottom and is incremented before each test,
                // so the first layer checked is one above the bottom.
                int y = Mth.m_14107_(collisionBox.f_82289_);

                // Climb until a layer above the obstacle is free
                while(touchingWall) {
                    ++y;
                    // This is reset for each layer, so the loop ends at the first layer where
                    // every cell of the x/z footprint passes.
                    touchingWall = false;

                    // x and z run from the minimum block up to, but not including, the box
                    // maximum, covering every column the adjacent box overlaps.
                    for(int x = Mth.m_14107_(collisionBox.f_82288_); x < collisionBox.f_82291_; ++x) {
                        for(int z = Mth.m_14107_(collisionBox.f_82290_); z < collisionBox.f_82293_; ++z) {
                            BlockState blockstate = this.slider.m_9236_().m_8055_(mutablePos.m_122178_(x, y, z));
                            if (blockstate.m_280296_() && !blockstate.m_60795_()) {
                                touchingWall = true;
                            }
                        }
                    }
                }

                Vec3 pos = this.slider.m_20182_();
                // Keeping the current x and z makes the move purely vertical, ending at the
                // integer layer that was found.
                this.slider.setTargetPoint(new Vec3(pos.f_82479_, y, pos.f_82481_));
                this.slider.setMoveDirection(Direction.UP);
            }
        }
    }

    public boolean m_183429_() {
        return true;
    }
}
