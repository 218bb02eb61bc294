// Stand-in for Minecraft 1.20.1 RenderType.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/**
 * Carries only a name and texture, whereas Minecraft's render types also hold shader state.
 */
public record RenderType(String name, ResourceLocation texture) {
    public static RenderType m_110452_(ResourceLocation t) { return new RenderType("entity_cutout", t); }
    public static RenderType m_110458_(ResourceLocation t) { return new RenderType("entity_cutout_no_cull", t); }
    public static RenderType m_110473_(ResourceLocation t) { return new RenderType("entity_translucent", t); }
    public static RenderType m_110488_(ResourceLocation t) { return new RenderType("eyes", t); }
    public static RenderType m_110491_(ResourceLocation t) { return new RenderType("outline", t); }
    public static RenderType m_110460_(ResourceLocation t, boolean translucent) { return new RenderType(translucent ? "beacon_glow" : "beacon_beam", t); }
}
