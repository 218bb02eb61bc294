/*
 * Focus wrapping a ZephyrSummonSpell, whose three default values it returns rather than defining
 * its own.
 */
package com.github.fennerio.common.items.focus;

import com.github.fennerio.common.items.magic.MagicFocus;
import com.github.fennerio.common.magic.ZephyrSummonSpell;

public class ZephyrFocus extends MagicFocus {
    /**
     * Evaluated after super(...) returns, so getSpell() gives the stored spell; any other spell
     * type would throw on the cast.
     */
    private final ZephyrSummonSpell spell = (ZephyrSummonSpell) this.getSpell();

    public ZephyrFocus() {
        super(new ZephyrSummonSpell());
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
