// Stand-in for Minecraft 1.20.1 InteractionResult.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, PASS, FAIL;
    public boolean m_19077_() { return ordinal() < 2; }
    /**
     * Returns true for CONSUME too, while Minecraft swings only on SUCCESS.
     */
    public boolean m_146666_() { return ordinal() < 2; }
    public static InteractionResult m_19078_(boolean c) { return c ? SUCCESS : CONSUME; }
}
