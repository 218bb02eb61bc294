/*
 * Focus holding a ThunderCrystalSpell, with default soul cost, cast duration and cooldown
 * delegated to that spell.
 */
package com.github.fennerio.common.items.focus;

import com.github.fennerio.common.items.magic.MagicFocus;
import com.github.fennerio.common.magic.ThunderCrystalSpell;

public class ThunderCrystalFocus extends MagicFocus {
    /**
     * Field initializers run after super(...), so getSpell() is read once the spell is stored; a
     * spell of another type would throw on this cast.
     */
    private final ThunderCrystalSpell spell = (ThunderCrystalSpell) this.getSpell();

    public ThunderCrystalFocus() {
        super(new ThunderCrystalSpell());
    }

    @Override
    public int defaultSoulCost() {
        return spell.defaultSoulCost();
    }

    @Override
    public int defaultCastDuration() {
        return spell.defaultCastDuration();
    }

    @Override
    public int defaultSpellCooldown() {
        return spell.defaultSpellCooldown();
    }
}
