package com.github.fennerio.init;

import com.github.fennerio.Fennerio;
import com.github.fennerio.common.blocks.PlushieBlock;
import com.github.fennerio.common.items.block.CurioISTERItem;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Plushie blocks and their wearable items. Both registers are attached to the mod bus in the
 * Fennerio constructor.
 */
public class ModPlushies {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, Fennerio.MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, Fennerio.MODID);

    /**
     * The int given to PlushieBlock is its type, which picks the texture the renderer draws.
     */
    public static final RegistryObject<Block> GOLDEN_PLUSHIE = register("golden_plushie", () -> new PlushieBlock(0));
    public static final RegistryObject<Block> YOYEYE_PLUSHIE = register("yoyeye_plushie", () -> new PlushieBlock(1));

    /**
     * Registers the block and an item of the same name. The block is fetched inside the item
     * supplier, so it is only resolved once blocks are registered.
     */
    private static RegistryObject<Block> register(String name, Supplier<Block> block) {
        RegistryObject<Block> object = BLOCKS.register(name, block);
        ITEMS.register(name, () -> new CurioISTERItem(object.get()));
        return object;
    }
}
