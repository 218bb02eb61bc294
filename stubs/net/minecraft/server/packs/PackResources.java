// Stand-in for Minecraft 1.20.1 PackResources.
package net.minecraft.server.packs;

import java.io.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;

public interface PackResources {
    IoSupplier<InputStream> m_214146_(PackType t, ResourceLocation id);
}
