// Stand-in for Goety ItemHelper.
package com.Polarice3.Goety.utils;

import java.util.List;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ItemHelper {
    public static void addOnShift(List<Component> tooltip, Runnable whenShiftDown) {
        if (Screen.m_96638_()) whenShiftDown.run(); else tooltip.add(Component.m_237115_("info.goety.items.hold_shift"));
    }
}
