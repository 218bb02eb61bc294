// Stand-in for Minecraft 1.20.1 Shapes.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.world.phys.*;

public final class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(List.of()), BLOCK = m_83048_(0, 0, 0, 1, 1, 1);
    public static VoxelShape m_83040_() { return EMPTY; }
    public static VoxelShape m_83144_() { return BLOCK; }
    /**
     * Reversed bounds are silently reordered here; Minecraft throws instead.
     */
    public static VoxelShape m_83048_(double x0, double y0, double z0, double x1, double y1, double z1) { return new VoxelShape(List.of(new AABB(x0, y0, z0, x1, y1, z1))); }
}
