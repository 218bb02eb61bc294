// Stand-in for Minecraft 1.20.1 MinecraftServer.
package net.minecraft.server;

/**
 * Holds only an advancement manager.
 */
public class MinecraftServer {
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    public ServerAdvancementManager m_129889_() { return advancements; }
}
