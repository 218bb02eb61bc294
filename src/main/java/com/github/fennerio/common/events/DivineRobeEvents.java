/*
 * Reduces damage taken by any entity wearing a DivineRobeItem curio by a fifth, but only when the
 * attacking entity is living and has the MobType compared below.
 */
package com.github.fennerio.common.events;

import com.Polarice3.Goety.utils.CuriosFinder;
import com.github.fennerio.common.items.divine.DivineRobeItem;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "fennerio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DivineRobeEvents {

    //最低优先级执行，在其他伤害计算之后减免亡灵造成的伤害
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLivingHurt(LivingHurtEvent event) {
        LivingEntity wearer = event.getEntity();
        
        //检查佩戴者是否拥有DivineRobeItem饰品
        if (!CuriosFinder.hasCurio(wearer, stack -> stack.m_41720_() instanceof DivineRobeItem)) {
            return;
        }
        
        // A null or non-living source entity fails the instanceof check, leaving the amount
        // untouched.
        Entity source = event.getSource().m_7639_();
        if(source instanceof LivingEntity livingEntity) {
            if(livingEntity.m_6336_() == MobType.f_21641_){
                float damageMultiplier = 0.8F;
                // Example: 10 damage becomes 8.0; because this runs at LOWEST priority, it scales
                // whatever amount higher-priority listeners left.
                event.setAmount(event.getAmount() * damageMultiplier);
            }
        }


    }
}
