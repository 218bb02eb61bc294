// Stand-in for Minecraft 1.20.1 Screen.
package net.minecraft.client.gui.screens;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public abstract class Screen {
    public static boolean shiftDown;
    public static boolean m_96638_() { return shiftDown; }
    public static List<Component> getTooltipFromItem(Minecraft minecraft, ItemStack stack) {
        // Passes no player and a fixed tooltip flag, and posts the Forge event here; Minecraft
        // passes the player and the advanced-tooltips option.
        List<Component> lines = stack.m_41651_(null, TooltipFlag.f_256752_);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, null, lines, TooltipFlag.f_256752_));
        return lines;
    }
}
