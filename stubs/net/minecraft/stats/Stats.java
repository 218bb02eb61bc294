// Stand-in for Minecraft 1.20.1 Stats.
package net.minecraft.stats;

import net.minecraft.world.item.*;

public final class Stats {
    public static final StatType<Item> f_12982_ = new StatType<>();
}
