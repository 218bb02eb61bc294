package com.github.fennerio.common.items.block;

import com.github.fennerio.client.render.block.ModISTER;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * Block item drawn by ModISTER instead of a baked item model.
 */
public class BlockISTERItem extends BlockItem {
    public BlockISTERItem(Block blockIn, Item.Properties properties) {
        super(blockIn, properties);
    }

    public BlockISTERItem(Block blockIn) {
        this(blockIn, new Item.Properties());
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // ModISTER reads the client's renderers when it is built, so it is made on first use,
            // not when the item is registered.
            private ModISTER renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (this.renderer == null) {
                    this.renderer = new ModISTER();
                }
                return this.renderer;
            }
        });
    }
}
