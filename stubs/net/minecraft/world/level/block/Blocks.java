// Stand-in for Minecraft 1.20.1 Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.BlockBehaviour.*;
import net.minecraft.world.level.material.*;

public final class Blocks {
    public static final Block f_50016_ = r("air", new Block(Properties.m_284310_().m_280574_().m_60910_())), f_50069_ = r("stone", new Block(Properties.m_284310_().m_60978_(1.5F))),
        f_49990_ = r("water", new LiquidBlock(() -> Fluids.f_76193_, Properties.m_284310_().m_280574_().m_60910_().m_60978_(100.0F))),
        f_49991_ = r("lava", new LiquidBlock(() -> Fluids.f_76195_, Properties.m_284310_().m_280574_().m_60910_().m_60978_(100.0F)));
    private static Block r(String id, Block b) { return BuiltInRegistries.f_256975_.register(new ResourceLocation(id), b); }
}
