// Stand-in for Minecraft 1.20.1 DynamicTexture.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

public class DynamicTexture {
    public DynamicTexture(NativeImage pixels) {}
    /**
     * Uploads nothing, unlike Minecraft.
     */
    public void m_117985_() {}
}
