// Stand-in for Minecraft 1.20.1 TextureManager.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private int count;
    /**
     * One counter for all names; Minecraft counts per name.
     */
    public ResourceLocation m_118490_(String name, DynamicTexture texture) { return new ResourceLocation("dynamic/" + name + "_" + ++count); }
}
