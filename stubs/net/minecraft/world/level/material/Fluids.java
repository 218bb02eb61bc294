// Stand-in for Minecraft 1.20.1 Fluids.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public final class Fluids {
    public static final Fluid f_76191_ = r("empty", new Fluid(0, () -> Items.f_42446_)), f_76193_ = r("water", new Fluid(5, () -> Items.f_42447_)),
        f_76195_ = r("lava", new Fluid(30, () -> Items.f_42448_));
    private static Fluid r(String id, Fluid f) { return BuiltInRegistries.f_257020_.register(new ResourceLocation(id), f); }
}
