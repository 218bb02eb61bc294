// Stand-in for Minecraft 1.20.1 AdvancementProgress.
package net.minecraft.advancements;

public class AdvancementProgress {
    private boolean done;
    public boolean m_8193_() { return done; }
    /**
     * Has no criteria here, so one award completes it.
     */
    public boolean award() { boolean was = done; done = true; return !was; }
}
