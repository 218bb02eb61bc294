// Stand-in for Minecraft 1.20.1 ParticleTypes.
package net.minecraft.core.particles;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class ParticleTypes {
    public static final SimpleParticleType f_123744_ = r("flame"), f_123751_ = r("happy_villager"), f_123759_ = r("poof"), f_123762_ = r("large_smoke"), f_123812_ = r("explosion");
    public static final ParticleType<BlockParticleOption> f_123794_ = BuiltInRegistries.f_257034_.register(new ResourceLocation("block"), new ParticleType<>(false));
    private static SimpleParticleType r(String id) { return BuiltInRegistries.f_257034_.register(new ResourceLocation(id), new SimpleParticleType(false)); }
}
