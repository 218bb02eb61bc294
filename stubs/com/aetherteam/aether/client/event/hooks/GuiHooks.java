// Stand-in for The Aether 1.20.1 GuiHooks.
package com.aetherteam.aether.client.event.hooks;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraft.resources.ResourceLocation;

public class GuiHooks {
    public static final Map<UUID, Integer> BOSS_EVENTS = new HashMap<>();
    private static final ResourceLocation BOSS_BAR = new ResourceLocation("aether", "textures/gui/boss_bar.png");

    public static void drawBossHealthBar(GuiGraphics g, int x, int y, LerpingBossEvent bossEvent) {
        if (!BOSS_EVENTS.containsKey(bossEvent.m_18860_())) return;
        g.m_280163_(BOSS_BAR, x - 37, y, 0, 16, 256, 16, 256, 32);
        g.m_280163_(BOSS_BAR, x - 37, y, 0, 0, (int) (bossEvent.m_142717_() * 256), 16, 256, 32);
        g.m_280430_(Minecraft.m_91087_().f_91062_, bossEvent.m_18861_(), x, y - 9, 0xFFFFFF);
    }
}
