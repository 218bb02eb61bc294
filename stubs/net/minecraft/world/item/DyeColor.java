// Stand-in for Minecraft 1.20.1 DyeColor.
package net.minecraft.world.item;

public enum DyeColor {
    BLACK(0x1D1D21);
    private final float[] diffuse;
    DyeColor(int c) { diffuse = new float[]{(c >> 16 & 255) / 255F, (c >> 8 & 255) / 255F, (c & 255) / 255F}; }
    public float[] m_41068_() { return diffuse; }
}
