/*
 * Focus built on a SkyWolfSummonSpell; each of its three defaults is read straight from that
 * spell.
 */
package com.github.fennerio.common.items.focus;

import com.github.fennerio.common.items.magic.MagicFocus;
import com.github.fennerio.common.magic.SkyWolfSummonSpell;

public class SkyHunterFocus extends MagicFocus {
    /**
     * Runs only after super(...) stores the spell, so getSpell() returns it here; a spell of any
     * other type would make construction throw.
     */
    private final SkyWolfSummonSpell spell = (SkyWolfSummonSpell) this.getSpell();

    public SkyHunterFocus() {
        super(new SkyWolfSummonSpell());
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
