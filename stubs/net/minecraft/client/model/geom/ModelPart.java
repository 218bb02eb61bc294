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

    public void m_104299_(PoseStack poseStack) {
        poseStack.m_252880_(f_104200_ / 16, f_104201_ / 16, f_104202_ / 16);
        poseStack.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
    }

    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        if (!f_104207_) return;
        poseStack.m_85836_();
        m_104299_(poseStack);
        for (float[] c : cubes) for (int[] face : FACES) for (int i : face)
            consumer.m_252986_(poseStack.m_85850_().m_252922_(), c[(i & 1) * 3] / 16, c[1 + (i >> 1 & 1) * 3] / 16, c[2 + (i >> 2 & 1) * 3] / 16)
                    .m_85950_(red, green, blue, alpha).m_85969_(light).m_5752_();
        for (ModelPart child : children.values()) child.m_104306_(poseStack, consumer, light, overlay, red, green, blue, alpha);
        poseStack.m_85849_();
    }
}
