// Stand-in for The Aether AetherSoundEvents.
package com.aetherteam.aether.client;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.RegistryObject;

public final class AetherSoundEvents {
    public static final RegistryObject<SoundEvent> BLOCK_AETHER_PORTAL_TRIGGER = s("block.aether_portal.trigger"),
        ENTITY_COCKATRICE_AMBIENT = s("entity.cockatrice.ambient"),
        ENTITY_COCKATRICE_DEATH = s("entity.cockatrice.death"),
        ENTITY_COCKATRICE_FLAP = s("entity.cockatrice.flap"),
        ENTITY_COCKATRICE_HURT = s("entity.cockatrice.hurt"),
        ENTITY_COCKATRICE_SHOOT = s("entity.cockatrice.shoot"),
        ENTITY_SENTRY_DEATH = s("entity.sentry.death"),
        ENTITY_SENTRY_HURT = s("entity.sentry.hurt"),
        ENTITY_SENTRY_JUMP = s("entity.sentry.jump"),
        ENTITY_SENTRY_SQUISH = s("entity.sentry.squish"),
        ENTITY_SLIDER_AMBIENT = s("entity.slider.ambient"),
        ENTITY_SLIDER_COLLIDE = s("entity.slider.collide"),
        ENTITY_SLIDER_DEATH = s("entity.slider.death"),
        ENTITY_SLIDER_HURT = s("entity.slider.hurt"),
        ENTITY_SLIDER_MOVE = s("entity.slider.move"),
        ENTITY_SUN_SPIRIT_SHOOT_FIRE = s("entity.sun_spirit.shoot_fire"),
        ENTITY_SUN_SPIRIT_SHOOT_ICE = s("entity.sun_spirit.shoot_ice"),
        ENTITY_SWET_ATTACK = s("entity.swet.attack"),
        ENTITY_SWET_DEATH = s("entity.swet.death"),
        ENTITY_SWET_HURT = s("entity.swet.hurt"),
        ENTITY_SWET_JUMP = s("entity.swet.jump"),
        ENTITY_SWET_SQUISH = s("entity.swet.squish"),
        ENTITY_VALKYRIE_DEATH = s("entity.valkyrie.death"),
        ENTITY_VALKYRIE_HURT = s("entity.valkyrie.hurt"),
        ENTITY_VALKYRIE_INTERACT = s("entity.valkyrie.interact"),
        ENTITY_VALKYRIE_QUEEN_DEATH = s("entity.valkyrie_queen.death"),
        ENTITY_VALKYRIE_QUEEN_HURT = s("entity.valkyrie_queen.hurt"),
        ENTITY_VALKYRIE_QUEEN_INTERACT = s("entity.valkyrie_queen.interact"),
        ENTITY_ZEPHYR_AMBIENT = s("entity.zephyr.ambient"),
        ENTITY_ZEPHYR_DEATH = s("entity.zephyr.death"),
        ENTITY_ZEPHYR_HURT = s("entity.zephyr.hurt"),
        ENTITY_ZEPHYR_SHOOT = s("entity.zephyr.shoot");

    private static RegistryObject<SoundEvent> s(String name) {
        ResourceLocation id = new ResourceLocation("aether", name);
        return RegistryObject.of(id, BuiltInRegistries.f_256894_.register(id, SoundEvent.m_262824_(id)));
    }
}
