// Stand-in for Minecraft 1.20.1 Projectile.
package net.minecraft.world.entity.projectile;

import java.util.UUID;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Projectile extends Entity implements TraceableEntity {
    private UUID ownerUUID;
    private Entity cachedOwner;
    private boolean leftOwner;
    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }
    protected void m_8097_() {}
    public void m_5602_(Entity owner) { ownerUUID = owner == null ? null : owner.m_20148_(); cachedOwner = owner; }
    public Entity m_19749_() {
        if (cachedOwner != null && !cachedOwner.m_213877_()) return cachedOwner;
        return ownerUUID != null && m_9236_() instanceof ServerLevel s ? cachedOwner = s.m_8791_(ownerUUID) : null;
    }
    public void m_8119_() {
        if (!leftOwner) { Entity o = m_19749_(); leftOwner = o == null || !o.m_20191_().m_82381_(m_20191_().m_82400_(1.0)); }
        super.m_8119_();
    }
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        double dev = 0.0172275 * inaccuracy;
        Vec3 v = new Vec3(x, y, z).m_82541_().m_82520_(dev * (f_19796_.m_188500_() - f_19796_.m_188500_()), dev * (f_19796_.m_188500_() - f_19796_.m_188500_()), dev * (f_19796_.m_188500_() - f_19796_.m_188500_())).m_82490_(velocity);
        m_20256_(v); m_37283_();
    }
    /**
     * The rotation jumps straight to the velocity direction here, whereas the game eases it from
     * the previous rotation.
     */
    protected void m_37283_() {
        Vec3 v = m_20184_();
        m_146922_((float) Math.toDegrees(Math.atan2(v.f_82479_, v.f_82481_)));
        m_146926_((float) Math.toDegrees(Math.atan2(v.f_82480_, Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_))));
    }
    protected void m_6532_(HitResult result) {
        if (result.m_6662_() == HitResult.Type.ENTITY) m_5790_((EntityHitResult) result);
        else if (result.m_6662_() == HitResult.Type.BLOCK) m_8060_((BlockHitResult) result);
    }
    protected void m_5790_(EntityHitResult result) {}
    protected void m_8060_(BlockHitResult result) {}
    protected boolean m_5603_(Entity e) { Entity o = m_19749_(); return e.m_6087_() && e.m_6084_() && (o == null || leftOwner || e != o); }
    /**
     * Blocks are found here by sampling the path in steps of at most 0.1 blocks against whole
     * block cells, whereas the game clips the ray against exact collision shapes.
     */
    protected HitResult hitAlongMovement() {
        Vec3 from = m_20182_(), dm = m_20184_(), end = from.m_82549_(dm);
        HitResult result = null;
        int steps = Math.max(1, (int) Math.ceil(dm.m_82553_() / 0.1));
        BlockPos prev = BlockPos.m_274446_(from);
        for (int i = 1; i <= steps && result == null; i++) {
            Vec3 p = from.m_82549_(dm.m_82490_(i / (double) steps));
            BlockPos bp = BlockPos.m_274446_(p);
            if (!bp.equals(prev) && blocksMotion(bp)) {
                int dx = prev.m_123341_() - bp.m_123341_(), dy = prev.m_123342_() - bp.m_123342_(), dz = prev.m_123343_() - bp.m_123343_();
                result = new BlockHitResult(p, dx > 0 ? Direction.EAST : dx < 0 ? Direction.WEST : dy > 0 ? Direction.UP : dy < 0 ? Direction.DOWN : dz > 0 ? Direction.SOUTH : Direction.NORTH, bp, false);
                end = p;
            }
            prev = bp;
        }
        double best = 2;
        for (Entity e : m_9236_().m_45933_(this, m_20191_().m_82400_(dm.m_82553_() + 1.0))) {
            double t = m_5603_(e) ? clipTime(e.m_20191_().m_82400_(0.3), from, end) : -1;
            if (t >= 0 && t < best) { best = t; result = new EntityHitResult(e); }
        }
        return result != null ? result : BlockHitResult.m_82426_(end, Direction.UP, BlockPos.m_274446_(end));
    }
    private static double clipTime(AABB b, Vec3 a, Vec3 c) {
        double[] lo = {b.f_82288_, b.f_82289_, b.f_82290_}, hi = {b.f_82291_, b.f_82292_, b.f_82293_}, o = {a.f_82479_, a.f_82480_, a.f_82481_}, d = {c.f_82479_ - o[0], c.f_82480_ - o[1], c.f_82481_ - o[2]};
        double t0 = 0, t1 = 1;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1.0E-9) { if (o[i] < lo[i] || o[i] > hi[i]) return -1; continue; }
            double u = (lo[i] - o[i]) / d[i], v = (hi[i] - o[i]) / d[i];
            t0 = Math.max(t0, Math.min(u, v)); t1 = Math.min(t1, Math.max(u, v));
        }
        return t0 <= t1 ? t0 : -1;
    }
    protected void m_7380_(CompoundTag tag) { if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID); tag.m_128379_("LeftOwner", leftOwner); }
    protected void m_7378_(CompoundTag tag) { if (tag.m_128403_("Owner")) { ownerUUID = tag.m_128342_("Owner"); cachedOwner = null; } leftOwner = tag.m_128471_("LeftOwner"); }
}
