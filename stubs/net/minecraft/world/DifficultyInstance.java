// Stand-in for Minecraft 1.20.1 DifficultyInstance.
package net.minecraft.world;

public class DifficultyInstance {
    /**
     * Stores nothing, unlike Minecraft, which works out an effective difficulty from these values.
     */
    public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonBrightness) {}
}
