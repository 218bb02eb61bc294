// Stand-in for Minecraft 1.20.1 Mirror.
package net.minecraft.world.level.block;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;
    public int m_54843_(int r, int f) { return this == LEFT_RIGHT ? ((f / 2 - r) % f + f) % f : this == FRONT_BACK ? (f - r % f) % f : r; }
}
