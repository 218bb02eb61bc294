// Stand-in for Goety ModItems.
package com.Polarice3.Goety.common.items;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final RegistryObject<Item> ANIMATION_CORE = RegistryObject.of(new ResourceLocation("goety", "animation_core"), BuiltInRegistries.f_257033_.register(new ResourceLocation("goety", "animation_core"), new Item(new Item.Properties())));
}
