package com.github.fennerio.common.effects;

import com.github.fennerio.Fennerio;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * This mod's effects. The register attaches itself to the mod bus in init, which the mod
 * constructor calls after the other registers.
 */
public class GoetyAetherEffects {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, Fennerio.MODID);

    /**
     * Beneficial and without behaviour of its own: SliderMixin reads it to let the bearer hurt
     * Sliders as if holding a pickaxe.
     */
    public static final RegistryObject<MobEffect> PICKAXE_ATTACK = EFFECTS.register("pickaxe_attack", () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0xB8B8C8) {});

    public static void init() {
        EFFECTS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
