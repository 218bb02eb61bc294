/*
 * After an attack, while attackCooldown is positive and the move delay is 1, it pushes the
 * slider's target point 2.0 away from its m_5448_ target, but only when that target's box meets
 * the slider's box grown by m_82400_(1.5D).
 */
package com.github.fennerio.common.entities.ai;

import com.github.fennerio.common.entities.ally.Slider;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class BackOffAfterAttackGoal extends Goal {
    private final Slider slider;

    public BackOffAfterAttackGoal(Slider slider) {
        this.slider = slider;
    }

    public boolean m_8036_() {
        return this.slider.getMoveDelay() == 1 && this.slider.attackCooldown() > 0;
    }

    public boolean m_8045_() {
        return false;
    }

    public void m_8056_() {
        LivingEntity target = this.slider.m_5448_();
        if (target != null && this.slider.m_20191_().m_82400_(1.5D).m_82381_(target.m_20191_())) {
            // The offset runs from the target to the slider, so the direction points away from the
            // target, and dy is fixed at 0.0.
            Direction direction = Slider.calculateDirection(
                                      this.slider.m_20185_() - target.m_20185_(),
                                      0.0D,
                                      this.slider.m_20189_() - target.m_20189_()
            );
            // The new point is the slider's position shifted 2.0 along that direction by
            // m_231075_.
            this.slider.setTargetPoint(this.slider.m_20182_().m_231075_(direction, 2.0D));
        }
    }

    public boolean m_183429_() {
        return true;
    }
}
