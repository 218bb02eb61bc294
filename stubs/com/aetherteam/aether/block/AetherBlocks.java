// Stand-in for The Aether AetherBlocks.
package com.aetherteam.aether.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.RegistryObject;

public final class AetherBlocks {
    public static final RegistryObject<Block> CARVED_STONE = r("carved_stone", Properties.m_284310_().m_60913_(0.5F, 6.0F));
    public static final RegistryObject<Block> SENTRY_STONE = r("sentry_stone", Properties.m_284310_().m_60913_(0.5F, 6.0F));
    public static final RegistryObject<Block> AMBROSIUM_BLOCK = r("ambrosium_block", Properties.m_284310_().m_60913_(5.0F, 6.0F));
    public static final RegistryObject<Block> GOLDEN_AERCLOUD = r("golden_aercloud", Properties.m_284310_().m_60913_(0.3F, 0.3F).m_60955_());

    private static RegistryObject<Block> r(String name, Properties properties) {
        ResourceLocation id = new ResourceLocation("aether", name);
        return RegistryObject.of(id, BuiltInRegistries.f_256975_.register(id, new Block(properties)));
    }
}
