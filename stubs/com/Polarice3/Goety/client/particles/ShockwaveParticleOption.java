// Stand-in for Goety ShockwaveParticleOption.
package com.Polarice3.Goety.client.particles;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class ShockwaveParticleOption implements ParticleOptions {
    public static final ParticleType<ShockwaveParticleOption> SHOCKWAVE = BuiltInRegistries.f_257034_.register(new ResourceLocation("goety", "shockwave"), new ParticleType<>(false));
    public final float red, green, blue, size;
    public final int yRot;
    public final boolean fade;
    public ShockwaveParticleOption(float red, float green, float blue, float size, int yRot, boolean fade) { this.red = red; this.green = green; this.blue = blue; this.size = size; this.yRot = yRot; this.fade = fade; }
    public ParticleType<ShockwaveParticleOption> m_6012_() { return SHOCKWAVE; }
}
