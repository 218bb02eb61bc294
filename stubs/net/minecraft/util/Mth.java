// Stand-in for Minecraft 1.20.1 Mth.
package net.minecraft.util;

public final class Mth {
    /**
     * Uses the exact Math.sin, while Minecraft's sin and cos read a lookup table.
     */
    public static float m_14031_(float a) { return (float) Math.sin(a); }
    public static float m_14089_(float a) { return (float) Math.cos(a); }
    public static float m_14116_(float v) { return (float) Math.sqrt(v); }
    public static int m_14107_(double v) { return (int) Math.floor(v); }
    public static int m_14165_(double v) { return (int) Math.ceil(v); }
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }
    public static float m_14179_(float t, float a, float b) { return a + t * (b - a); }
    public static double m_144952_(double v) { return v * v; }
    public static float m_216283_(RandomSource r, float lo, float hi) { return r.m_188501_() * (hi - lo) + lo; }
}
