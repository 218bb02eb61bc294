package com.github.fennerio.common.items.revive;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Item that carries a fallen servant: its owner's name and its saved data. The subclasses bring
 * the servant back with getSummon; m_6880_ keeps Item's own result, which they return.
 */
public class ReviveServantItem extends Item {
    public ReviveServantItem(Item.Properties properties) {
        super(properties);
    }

    public static void setOwnerName(LivingEntity owner, ItemStack stack) {
        stack.m_41784_().m_128359_("OwnerName", owner.m_7755_().getString());
    }

    /**
     * Saves the entity with its type id, so getSummon can build the same kind of entity. Its owner
     * is part of that data, and the subclasses check it before reviving.
     */
    public static void setSummon(Entity entity, ItemStack stack) {
        CompoundTag summon = entity.m_20240_(new CompoundTag());
        summon.m_128359_("id", EntityType.m_20613_(entity.m_6095_()).toString());
        stack.m_41784_().m_128365_("Summon", summon);
    }

    /**
     * Each call builds a new entity from the stored data; null when the stack holds none, or the
     * stored type no longer exists.
     */
    @Nullable
    public Entity getSummon(ItemStack stack, Level level) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128425_("Summon", Tag.f_178203_)) {
            return EntityType.m_20642_(tag.m_128469_("Summon"), level).orElse(null);
        }
        return null;
    }
}
