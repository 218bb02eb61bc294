/*
 * Base for summoned allies that can lose their lifespan limit. After the parent's servant healing
 * runs, the lifespan is switched off when this entity's type carries the DIVINE_SERVANTS tag and
 * its true owner wears a curio whose item is a DivineCrownItem.
 */
package com.github.fennerio.common.entities.ally;

import com.Polarice3.Goety.common.entities.ally.Summoned;
import com.Polarice3.Goety.common.entities.neutral.Owned;
import com.Polarice3.Goety.utils.CuriosFinder;
import com.github.fennerio.common.items.divine.DivineCrownItem;
import com.github.fennerio.init.ModTags;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class AetherSummoned extends Summoned {
    public AetherSummoned(EntityType<? extends Owned> type, Level world) {
        // The raw cast lets the narrower EntityType be handed to the Summoned constructor.
        super((EntityType) type, world);
    }

    @Override
    public void healServant() {
        super.healServant();
        LivingEntity owner = this.getTrueOwner();
        // All three checks must pass. Nothing here turns the lifespan back on, so once it is
        // cleared it stays off as far as this class is concerned.
        if (owner != null && this.m_6095_().m_204039_(ModTags.EntityTypes.DIVINE_SERVANTS) && CuriosFinder.hasCurio(owner, itemStack -> itemStack.m_41720_() instanceof DivineCrownItem)){
            this.setHasLifespan(false);
        }
    }
}
