package com.github.fennerio.init;

import com.github.fennerio.Fennerio;
import com.github.fennerio.common.blocks.entities.EternalNightBeaconBlockEntity;
import com.github.fennerio.common.blocks.entities.PlushieBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Block entity types of this mod. Blocks are read inside the suppliers, so this register must fire
 * after the block registers.
 */
public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, Fennerio.MODID);

    // One type serves both plushies; the renderer tells them apart by the block's type.
    public static final RegistryObject<BlockEntityType<PlushieBlockEntity>> PLUSHIE = BLOCK_ENTITIES.register("plushie", () -> BlockEntityType.Builder.m_155273_(PlushieBlockEntity::new, ModPlushies.GOLDEN_PLUSHIE.get(), ModPlushies.YOYEYE_PLUSHIE.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<EternalNightBeaconBlockEntity>> ETERNAL_NIGHT_BEACON = BLOCK_ENTITIES.register("eternal_night_beacon", () -> BlockEntityType.Builder.m_155273_(EternalNightBeaconBlockEntity::new, Fennerio.ETERNAL_NIGHT_BEACON.get()).m_58966_(null));
}
