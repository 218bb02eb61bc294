// Stand-in for The Aether MountableMob.
package com.aetherteam.aether.entity;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public interface MountableMob {
    boolean getPlayerJumped();
    boolean canJump();
    void setMountJumping(boolean mountJumping);
    boolean playerTriedToCrouch();
    void setPlayerTriedToCrouch(boolean crouched);
    double getMountJumpStrength();
    double jumpFactor();
    void travelWithInput(Vec3 input);

    default void tick(Mob vehicle) { if (getPlayerJumped() && canJump() && vehicle.m_6688_() instanceof Player) onJump(vehicle); }

    default void riderTick(Mob vehicle) { setPlayerTriedToCrouch(vehicle.m_6688_() instanceof Player rider && rider.m_6144_()); }

    default void travel(Mob vehicle, Vec3 motion) {
        if (!(vehicle.m_6688_() instanceof Player rider)) { travelWithInput(motion); return; }
        vehicle.m_146922_(rider.m_146908_());
        if (playerTriedToCrouch() && !vehicle.m_20096_()) vehicle.m_20256_(vehicle.m_20184_().m_82520_(0, -0.05, 0));
        travelWithInput(new Vec3(rider.f_20900_ * 0.5F, motion.f_82480_, rider.f_20902_ <= 0 ? rider.f_20902_ * 0.25F : rider.f_20902_));
    }

    default void onJump(Mob vehicle) {
        Vec3 dm = vehicle.m_20184_();
        vehicle.m_20334_(dm.f_82479_, getMountJumpStrength() * jumpFactor(), dm.f_82481_);
        setMountJumping(true);
    }
}
