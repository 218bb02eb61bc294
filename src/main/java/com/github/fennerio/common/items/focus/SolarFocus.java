/*
 * Magic focus wrapping a SolarSummonSpell and forwarding the soul cost, cast duration and cooldown
 * defaults to it.
 */
package com.github.fennerio.common.items.focus;

import com.github.fennerio.common.items.magic.MagicFocus;
import com.github.fennerio.common.magic.SolarSummonSpell;

public class SolarFocus extends MagicFocus {
    /**
     * Initialized after super(...) has stored the spell; if getSpell() returned another type, the
     * cast would throw at construction.
     */
    private final SolarSummonSpell spell = (SolarSummonSpell) this.getSpell();

    public SolarFocus() {
        super(new SolarSummonSpell());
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
