// Stand-in for Minecraft 1.20.1 SoundEvents.
package net.minecraft.sounds;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class SoundEvents {
    public static final SoundEvent f_11677_ = r("entity.evoker.cast_spell"),
        f_11686_ = r("entity.evoker.prepare_attack"),
        f_11701_ = r("entity.blaze.ambient"),
        f_11703_ = r("entity.blaze.death"),
        f_11704_ = r("entity.blaze.hurt"),
        f_11705_ = r("entity.blaze.shoot"),
        f_11862_ = r("entity.evoker.prepare_summon"),
        f_11912_ = r("entity.generic.eat"),
        f_11913_ = r("entity.generic.explode"),
        f_271165_ = r("block.amethyst_block.resonate"),
        f_11778_ = r("item.bucket.empty"),
        f_11781_ = r("item.bucket.fill");
    private static SoundEvent r(String id) { return BuiltInRegistries.f_256894_.register(new ResourceLocation(id), SoundEvent.m_262824_(new ResourceLocation(id))); }
}
