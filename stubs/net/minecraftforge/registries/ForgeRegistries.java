// Stand-in for Forge 1.20.1 ForgeRegistries.
package net.minecraftforge.registries;

import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    /**
     * Each field here only views a vanilla built-in registry, and just five of Forge's registries
     * are offered.
     */
    public static final IForgeRegistry<Block> BLOCKS = () -> BuiltInRegistries.f_256975_;
    public static final IForgeRegistry<Item> ITEMS = () -> BuiltInRegistries.f_257033_;
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = () -> BuiltInRegistries.f_256974_;
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = () -> BuiltInRegistries.f_256780_;
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = () -> BuiltInRegistries.f_257049_;

    public static List<Registry<?>> inEventOrder() {
        return List.of(BuiltInRegistries.f_256975_, BuiltInRegistries.f_257020_, BuiltInRegistries.f_257033_, BuiltInRegistries.f_256974_,
            BuiltInRegistries.f_256894_, BuiltInRegistries.f_256876_, BuiltInRegistries.f_256780_, BuiltInRegistries.f_257049_,
            BuiltInRegistries.f_257034_, BuiltInRegistries.f_279662_);
    }

    @SuppressWarnings("unchecked")
    static <T> Registry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        for (Registry<?> r : inEventOrder()) if (r.m_123023_() == key) return (Registry<T>) r;
        throw new IllegalArgumentException("No stand-in registry for " + key.m_135782_());
    }
}
