// Stand-in for Goety ModEnchantments.
package com.Polarice3.Goety.common.enchantments;

import com.Polarice3.Goety.api.items.magic.IFocus;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.registries.RegistryObject;

public class ModEnchantments {
    private static final EnchantmentCategory FOCUS = EnchantmentCategory.create("goety_focus", item -> item instanceof IFocus);
    public static final RegistryObject<Enchantment> POTENCY = register("potency");
    public static final RegistryObject<Enchantment> DURATION = register("duration");
    public static final RegistryObject<Enchantment> BURNING = register("burning");
    private static RegistryObject<Enchantment> register(String name) {
        ResourceLocation id = new ResourceLocation("goety", name);
        return RegistryObject.of(id, BuiltInRegistries.f_256876_.register(id, new Enchantment(Enchantment.Rarity.COMMON, FOCUS, new EquipmentSlot[]{EquipmentSlot.MAINHAND}) {}));
    }
}
