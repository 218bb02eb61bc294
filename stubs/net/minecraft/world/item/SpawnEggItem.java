// Stand-in for Minecraft 1.20.1 SpawnEggItem.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.gameevent.*;

public class SpawnEggItem extends Item {
    private final EntityType<?> defaultType;
    public SpawnEggItem(EntityType<? extends Mob> t, int b, int h, Properties p) { super(p); defaultType = t; }
    /**
     * The tag is ignored, so the egg always gives its default type, whereas the game reads an
     * entity id from an EntityTag compound when one is present.
     */
    public EntityType<?> m_43228_(CompoundTag t) { return defaultType; }
    public InteractionResult m_6225_(UseOnContext c) {
        if (!(c.m_43725_() instanceof ServerLevel level)) return InteractionResult.SUCCESS;
        ItemStack stack = c.m_43722_();
        BlockPos pos = c.m_8083_();
        Direction dir = c.m_43719_();
        BlockPos at = level.m_8055_(pos).m_60812_(level, pos).m_83281_() ? pos : pos.m_121945_(dir);
        if (m_43228_(stack.m_41783_()).m_262496_(level, stack, c.m_43723_(), at, MobSpawnType.SPAWN_EGG, true, !pos.equals(at) && dir == Direction.UP) != null) {
            stack.m_41774_(1);
            level.m_142346_(c.m_43723_(), GameEvent.f_157810_, pos);
        }
        return InteractionResult.CONSUME;
    }
}
