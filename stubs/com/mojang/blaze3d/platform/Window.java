// Stand-in for Minecraft 1.20.1 Window.
package com.mojang.blaze3d.platform;

public class Window {
    private final int width = 854, guiScale = 2;
    public int m_85445_() { return width / guiScale; }
}
