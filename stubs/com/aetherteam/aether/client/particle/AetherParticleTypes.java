// Stand-in for The Aether AetherParticleTypes.
package com.aetherteam.aether.client.particle;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.RegistryObject;

public final class AetherParticleTypes {
    private static final ResourceLocation FROZEN_ID = new ResourceLocation("aether", "frozen");
    /**
     * Registered at class load, not deferred as in Aether.
     */
    public static final RegistryObject<SimpleParticleType> FROZEN = RegistryObject.of(FROZEN_ID, BuiltInRegistries.f_257034_.register(FROZEN_ID, new SimpleParticleType(false)));
}
