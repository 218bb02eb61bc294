/*
 * Magic focus wrapping a new CockatriceSummonSpell and taking its default soul cost, cast duration
 * and cooldown from that spell.
 */
package com.github.fennerio.common.items.focus;

import com.github.fennerio.common.items.magic.MagicFocus;
import com.github.fennerio.common.magic.CockatriceSummonSpell;

public class CockatriceFocus extends MagicFocus {
    /**
     * Field initializers run after super(...) returns, so getSpell() is read once the spell is
     * stored; another type would fail the cast.
     */
    private final CockatriceSummonSpell spell = (CockatriceSummonSpell) this.getSpell();

    public CockatriceFocus() {
        super(new CockatriceSummonSpell());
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
