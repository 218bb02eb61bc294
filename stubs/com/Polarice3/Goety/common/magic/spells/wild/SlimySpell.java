// Stand-in for Goety SlimySpell.
package com.Polarice3.Goety.common.magic.spells.wild;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.entities.ModEntityType;
import com.Polarice3.Goety.common.entities.ally.SlimeServant;
import com.Polarice3.Goety.common.items.magic.DarkStaff;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.common.magic.SummonSpell;
import com.Polarice3.Goety.init.ModSounds;
import com.Polarice3.Goety.utils.BlockFinder;
import com.Polarice3.Goety.utils.MobUtil;
import com.Polarice3.Goety.utils.WandUtil;
import java.util.function.Predicate;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;

public class SlimySpell extends SummonSpell {
    public int defaultSoulCost() { return 8; }
    public int defaultCastDuration() { return 0; }
    public int defaultSpellCooldown() { return 100; }
    public SpellType getSpellType() { return SpellType.WILD; }
    public SpellStat defaultStats() { return super.defaultStats().setDuration(1); }
    public Predicate<LivingEntity> summonPredicate() { return entity -> entity instanceof SlimeServant; }
    public int summonLimit() { return 8; }
    public boolean specialStaffs(ItemStack staff) { return this.rightStaff(staff) && ((DarkStaff) staff.m_41720_()).getStaffLevel() > 1; }

    public void SpellResult(ServerLevel worldIn, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        this.commonResult(worldIn, caster);
        if (this.isShifting(caster)) return;
        int duration = spellStat.getDuration() + (WandUtil.enchantedFocus(caster) ? WandUtil.getLevels(ModEnchantments.DURATION.get(), caster) : 0);
        for (int i = 0; i < (this.rightStaff(staff) ? 2 : 1); ++i) {
            SlimeServant slime = new SlimeServant(ModEntityType.SLIME_SERVANT.get(), worldIn);
            slime.setTrueOwner(caster);
            slime.m_20035_(BlockFinder.SummonRadius(caster.m_20183_(), slime, worldIn), 0.0F, 0.0F);
            MobUtil.moveDownToGround(slime);
            slime.setLimitedLife(MobUtil.getSummonLifespan(worldIn) * duration);
            slime.m_6518_(worldIn, worldIn.m_6436_(caster.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
            this.setTarget(caster, slime);
            if (worldIn.m_7967_(slime)) this.uponSummon(worldIn, caster, staff, slime);
        }
        this.playSound(worldIn, caster, ModSounds.SUMMON_SPELL.get());
    }
}
