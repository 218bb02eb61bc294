// Stand-in for Minecraft 1.20.1 PathPackResources.
package net.minecraft.server.packs;

import java.io.*;
import java.nio.file.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;

public class PathPackResources implements PackResources {
    private final Path root;
    public PathPackResources(String name, Path r, boolean builtin) { root = r; }
    public IoSupplier<InputStream> m_214146_(PackType t, ResourceLocation id) {
        Path p = root.resolve((t == PackType.CLIENT_RESOURCES ? "assets/" : "data/") + id.m_135827_() + "/" + id.m_135815_());
        return Files.isRegularFile(p) ? () -> Files.newInputStream(p) : null;
    }
}
