// Stand-in for Minecraft 1.20.1 BossHealthOverlay (+Forge, Aether hooks).
package net.minecraft.client.gui.components;

import com.aetherteam.aether.client.event.hooks.GuiHooks;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

public class BossHealthOverlay {
    private static final ResourceLocation BARS = new ResourceLocation("textures/gui/bars.png");
    public final Map<UUID, LerpingBossEvent> events = new LinkedHashMap<>();

    public void m_280652_(GuiGraphics g) {
        Font font = Minecraft.m_91087_().f_91062_;
        int width = Minecraft.m_91087_().m_91268_().m_85445_(), y = 12;
        // Never stops at a third of the screen height, unlike the vanilla loop.
        for (LerpingBossEvent bar : events.values()) {
            int x = width / 2 - 91;
            var event = new CustomizeGuiOverlayEvent.BossEventProgress(g, 0, bar, x, y, 19);
            if (!MinecraftForge.EVENT_BUS.post(event)) {
                GuiHooks.drawBossHealthBar(g, x, y, bar);
                if (!GuiHooks.BOSS_EVENTS.containsKey(bar.m_18860_())) { // Aether's bosses never get the vanilla bar
                    g.m_280163_(BARS, x, y, 0, 0, 182, 5, 256, 256);
                    g.m_280163_(BARS, x, y, 0, 5, (int) (bar.m_142717_() * 183), 5, 256, 256);
                    g.m_280430_(font, bar.m_18861_(), width / 2 - font.m_92852_(bar.m_18861_()) / 2, y - 9, 0xFFFFFF);
                }
            }
            y += event.getIncrement();
        }
    }
}
