// Stand-in for Minecraft 1.20.1 GuiGraphics; records blits and strings.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import org.joml.Matrix4f;

public class GuiGraphics {
    public record Blit(ResourceLocation texture, int x, int y, float u, int width, int height, Matrix4f pose) {}
    public final List<Blit> blits = new ArrayList<>();
    public final List<String> texts = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() { return pose; }
    /**
     * Records the blit instead of drawing it, and drops the v offset and texture size.
     */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        blits.add(new Blit(texture, x, y, u, width, height, new Matrix4f(pose.m_85850_().m_252922_())));
    }
    public int m_280430_(Font font, Component text, int x, int y, int color) {
        texts.add(text.getString());
        return x + font.m_92852_(text);
    }
}
