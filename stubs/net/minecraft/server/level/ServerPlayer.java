// Stand-in for Minecraft 1.20.1 ServerPlayer; the (ServerLevel, String) constructor and awardAdvancement are stand-in helpers.
package net.minecraft.server.level;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final PlayerAdvancements advancements = new PlayerAdvancements();
    public ServerPlayer(ServerLevel level, String name) { super(level, name); }
    public PlayerAdvancements m_8960_() { return advancements; }
    public boolean awardAdvancement(ResourceLocation id) {
        Advancement advancement = m_20194_().m_129889_().m_136041_(id);
        return advancement != null && advancements.award(advancement);
    }
}
