// Stand-in for Goety ModSounds.
package com.Polarice3.Goety.init;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final RegistryObject<SoundEvent> SUMMON_SPELL = register("summon_spell");
    public static final RegistryObject<SoundEvent> PLUSHIE_SQUEEZE = register("plushie_squeeze");
    private static RegistryObject<SoundEvent> register(String name) {
        ResourceLocation id = new ResourceLocation("goety", name);
        return RegistryObject.of(id, BuiltInRegistries.f_256894_.register(id, SoundEvent.m_262824_(id)));
    }
}
