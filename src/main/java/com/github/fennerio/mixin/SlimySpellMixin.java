/*
 * Replaces SlimySpell's result with a summon of Aether swet servants when the spell is cast in the
 * aether:the_aether dimension or from a DIVINE-typed staff. The head injection does the summoning
 * itself and then cancels, so the original SpellResult body is skipped. With a null caster,
 * another dimension and staff type, or a staff accepted by specialStaffs, the original runs
 * unchanged. The summon reuses SlimySpell's own helpers through a cast of this.
 */
package com.github.fennerio.mixin;

import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.Spell;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.common.magic.spells.wild.SlimySpell;
import com.Polarice3.Goety.init.ModSounds;
import com.Polarice3.Goety.utils.BlockFinder;
import com.Polarice3.Goety.utils.MobUtil;
import com.Polarice3.Goety.utils.WandUtil;
import com.github.fennerio.common.entities.ModEntityType;
import com.github.fennerio.common.entities.ally.CelestialSwetServant;
import com.github.fennerio.common.entities.ally.GoldenSwetServant;
import com.github.fennerio.common.entities.ally.VanillaSwetServant;
import com.github.fennerio.common.magic.GAeTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SlimySpell.class)
public abstract class SlimySpellMixin extends Spell {

    @Inject(at = @At("HEAD"), method = "SpellResult", cancellable = true, remap = false)
    private void aetherSlimySpellResult(ServerLevel worldIn, LivingEntity caster, ItemStack staff, SpellStat spellStat, CallbackInfo ci) {
        if (caster != null) {
            // Either condition is enough: a divine staff enables the swet summon in any dimension,
            // and any staff does inside the Aether.
            if (worldIn.m_46472_().m_135782_().equals(new ResourceLocation("aether", "the_aether")) || typeStaff(staff, GAeTypes.DIVINE)) {
                // To the compiler this mixin is only a Spell, so this is cast through Object to
                // reach SlimySpell's methods.
                SlimySpell self = ((SlimySpell)(Object)this);
                if (!self.specialStaffs(staff)) {
                    self.commonResult(worldIn, caster);
                    int potency = spellStat.getPotency();
                    int duration = spellStat.getDuration();
                    // With an enchanted focus, potency gains the potency level and duration gains
                    // the DURATION enchantment level plus one. For example, duration 1 with level
                    // 2 becomes 4.
                    if (WandUtil.enchantedFocus(caster)) {
                        potency += WandUtil.getPotencyLevel(caster);
                        duration = duration + WandUtil.getLevels(ModEnchantments.DURATION.get(), caster) + 1;
                    }
                    // A shifting caster summons nothing, yet ci.cancel() below still runs, so the
                    // original spell is skipped as well.
                    if (!this.isShifting(caster)) {
                        int count = 1;
                        if (this.rightStaff(staff)) {
                            count = 2;
                        }

                        for(int i = 0; i < count; ++i) {
                            // randomType 0 picks a golden swet and 1 a celestial one; any other
                            // value gives a vanilla one. The variable is typed GoldenSwetServant,
                            // so the celestial and vanilla types extend it.
                            int randomType = caster.m_217043_().m_188503_(3);
                            GoldenSwetServant servant;
                            switch (randomType) {
                                case 0:
                                    servant = new GoldenSwetServant(ModEntityType.GOLDEN_SWET_SERVANT.get(), worldIn);
                                    break;
                                case 1:
                                    servant = new CelestialSwetServant(ModEntityType.CELESTIAL_SWET_SERVANT.get(), worldIn);
                                    break;
                                default:
                                    servant = new VanillaSwetServant(ModEntityType.VANILLA_SWET_SERVANT.get(), worldIn);
                                    break;
                            }
                            // The position is found before the owner is set and the servant is
                            // moved there, then the servant is lowered to the ground.
                            BlockPos blockPos = BlockFinder.SummonRadius(caster.m_20183_(), servant, worldIn);
                            servant.setTrueOwner(caster);
                            servant.m_20035_(blockPos, 0.0F, 0.0F);
                            MobUtil.moveDownToGround(servant);
                            // Lifespan is the level's base summon lifespan times duration, so a
                            // duration of 4 gives four times the base.
                            servant.setLimitedLife(MobUtil.getSummonLifespan(worldIn) * duration);
                            servant.m_6518_(worldIn, caster.m_9236_().m_6436_(caster.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
                            self.buffSummon(caster, servant, potency);
                            self.SummonSap(caster, servant);
                            self.setTarget(caster, servant);
                            // uponSummon runs only when m_7967_ returns true, but the advancement
                            // below is granted either way.
                            if (worldIn.m_7967_(servant)) {
                                self.uponSummon(worldIn, caster, staff, servant);
                            }

                            self.summonAdvancement(caster, servant);
                        }

                        // SummonDown and the sound happen once per cast, after all servants are
                        // spawned, not once per servant.
                        self.SummonDown(caster);
                        this.playSound(worldIn, caster, ModSounds.SUMMON_SPELL.get());
                    }

                    ci.cancel();
                }
            }
        }
    }
}
