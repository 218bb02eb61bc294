/*
 * Magic focus for a SentrySummonSpell, reporting the spell's own soul cost, cast duration and
 * cooldown defaults.
 */
package com.github.fennerio.common.items.focus;

import com.github.fennerio.common.items.magic.MagicFocus;
import com.github.fennerio.common.magic.SentrySummonSpell;

public class SentryFocus extends MagicFocus {
    /**
     * Field setup follows the super(...) call, so getSpell() already has the spell; a differently
     * typed spell fails this cast.
     */
    private final SentrySummonSpell spell = (SentrySummonSpell) this.getSpell();

    public SentryFocus() {
        super(new SentrySummonSpell());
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
