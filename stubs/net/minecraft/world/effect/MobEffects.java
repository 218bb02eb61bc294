// Stand-in for Minecraft 1.20.1 MobEffects.
package net.minecraft.world.effect;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class MobEffects {
    public static final MobEffect f_19620_ = BuiltInRegistries.f_256974_.register(new ResourceLocation("levitation"), new MobEffect(MobEffectCategory.HARMFUL, 13565951));
    public static final MobEffect f_19614_ = BuiltInRegistries.f_256974_.register(new ResourceLocation("poison"), new MobEffect(MobEffectCategory.HARMFUL, 5149489));
}
