// Stand-in for Minecraft 1.20.1 BlockParticleOption.
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.*;

public record BlockParticleOption(ParticleType<BlockParticleOption> m_6012_, BlockState m_123805_) implements ParticleOptions {}
