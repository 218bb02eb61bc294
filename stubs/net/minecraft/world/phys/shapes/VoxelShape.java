// Stand-in for Minecraft 1.20.1 VoxelShape.
package net.minecraft.world.phys.shapes;

import java.util.*;
import net.minecraft.world.phys.*;

public class VoxelShape {
    private final List<AABB> boxes;
    VoxelShape(List<AABB> b) { boxes = b; }
    public boolean m_83281_() { return boxes.isEmpty(); }
    public List<AABB> m_83299_() { return boxes; }
    /**
     * Gives only the first box, not Minecraft's union bounds.
     */
    public AABB m_83215_() { return boxes.get(0); }
}
