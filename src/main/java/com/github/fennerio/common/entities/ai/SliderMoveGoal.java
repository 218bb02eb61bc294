/*
 * Performs the slider's actual movement. It picks a target point: findTargetPoint when there is an
 * m_5448_ target, otherwise the owner's position when following and far enough away. It locks onto
 * one Direction toward that point and, each tick, sets the slider's motion along it with a
 * velocity that ramps up to getMaxVelocity. A run ends when the point is reached or passed along
 * that direction, or when living entities block every alternative. Stopping resets the move delay
 * from calculateMoveDelay, clears both target points, and zeroes velocity and motion. The move
 * direction is stored on the Slider and cleared at each start.
 */
package com.github.fennerio.common.entities.ai;

import com.github.fennerio.common.entities.ally.Slider;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SliderMoveGoal extends Goal {
    private final Slider slider;
    /**
     * This is the goal's own destination, separate from the Slider's target point. m_8036_
     * reassigns it whenever it gets past its first check.
     */
    private Vec3 targetPoint;
    /**
     * Speed along the move direction; it grows each tick and is reset to 0 in m_8041_.
     */
    private float velocity;
    /**
     * Counts consecutive ticks with an entity ahead. It is reset at start, when the way clears,
     * and after a direction switch.
     */
    private int stuckTicks = 0;

    public SliderMoveGoal(Slider slider) {
        this.slider = slider;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // Runs only when the slider is not m_21224_ and the delay has reached zero or below.
        if (!this.slider.m_21224_() && this.slider.getMoveDelay() <= 0) {
            LivingEntity target = this.slider.m_5448_();

            if (target != null) {
                this.targetPoint = this.slider.findTargetPoint();
            } else if (this.slider.isFollowing() && this.slider.getTrueOwner() != null) {
                LivingEntity owner = this.slider.getTrueOwner();
                double dx = owner.m_20185_() - this.slider.m_20185_();
                double dy = owner.m_20186_() - this.slider.m_20186_();
                double dz = owner.m_20189_() - this.slider.m_20189_();
                double horizontalDistSq = dx * dx + dz * dz;
                double stopRange = 6.0;
                double verticalDiff = Math.abs(dy);

                // The owner counts as far when the horizontal distance is at least 6 or the height
                // gap is over 2. For example, dx 4 and dz 5 give 41 ≥ 36, so the slider moves; dx
                // 3, dz 3 and dy 1 give 18 < 36 with 1 ≤ 2, so it stays.
                if (horizontalDistSq >= stopRange * stopRange || verticalDiff > 2.0) {
                    this.targetPoint = owner.m_20182_();
                } else {
                    this.targetPoint = null;
                    return false;
                }
            } else {
                // With no target and no owner to follow, the point becomes null and the goal does
                // not run.
                this.targetPoint = null;
            }

            return this.targetPoint != null;
        }
        return false;
    }

    @Override
    public boolean m_8045_() {
        // Calling m_8036_ again refreshes targetPoint every tick, so the destination tracks a
        // moving target or owner.
        if (!m_8036_()) return false;
        return this.slider.getMoveDelay() <= 0;
    }

    @Override
    public void m_8056_() {
        // Clearing the direction makes getMoveDirection compute a fresh one toward the current
        // point on the first tick.
        this.slider.setMoveDirection(null);
        this.stuckTicks = 0;
        this.slider.m_5496_(this.slider.getMoveSound(), 2.5F, 1.0F / (this.slider.m_217043_().m_188501_() * 0.2F + 0.9F));
    }

    @Override
    public void m_8037_() {
        if (this.targetPoint == null) {
            this.m_8041_();
        } else {
            Direction moveDirection = getMoveDirection(this.slider, this.targetPoint);
            // This is the signed distance left along the locked direction. For example, with a
            // direction whose m_122429_ step is 1, a target at x 10 and the slider at x 10.3 give
            // -0.3, so the run stops even if the other axes still differ.
            double distance = axisDistance(this.targetPoint, this.slider.m_20182_(), moveDirection);

            if (distance <= 0.0) {
                this.m_8041_();
            } else {
                // A blocked way is tolerated until the count passes 5, meaning on the sixth tick.
                // Only then is an alternative tried; if none is free, the run stops.
                if (isBlocked(moveDirection)) {
                    this.stuckTicks++;
                    if (this.stuckTicks > 5) {
                        Direction newDir = findAvoidanceDirection(moveDirection);
                        if (newDir == null) {
                            this.m_8041_();
                            return;
                        }
                        // The new direction replaces the locked one on the Slider, so later ticks
                        // measure distance along it.
                        this.slider.setMoveDirection(newDir);
                        this.stuckTicks = 0;
                    }
                } else {
                    this.stuckTicks = 0;
                }

                if (this.velocity < this.slider.getMaxVelocity()) {
                    // Velocity climbs by getVelocityIncrease each tick and is clamped to the
                    // maximum. For example, a step of 0.3 with a maximum of 1.0 gives 0.3, 0.6,
                    // 0.9, 1.0.
                    this.velocity = Math.min(this.slider.getMaxVelocity(), this.velocity + this.slider.getVelocityIncrease());
                }

                // The direction is read back from the Slider so that a switch made earlier in this
                // same tick applies at once.
                moveDirection = this.slider.getMoveDirection();
                this.slider.m_20256_(new Vec3(
                        moveDirection.m_122429_() * this.velocity,
                        moveDirection.m_122430_() * this.velocity,
                        moveDirection.m_122431_() * this.velocity
                ));
            }
        }
    }

    @Override
    public void m_8041_() {
        // Stopping starts the move delay that this goal and the Slider's other goals check before
        // running.
        this.slider.setMoveDelay(this.slider.calculateMoveDelay());
        this.slider.setTargetPoint(null);
        this.targetPoint = null;
        this.velocity = 0.0F;
        this.slider.m_20256_(Vec3.f_82478_);
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    /**
     * Probes a box of side 1.0 centred 2.0 ahead of the slider along the direction and raised by
     * half of m_20192_. Only a LivingEntity that is not a Slider counts as blocking; blocks are
     * not checked here.
     */
    private boolean isBlocked(Direction direction) {
        double dx = direction.m_122429_();
        double dy = direction.m_122430_();
        double dz = direction.m_122431_();
        double mag = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (mag == 0) return false;

        double checkDistance = 2.0;
        double checkX = this.slider.m_20185_() + (dx / mag) * checkDistance;
        double checkY = this.slider.m_20186_() + (dy / mag) * checkDistance + this.slider.m_20192_() / 2.0F;
        double checkZ = this.slider.m_20189_() + (dz / mag) * checkDistance;

        AABB checkBox = new AABB(checkX - 0.5, checkY - 0.5, checkZ - 0.5,
                checkX + 0.5, checkY + 0.5, checkZ + 0.5);

        List<Entity> entities = this.slider.m_9236_().m_45933_(this.slider, checkBox);
        for (Entity entity : entities) {
            if (entity instanceof LivingEntity && !(entity instanceof Slider)) {
                return true;
            }
        }

        return false;
    }

    /**
     * A vertical direction tries NORTH, SOUTH, EAST, WEST in that order. A horizontal one tries
     * the results of m_122427_ and m_122428_, then UP, then DOWN. The first unblocked one wins,
     * and null means every option is taken.
     */
    private Direction findAvoidanceDirection(Direction originalDir) {
        Direction[] alternatives;
        if (originalDir.m_122434_() == Direction.Axis.Y) {
            alternatives = new Direction[] {Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST};
        } else {
            Direction clockwise = originalDir.m_122427_();
            Direction counterClockwise = originalDir.m_122428_();
            alternatives = new Direction[] {clockwise, counterClockwise, Direction.UP, Direction.DOWN};
        }

        for (Direction dir : alternatives) {
            if (!isBlocked(dir)) {
                return dir;
            }
        }
        return null;
    }

    /**
     * The direction is computed once and stored on the Slider; later calls return the stored one
     * even if the target has moved.
     */
    private static Direction getMoveDirection(Slider slider, Vec3 target) {
        Direction direction = slider.getMoveDirection();
        if (direction == null) {
            double dx = target.f_82479_ - slider.m_20185_();
            double dy = target.f_82480_ - slider.m_20186_();
            double dz = target.f_82481_ - slider.m_20189_();
            direction = Slider.calculateDirection(dx, dy, dz);
            slider.setMoveDirection(direction);
        }
        return direction;
    }

    /**
     * This is the dot product of the offset with the direction's steps. For example, a target at
     * (5,0,0), an origin at (2,0,0) and steps (1,0,0) give 3.
     */
    private static double axisDistance(Vec3 target, Vec3 origin, Direction axis) {
        double dx = target.f_82479_ - origin.f_82479_;
        double dy = target.f_82480_ - origin.f_82480_;
        double dz = target.f_82481_ - origin.f_82481_;
        return dx * axis.m_122429_() + dy * axis.m_122430_() + dz * axis.m_122431_();
    }
}
