/*
 * Replaces the hurt amount of Aether crystal projectiles with a fixed value from Config, chosen by
 * crystal subtype, but only when the crystal's owner is a Player or an IOwned entity. It runs at
 * default priority, so listeners with lower priority still see the configured value and may scale
 * it further.
 */
package com.github.fennerio.common.events;

import com.Polarice3.Goety.api.entities.IOwned;
import com.aetherteam.aether.entity.projectile.crystal.AbstractCrystal;
import com.aetherteam.aether.entity.projectile.crystal.FireCrystal;
import com.aetherteam.aether.entity.projectile.crystal.IceCrystal;
import com.aetherteam.aether.entity.projectile.crystal.ThunderCrystal;
import com.github.fennerio.Config;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "fennerio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CrystalDamageEvents {

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Only damage sources whose entity is an AbstractCrystal go further; every other hit keeps
        // its amount.
        if (event.getSource().m_7640_() instanceof AbstractCrystal crystal) {
            // A null owner fails both instanceof tests below, so ownerless crystals keep their
            // original damage.
            Entity owner = crystal.m_19749_();

            //只处理来自玩家或可拥有实体（IOwned）的水晶攻击
            if (owner instanceof Player || owner instanceof IOwned) {
                float damage;

                //使用instanceof检查水晶类型
                if (crystal instanceof FireCrystal) {
                    damage = Config.FIRE_CRYSTAL_DAMAGE.get().floatValue();
                } else if (crystal instanceof IceCrystal) {
                    damage = Config.ICE_CRYSTAL_DAMAGE.get().floatValue();
                } else if (crystal instanceof ThunderCrystal) {
                    damage = Config.THUNDER_CRYSTAL_DAMAGE.get().floatValue();
                } else {
                    //未知类型水晶，保持原伤害
                    return;
                }

                // The configured value replaces the incoming amount outright, discarding any
                // change earlier listeners made; with FIRE_CRYSTAL_DAMAGE set to 6.0, a fire
                // crystal hit becomes 6.0 whatever it was before.
                event.setAmount(damage);
            }
        }
    }
}
