// Stand-in for Minecraft 1.20.1 LerpingBossEvent.
package net.minecraft.client.gui.components;

import java.util.UUID;
import net.minecraft.network.chat.Component;

/**
 * Progress here stays fixed; Minecraft's lerps it toward the latest value over time.
 */
public record LerpingBossEvent(UUID m_18860_, Component m_18861_, float m_142717_) {}
