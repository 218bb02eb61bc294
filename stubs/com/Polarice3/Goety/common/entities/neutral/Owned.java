// Stand-in for Goety Owned.
package com.Polarice3.Goety.common.entities.neutral;

import com.Polarice3.Goety.api.entities.IOwned;
import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Owned extends PathfinderMob implements IOwned {
    private UUID ownerUUID;
    private LivingEntity owner;
    public int killChance;

    public Owned(EntityType<? extends Owned> type, Level level) { super(type, level); }

    public LivingEntity getTrueOwner() {
        if ((this.owner == null || this.owner.m_213877_()) && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel serverLevel && serverLevel.m_8791_(this.ownerUUID) instanceof LivingEntity living) this.owner = living;
        return this.owner;
    }
    public void setTrueOwner(LivingEntity owner) { this.owner = owner; this.ownerUUID = owner == null ? null : owner.m_20148_(); }
    public UUID getOwnerId() { return this.ownerUUID; }

    public void tryKill(Player player) { this.m_6074_(); }
    public void warnKill(Player player) {
        this.killChance = 60;
        player.m_5661_(Component.m_237115_("info.goety.servant.tryKill"), true);
    }

    public boolean m_6469_(DamageSource source, float amount) {
        if (source.m_7639_() instanceof Player player && player == this.getTrueOwner()) {
            if (player.m_6144_()) this.tryKill(player);
            return false;
        }
        return super.m_6469_(source, amount);
    }

    public void m_8119_() {
        super.m_8119_();
        if (this.killChance > 0) --this.killChance;
    }

    public void m_7380_(CompoundTag tag) { super.m_7380_(tag); if (this.ownerUUID != null) tag.m_128362_("Owner", this.ownerUUID); }
    public void m_7378_(CompoundTag tag) { super.m_7378_(tag); if (tag.m_128403_("Owner")) { this.ownerUUID = tag.m_128342_("Owner"); this.owner = null; } }
}
