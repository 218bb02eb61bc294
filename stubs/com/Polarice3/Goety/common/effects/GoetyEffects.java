// Stand-in for Goety GoetyEffects.
package com.Polarice3.Goety.common.effects;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.RegistryObject;

public class GoetyEffects {
    public static final RegistryObject<MobEffect> SUN_ALLERGY = register("sun_allergy", 0xF5D442);
    public static final RegistryObject<MobEffect> SUMMON_DOWN = register("summon_down", 0x3A2B4E);
    private static RegistryObject<MobEffect> register(String name, int color) {
        ResourceLocation id = new ResourceLocation("goety", name);
        return RegistryObject.of(id, BuiltInRegistries.f_256974_.register(id, new MobEffect(MobEffectCategory.HARMFUL, color) {}));
    }
}
