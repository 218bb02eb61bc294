// Stand-in for Minecraft 1.20.1 ChatFormatting.
package net.minecraft;

/**
 * Holds only ten of Minecraft's formatting codes.
 */
public enum ChatFormatting {
    GOLD(0xFFAA00), GRAY(0xAAAAAA), BLUE(0x5555FF), GREEN(0x55FF55), AQUA(0x55FFFF), LIGHT_PURPLE(0xFF55FF), YELLOW(0xFFFF55), WHITE(0xFFFFFF), UNDERLINE(null), RESET(null);
    private final Integer color;
    ChatFormatting(Integer c) { color = c; }
    public Integer m_126665_() { return color; }
}
