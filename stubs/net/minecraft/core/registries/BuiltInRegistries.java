// Stand-in for Minecraft 1.20.1 BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.sounds.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.material.*;

/**
 * These registries start empty, and only what stub classes register goes in, unlike Minecraft's
 * registries, which hold every vanilla entry.
 */
public final class BuiltInRegistries {
    public static final Registry<Item> f_257033_ = new Registry<>(Registries.f_256913_);
    public static final Registry<Block> f_256975_ = new Registry<>(Registries.f_256747_);
    public static final Registry<EntityType<?>> f_256780_ = new Registry<>(Registries.f_256939_);
    public static final Registry<CreativeModeTab> f_279662_ = new Registry<>(Registries.f_279569_);
    public static final Registry<MobEffect> f_256974_ = new Registry<>(Registries.k("mob_effect"));
    public static final Registry<BlockEntityType<?>> f_257049_ = new Registry<>(Registries.k("block_entity_type"));
    public static final Registry<SoundEvent> f_256894_ = new Registry<>(Registries.k("sound_event"));
    public static final Registry<ParticleType<?>> f_257034_ = new Registry<>(Registries.k("particle_type"));
    public static final Registry<Fluid> f_257020_ = new Registry<>(Registries.k("fluid"));
    public static final Registry<Enchantment> f_256876_ = new Registry<>(Registries.k("enchantment"));
}
