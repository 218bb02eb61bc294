// Stand-in for Minecraft 1.20.1 TextColor.
package net.minecraft.network.chat;

public record TextColor(int m_131265_) {
    public static TextColor m_131266_(int r) { return new TextColor(r & 0xFFFFFF); }
}
