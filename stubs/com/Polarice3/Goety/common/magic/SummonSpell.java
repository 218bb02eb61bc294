// Stand-in for Goety SummonSpell.
package com.Polarice3.Goety.common.magic;

import com.Polarice3.Goety.api.entities.IOwned;
import com.Polarice3.Goety.common.effects.GoetyEffects;
import com.Polarice3.Goety.utils.ServerParticleUtil;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class SummonSpell extends Spell {
    public Predicate<LivingEntity> summonPredicate() { return entity -> false; }
    public int summonLimit() { return 64; }
    public int SummonDownDuration() { return 0; }
    protected List<LivingEntity> summons(LivingEntity caster) {
        return caster.m_9236_().m_6443_(LivingEntity.class, caster.m_20191_().m_82400_(64.0D), e -> e.m_6084_() && e instanceof IOwned owned && owned.getTrueOwner() == caster && this.summonPredicate().test(e));
    }
    public boolean conditionsMet(ServerLevel worldIn, LivingEntity caster) {
        if (this.isShifting(caster) || this.summons(caster).size() < this.summonLimit()) return true;
        if (caster instanceof Player player) player.m_5661_(Component.m_237115_("info.goety.summon.limit"), true);
        return false;
    }
    public void commonResult(ServerLevel worldIn, LivingEntity caster) {
        if (this.isShifting(caster)) for (LivingEntity summon : this.summons(caster)) summon.m_6034_(caster.m_20185_(), caster.m_20186_(), caster.m_20189_());
    }
    public void buffSummon(LivingEntity caster, LivingEntity summoned, int potency) {
        AttributeInstance attack = summoned.m_21051_(Attributes.f_22281_);
        if (potency > 0 && attack != null) attack.m_22100_(attack.m_22115_() + potency);
    }
    public void SummonSap(LivingEntity caster, LivingEntity summoned) {
        if (caster.m_21023_(GoetyEffects.SUMMON_DOWN.get())) summoned.m_21153_(summoned.m_21223_() / 2.0F);
    }
    public void setTarget(LivingEntity caster, Mob summoned) {
        LivingEntity target = caster instanceof Mob mob ? mob.m_5448_() : caster.m_21214_();
        if (target != null && target.m_6084_() && target != summoned) summoned.m_6710_(target);
    }
    public void uponSummon(ServerLevel worldIn, LivingEntity caster, ItemStack staff, LivingEntity summoned) { this.summonParticles(worldIn, caster, staff, summoned); }
    public void summonParticles(ServerLevel worldIn, LivingEntity caster, ItemStack staff, LivingEntity summoned) { ServerParticleUtil.addParticlesAroundSelf(worldIn, ParticleTypes.f_123759_, summoned); }
    public void summonAdvancement(LivingEntity caster, LivingEntity summoned) {}
    public void SummonDown(LivingEntity caster) {
        if (this.SummonDownDuration() > 0) caster.m_7292_(new MobEffectInstance(GoetyEffects.SUMMON_DOWN.get(), this.SummonDownDuration(), 0));
    }
}
