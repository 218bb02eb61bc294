// Stand-in for Forge 1.20.1 ModList.
package net.minecraftforge.fml;

import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, ModFile> files = new ConcurrentHashMap<>();

    public static ModList get() { return INSTANCE; }
    public ModFile getModFileById(String modId) { return files.get(modId); }
    /**
     * Forge's ModList has no such method; here each mod id maps to a root folder.
     */
    public void addModFile(String modId, Path root) { files.put(modId, new ModFile(root)); }

    public static final class ModFile {
        private final Path root;

        ModFile(Path root) { this.root = root; }
        public ModFile getFile() { return this; }
        public Path findResource(String... path) { return root.resolve(String.join("/", path)); }
    }
}
