// Stand-in for The Aether SkyrootBucketItem.
package com.aetherteam.aether.item.miscellaneous.bucket;

import java.util.function.Supplier;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.level.material.Fluid;

public class SkyrootBucketItem extends BucketItem {
    public SkyrootBucketItem(Supplier<? extends Fluid> fluid, Properties properties) { super(fluid, properties); }
}
