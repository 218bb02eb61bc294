// Stand-in for Minecraft 1.20.1 LiteralContents.
package net.minecraft.network.chat.contents;

import net.minecraft.network.chat.*;

public record LiteralContents(String text) implements ComponentContents {}
