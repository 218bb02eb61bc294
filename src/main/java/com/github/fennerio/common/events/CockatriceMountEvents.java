/*
 * Keeps a rider seated on a CockatriceServant when they try to get off by sneaking while the mount
 * is off the ground, out of any fluid and not itself riding anything. It does this by cancelling
 * the dismount event, at lowest priority so the decision is taken after other listeners have run.
 */
package com.github.fennerio.common.events;

import com.github.fennerio.common.entities.ally.CockatriceServant;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "fennerio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CockatriceMountEvents {

    //最低优先级执行
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onMountEntity(EntityMountEvent event) {
        Entity entityMounting = event.getEntityMounting();
        Entity entityBeingMounted = event.getEntityBeingMounted();
        // All five conditions must hold; if the mount lands, enters a fluid or is riding another
        // entity, the event passes through unchanged and the rider dismounts normally.
        boolean isDismounting = event.isDismounting();

        //只处理下马事件（isDismounting = true）
        //entityMounting 是骑乘者，entityBeingMounted 是坐骑（CockatriceServant）
        if (isDismounting &&
            entityMounting.m_6144_() && //骑乘者此时处于潜行状态（shift）
            entityBeingMounted instanceof CockatriceServant &&
            !entityBeingMounted.m_20096_() &&  //不在地面
            !entityBeingMounted.isInFluidType() &&  //不在流体中
            !entityBeingMounted.m_20159_()  //坐骑自身没有骑乘其他实体
        ) {
            //在空中潜行下马时，取消下马事件，保持骑乘状态
            event.setCanceled(true);
        }
    }

}
