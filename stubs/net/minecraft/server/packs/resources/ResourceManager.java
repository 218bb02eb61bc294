// Stand-in for Minecraft 1.20.1 ResourceManager.
package net.minecraft.server.packs.resources;

import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

/**
 * Has just one lookup method.
 */
@FunctionalInterface
public interface ResourceManager {
    Optional<Resource> m_213713_(ResourceLocation location);
}
