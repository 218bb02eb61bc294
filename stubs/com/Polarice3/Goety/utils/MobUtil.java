// Stand-in for Goety MobUtil.
package com.Polarice3.Goety.utils;

import com.Polarice3.Goety.api.entities.IOwned;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class MobUtil {
    public static LivingEntity getOwner(Entity entity) { return entity instanceof IOwned owned ? owned.getTrueOwner() : null; }
    public static boolean areAllies(Entity first, Entity second) {
        if (first == null || second == null) return false;
        LivingEntity a = getOwner(first), b = getOwner(second);
        return first == second || a == second || b == first || (a != null && a == b);
    }
    public static void pull(Entity entity, double x, double y, double z, double maxSpeed) { move(entity, new Vec3(-x, -y, -z), maxSpeed); }
    public static void push(Entity entity, double x, double y, double z, double maxSpeed) { move(entity, new Vec3(x, y, z), maxSpeed); }
    private static void move(Entity entity, Vec3 add, double maxSpeed) {
        Vec3 motion = entity.m_20184_().m_82549_(add);
        entity.m_20256_(motion.m_82553_() > maxSpeed ? motion.m_82541_().m_82490_(maxSpeed) : motion);
    }
    public static void moveDownToGround(Entity entity) {
        BlockPos pos = entity.m_20183_();
        for (int i = 0; i < 32 && entity.m_9236_().m_8055_(pos.m_7495_()).m_60795_(); ++i) pos = pos.m_7495_();
        entity.m_6034_(entity.m_20185_(), pos.m_123342_(), entity.m_20189_());
    }
    public static int getSummonLifespan(Level level) { return 20 * 60; }
}
