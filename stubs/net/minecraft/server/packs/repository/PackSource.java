// Stand-in for Minecraft 1.20.1 PackSource.
package net.minecraft.server.packs.repository;

public final class PackSource {
    public static final PackSource f_10528_ = new PackSource();
}
