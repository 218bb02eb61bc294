// Stand-in for Minecraft 1.20.1 RandomSource.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    Random random();
    static RandomSource m_216327_() { Random r = new Random(); return () -> r; }
    default int m_188503_(int b) { return random().nextInt(b); }
    default float m_188501_() { return random().nextFloat(); }
    default double m_188500_() { return random().nextDouble(); }
}
