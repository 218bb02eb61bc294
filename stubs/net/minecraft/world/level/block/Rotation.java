// Stand-in for Minecraft 1.20.1 Rotation.
package net.minecraft.world.level.block;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;
    public int m_55949_(int r, int f) { return (r + f * ordinal() / 4) % f; }
}
