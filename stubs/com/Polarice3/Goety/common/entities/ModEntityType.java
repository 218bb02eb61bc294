// Stand-in for Goety ModEntityType.
package com.Polarice3.Goety.common.entities;

import com.Polarice3.Goety.common.entities.ally.SlimeServant;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.registries.RegistryObject;

public class ModEntityType {
    public static final RegistryObject<EntityType<SlimeServant>> SLIME_SERVANT;
    static {
        ResourceLocation id = new ResourceLocation("goety", "slime_servant");
        EntityType<SlimeServant> type = BuiltInRegistries.f_256780_.register(id, EntityType.Builder.<SlimeServant>m_20704_(SlimeServant::new, MobCategory.MONSTER).m_20699_(0.52F, 0.52F).m_20712_(id.toString()));
        DefaultAttributes.put(type, SlimeServant.setCustomAttributes().m_22265_());
        SLIME_SERVANT = RegistryObject.of(id, type);
    }
}
