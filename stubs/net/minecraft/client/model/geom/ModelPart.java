// Stand-in for Minecraft 1.20.1 ModelPart.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.*;
import org.joml.Quaternionf;

public final class ModelPart {
    private static final int[][] FACES = {{0, 2, 3, 1}, {4, 5, 7, 6}, {0, 4, 6, 2}, {1, 3, 7, 5}, {0, 1, 5, 4}, {2, 6, 7, 3}};
    public float f_104200_, f_104201_, f_104202_, f_104203_, f_104204_, f_104205_;
    public boolean f_104207_ = true;
    private final List<float[]> cubes;
    private final Map<String, ModelPart> children;
    private final boolean anyChild;

    public ModelPart(List<float[]> cubes, Map<String, ModelPart> children) { this(cubes, children, false); }
    private ModelPart(List<float[]> cubes, Map<String, ModelPart> children, boolean anyChild) { this.cubes = cubes; this.children = children; this.anyChild = anyChild; }
    static ModelPart anyChild() { return new ModelPart(List.<float[]>of(new float[]{0, 0, 0, 1, 1, 1}), new LinkedHashMap<>(), true); }

    public ModelPart m_171324_(String name) {
        ModelPart part = anyChild ? children.computeIfAbsent(name, n -> anyChild()) : children.get(name);
        if (part == null) throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    public void m_104299_(PoseStack ps) {
        ps.m_252880_(f_104200_ / 16, f_104201_ / 16, f_104202_ / 16);
        ps.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
    }

    public void m_104306_(PoseStack ps, VertexConsumer vc, int light, int overlay, float r, float g, float b, float a) {
        if (!f_104207_) return;
        ps.m_85836_();
        m_104299_(ps);
        // Writes only position, color and light per corner, and the overlay argument is never
        // written; Minecraft also writes it with texture coordinates and normals.
        for (float[] c : cubes) for (int[] face : FACES) for (int i : face)
            vc.m_252986_(ps.m_85850_().m_252922_(), c[(i & 1) * 3] / 16, c[1 + (i >> 1 & 1) * 3] / 16, c[2 + (i >> 2 & 1) * 3] / 16)
                    .m_85950_(r, g, b, a).m_85969_(light).m_5752_();
        for (ModelPart child : children.values()) child.m_104306_(ps, vc, light, overlay, r, g, b, a);
        ps.m_85849_();
    }
}
