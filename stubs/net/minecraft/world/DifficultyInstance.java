// Stand-in for Minecraft 1.20.1 DifficultyInstance.
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty base;
    public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonBrightness) { this.base = base; }
    public Difficulty m_19048_() { return base; }
    public float m_19056_() { return base.m_19028_(); }
}
