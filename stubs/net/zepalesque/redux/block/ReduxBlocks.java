// Stand-in for Aether Redux ReduxBlocks.
package net.zepalesque.redux.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.RegistryObject;

public final class ReduxBlocks {
    public static final RegistryObject<Block> RUNELIGHT = r("runelight", Properties.m_284310_().m_60913_(0.5F, 6.0F).m_60953_(s -> 11));
    public static final RegistryObject<Block> GRAVITITE_BLOCK = r("gravitite_block", Properties.m_284310_().m_60913_(5.0F, 6.0F));
    public static final RegistryObject<Block> VERIDIUM_BLOCK = r("veridium_block", Properties.m_284310_().m_60913_(5.0F, 6.0F));

    /**
     * Registers at class load, not through a DeferredRegister as Aether Redux does.
     */
    private static RegistryObject<Block> r(String name, Properties properties) {
        ResourceLocation id = new ResourceLocation("aether_redux", name);
        return RegistryObject.of(id, BuiltInRegistries.f_256975_.register(id, new Block(properties)));
    }
}
