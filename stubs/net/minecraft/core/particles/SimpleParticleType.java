// Stand-in for Minecraft 1.20.1 SimpleParticleType.
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    public SimpleParticleType(boolean o) { super(o); }
    public SimpleParticleType m_6012_() { return this; }
}
