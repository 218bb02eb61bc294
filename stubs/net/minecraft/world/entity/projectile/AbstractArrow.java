// Stand-in for Minecraft 1.20.1 AbstractArrow.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class AbstractArrow extends Projectile {
    protected boolean f_36703_;
    public Pickup f_36705_ = Pickup.DISALLOWED;
    private double baseDamage = 2.0;
    private int life;
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) { this(type, level); m_6034_(x, y, z); }
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_(), level);
        m_5602_(shooter);
        if (shooter instanceof Player) f_36705_ = Pickup.ALLOWED;
    }
    public void m_8119_() {
        super.m_8119_();
        if (f_36703_) { if (++life >= 1200) m_146870_(); return; }
        HitResult hit = hitAlongMovement();
        if (hit.m_6662_() != HitResult.Type.MISS) m_6532_(hit);
        if (m_213877_() || f_36703_) return;
        Vec3 dm = m_20184_();
        m_6034_(m_20185_() + dm.f_82479_, m_20186_() + dm.f_82480_, m_20189_() + dm.f_82481_);
        m_37283_();
        m_20256_(dm.m_82490_(m_20069_() ? 0.6 : 0.99).m_82520_(0, m_20068_() ? 0 : -0.05, 0));
    }
    protected void m_5790_(EntityHitResult result) {
        Entity target = result.m_82443_(), owner = m_19749_();
        // Damage here is only the ceiling of speed times base damage, whereas the game also adds a
        // random bonus for a critical arrow.
        if (target.m_6469_(m_269291_().m_269418_(this, owner == null ? this : owner), (int) Math.ceil(m_20184_().m_82553_() * baseDamage))) {
            if (target instanceof LivingEntity living) m_7761_(living);
            m_146870_();
        } else { m_20256_(m_20184_().m_82490_(-0.1)); m_146922_(m_146908_() + 180.0F); }
    }
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        Vec3 at = result.m_82450_();
        m_20256_(at.m_82546_(m_20182_()));
        m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
        f_36703_ = true;
    }
    protected void m_7761_(LivingEntity target) {}
    protected abstract ItemStack m_7941_();
    protected void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128379_("inGround", f_36703_); tag.m_128347_("damage", baseDamage); }
    protected void m_7378_(CompoundTag tag) { super.m_7378_(tag); f_36703_ = tag.m_128471_("inGround"); baseDamage = tag.m_128459_("damage"); }
    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }
}
