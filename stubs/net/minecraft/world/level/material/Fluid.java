// Stand-in for Minecraft 1.20.1 Fluid.
package net.minecraft.world.level.material;

import java.util.function.Supplier;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Fluid {
    private final int tickDelay;
    private final Supplier<Item> bucket;
    private final FluidState source = new FluidState(this, 8, true);
    public Fluid(int t, Supplier<Item> b) { tickDelay = t; bucket = b; }
    public int m_6718_(LevelReader l) { return tickDelay; }
    public Item m_6859_() { return bucket.get(); }
    /**
     * The falling flag is ignored, unlike real flowing fluids.
     */
    public FluidState m_76068_(boolean f) { return source; }
}
