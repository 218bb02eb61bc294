/*
 * Magic focus for an IceCrystalsSpell; the soul cost, cast time and cooldown defaults are read
 * from the spell.
 */
package com.github.fennerio.common.items.focus;

import com.github.fennerio.common.items.magic.MagicFocus;
import com.github.fennerio.common.magic.IceCrystalsSpell;

public class IceCrystalFocus extends MagicFocus {
    /**
     * Initialized once super(...) has stored the spell, which getSpell() then returns; a spell of
     * any other type would make construction throw.
     */
    private final IceCrystalsSpell spell = (IceCrystalsSpell) this.getSpell();

    public IceCrystalFocus() {
        super(new IceCrystalsSpell());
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
