// Stand-in for Minecraft 1.20.1 ClipContext.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public class ClipContext {
    private final Vec3 from, to;
    private final Fluid fluid;
    /**
     * Block mode and entity are ignored here; the real constructor keeps both.
     */
    public ClipContext(Vec3 a, Vec3 b, Block block, Fluid f, Entity e) { from = a; to = b; fluid = f; }
    public Vec3 m_45702_() { return from; }
    public Vec3 m_45693_() { return to; }
    List<AABB> shape(BlockGetter l, BlockPos p) { return (fluid == Fluid.SOURCE_ONLY && l.m_6425_(p).m_76170_() ? Shapes.m_83144_() : l.m_8055_(p).m_60651_(l, p, CollisionContext.m_82749_())).m_83299_(); }
    public enum Block { OUTLINE }
    public enum Fluid { NONE, SOURCE_ONLY }
}
