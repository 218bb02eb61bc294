/*
 * Focus around a RepelSpell that forwards its default soul cost, cast duration and cooldown to the
 * spell.
 */
package com.github.fennerio.common.items.focus;

import com.github.fennerio.common.items.magic.MagicFocus;
import com.github.fennerio.common.magic.RepelSpell;

public class RepelFocus extends MagicFocus {
    /**
     * Assigned after super(...), so getSpell() already returns the stored spell; a spell of
     * another type would throw on the cast.
     */
    private final RepelSpell spell = (RepelSpell) this.getSpell();

    public RepelFocus() {
        super(new RepelSpell());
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
