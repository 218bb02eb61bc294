// Stand-in for Minecraft 1.20.1 Items.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.material.*;

public final class Items {
    /**
     * The shield has no durability here, unlike the game's damageable shield.
     */
    public static final Item f_41852_ = r("air", new Item(new Item.Properties())), f_42446_ = r("bucket", new BucketItem(() -> Fluids.f_76191_, new Item.Properties().m_41487_(16))),
        f_42447_ = r("water_bucket", new BucketItem(() -> Fluids.f_76193_, new Item.Properties().m_41487_(1))),
        f_42448_ = r("lava_bucket", new BucketItem(() -> Fluids.f_76195_, new Item.Properties().m_41487_(1))), f_42583_ = r("rotten_flesh", new Item(new Item.Properties())),
        f_42740_ = r("shield", new Item(new Item.Properties().m_41487_(1)));
    private static Item r(String id, Item i) { return BuiltInRegistries.f_257033_.register(new ResourceLocation(id), i); }
}
