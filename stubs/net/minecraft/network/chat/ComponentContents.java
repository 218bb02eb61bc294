// Stand-in for Minecraft 1.20.1 ComponentContents.
package net.minecraft.network.chat;

public interface ComponentContents {
    ComponentContents f_237124_ = () -> "";
    String text();
}
