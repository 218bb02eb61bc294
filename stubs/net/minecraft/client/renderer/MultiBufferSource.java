// Stand-in for Minecraft 1.20.1 MultiBufferSource; BufferSource records draws.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import org.joml.*;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        public final List<Draw> draws = new ArrayList<>();
        /**
         * Records each request as a new Draw and renders nothing, unlike Minecraft, which hands
         * back a shared builder per render type.
         */
        public VertexConsumer m_6299_(RenderType type) { Draw d = new Draw(type); draws.add(d); return d; }
        public List<Draw> drawn(ResourceLocation texture) { return draws.stream().filter(d -> d.vertices > 0 && d.type.texture().equals(texture)).toList(); }
    }

    class Draw implements VertexConsumer {
        public final RenderType type;
        public final List<Vector4f> positions = new ArrayList<>();
        public Matrix4f pose;
        public float[] color;
        public int vertices;
        Draw(RenderType type) { this.type = type; }
        public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
            if (this.pose == null) this.pose = new Matrix4f(pose);
            positions.add(pose.transform(new Vector4f(x, y, z, 1)));
            return this;
        }
        public VertexConsumer m_85950_(float r, float g, float b, float a) { color = new float[]{r, g, b, a}; return this; }
        public void m_5752_() { vertices++; }
    }
}
