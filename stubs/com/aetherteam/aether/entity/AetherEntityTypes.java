// Stand-in for The Aether AetherEntityTypes.
package com.aetherteam.aether.entity;

import com.aetherteam.aether.entity.monster.dungeon.boss.Slider;
import com.aetherteam.aether.entity.projectile.PoisonNeedle;
import com.aetherteam.aether.entity.projectile.ZephyrSnowball;
import com.aetherteam.aether.entity.projectile.crystal.*;
import com.aetherteam.aether.entity.projectile.dart.PoisonDart;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.registries.RegistryObject;

public final class AetherEntityTypes {
    public static final RegistryObject<EntityType<Slider>> SLIDER = r("slider", Slider::new, 2.0F);
    public static final RegistryObject<EntityType<FireCrystal>> FIRE_CRYSTAL = r("fire_crystal", FireCrystal::new, 0.85F);
    public static final RegistryObject<EntityType<IceCrystal>> ICE_CRYSTAL = r("ice_crystal", IceCrystal::new, 0.85F);
    public static final RegistryObject<EntityType<ThunderCrystal>> THUNDER_CRYSTAL = r("thunder_crystal", ThunderCrystal::new, 0.85F);
    public static final RegistryObject<EntityType<PoisonDart>> POISON_DART = r("poison_dart", PoisonDart::new, 0.5F);
    public static final RegistryObject<EntityType<PoisonNeedle>> POISON_NEEDLE = r("poison_needle", PoisonNeedle::new, 0.5F);
    public static final RegistryObject<EntityType<ZephyrSnowball>> ZEPHYR_SNOWBALL = r("zephyr_snowball", ZephyrSnowball::new, 1.0F);

    static { DefaultAttributes.put(SLIDER.get(), Slider.createMobAttributes().m_22265_()); }

    private static <T extends Entity> RegistryObject<EntityType<T>> r(String name, EntityType.EntityFactory<T> factory, float size) {
        ResourceLocation id = new ResourceLocation("aether", name);
        // Registers at class load rather than through a deferred register as Aether does.
        return RegistryObject.of(id, BuiltInRegistries.f_256780_.register(id, EntityType.Builder.m_20704_(factory, MobCategory.MISC).m_20699_(size, size).m_20712_(name)));
    }
}
