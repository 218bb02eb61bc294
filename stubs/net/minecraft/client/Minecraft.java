// Stand-in for Minecraft 1.20.1 Minecraft (resources from the class path).
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import java.util.Optional;
import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.entity.Entity;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel f_91073_;
    public final Font f_91062_ = new Font();
    private final Window window = new Window();
    private final TextureManager textures = new TextureManager();
    private final EntityModelSet models = new EntityModelSet();
    private final BlockEntityRenderDispatcher blockEntityRenderer = new BlockEntityRenderDispatcher();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    /**
     * Reads assets/ from the class path, not from resource packs.
     */
    private final ResourceManager resources = loc -> Optional.ofNullable(Minecraft.class.getClassLoader()
            .getResource("assets/" + loc.m_135827_() + "/" + loc.m_135815_())).map(Resource::new);
    private boolean paused;

    public static Minecraft m_91087_() { return INSTANCE; }
    public Window m_91268_() { return window; }
    public ResourceManager m_91098_() { return resources; }
    public TextureManager m_91097_() { return textures; }
    public EntityModelSet m_167973_() { return models; }
    public BlockEntityRenderDispatcher m_167982_() { return blockEntityRenderer; }
    public ItemRenderer m_91291_() { return itemRenderer; }
    public boolean m_91104_() { return paused; }
    public void setPaused(boolean paused) { this.paused = paused; }
    /**
     * Only asks the entity, while the real check also lights players for a spectator holding the
     * outline key.
     */
    public boolean m_91314_(Entity entity) { return entity.m_142038_(); }
}
