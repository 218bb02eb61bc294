// Stand-in for Forge 1.20.1 ForgeMod.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.registries.RegistryObject;

public class ForgeMod {
    /**
     * Not marked syncable here, unlike Forge's gravity attribute.
     */
    public static final RegistryObject<Attribute> ENTITY_GRAVITY = RegistryObject.of(new ResourceLocation("forge", "entity_gravity"),
        new RangedAttribute("forge.entity_gravity", 0.08D, -8.0D, 8.0D));
}
