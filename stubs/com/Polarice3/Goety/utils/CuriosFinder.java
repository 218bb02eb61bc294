// Stand-in for Goety CuriosFinder.
package com.Polarice3.Goety.utils;

import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.CuriosApi;

public class CuriosFinder {
    public static boolean hasCurio(LivingEntity entity, Predicate<ItemStack> predicate) {
        return entity != null && CuriosApi.getWorn(entity).stream().anyMatch(stack -> !stack.m_41619_() && predicate.test(stack));
    }
}
