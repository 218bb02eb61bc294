// Stand-in for Minecraft 1.20.1 PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import org.joml.*;

public class PoseStack {
    private final ArrayDeque<Pose> poses = new ArrayDeque<>();
    public PoseStack() { poses.add(new Pose(new Matrix4f(), new Matrix3f())); }
    public void m_85836_() { Pose p = poses.getLast(); poses.add(new Pose(new Matrix4f(p.pose), new Matrix3f(p.normal))); }
    public void m_85849_() { poses.removeLast(); }
    public Pose m_85850_() { return poses.getLast(); }
    public void m_252880_(float x, float y, float z) { poses.getLast().pose.translate(x, y, z); }
    public void m_85837_(double x, double y, double z) { m_252880_((float) x, (float) y, (float) z); }
    /**
     * Normals get plain reciprocals here, while the real method skips uniform positive scales and
     * rescales by an inverse cube root.
     */
    public void m_85841_(float x, float y, float z) { poses.getLast().pose.scale(x, y, z); poses.getLast().normal.scale(1 / x, 1 / y, 1 / z); }
    public void m_252781_(Quaternionf q) { poses.getLast().pose.rotate(q); poses.getLast().normal.rotate(q); }

    public record Pose(Matrix4f pose, Matrix3f normal) {
        public Matrix4f m_252922_() { return pose; }
        public Matrix3f m_252943_() { return normal; }
    }
}
