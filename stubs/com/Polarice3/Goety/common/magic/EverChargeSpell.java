// Stand-in for Goety EverChargeSpell.
package com.Polarice3.Goety.common.magic;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public abstract class EverChargeSpell extends Spell {
    public int defaultCastUp() { return 10; }
    public int castUp(LivingEntity caster, ItemStack staff) { return this.defaultCastUp(); }
    public int defaultCastDuration() { return 0; }
}
