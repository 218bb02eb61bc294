// Stand-in for Minecraft 1.20.1 FeatureFlagSet.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
    private static final FeatureFlagSet EMPTY = new FeatureFlagSet();
    public static FeatureFlagSet m_246902_() { return EMPTY; }
}
