// Stand-in for Minecraft 1.20.1 Registries.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.dimension.*;

public final class Registries {
    public static final ResourceKey<Registry<Item>> f_256913_ = k("item");
    public static final ResourceKey<Registry<Block>> f_256747_ = k("block");
    public static final ResourceKey<Registry<EntityType<?>>> f_256939_ = k("entity_type");
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = k("creative_mode_tab");
    public static final ResourceKey<Registry<DamageType>> f_268580_ = k("damage_type");
    public static final ResourceKey<Registry<DimensionType>> f_256787_ = k("dimension_type");
    public static final ResourceKey<Registry<Level>> f_256858_ = k("dimension");
    static <T> ResourceKey<Registry<T>> k(String id) { return ResourceKey.m_135788_(new ResourceLocation(id)); }
}
