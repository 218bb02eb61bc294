// Stand-in for Minecraft 1.20.1 BlockEntityRenderers; helpers registered(), create(type).
package net.minecraft.client.renderer.blockentity;

import java.util.*;
import net.minecraft.world.level.block.entity.*;

public class BlockEntityRenderers {
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();
    public static <T extends BlockEntity> void m_173590_(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) { PROVIDERS.put(type, provider); }
    public static Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> registered() { return Collections.unmodifiableMap(PROVIDERS); }

    /**
     * An unregistered type throws NullPointerException here, and each call builds a new renderer.
     */
    @SuppressWarnings("unchecked")
    public static <T extends BlockEntity> BlockEntityRenderer<T> create(BlockEntityType<T> type) {
        return ((BlockEntityRendererProvider<T>) Objects.requireNonNull(PROVIDERS.get(type), "no renderer")).m_173570_(new BlockEntityRendererProvider.Context());
    }
}
