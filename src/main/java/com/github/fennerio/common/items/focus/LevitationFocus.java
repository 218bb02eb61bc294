/*
 * Focus that passes a new LevitationSpell to MagicFocus and forwards its three default values to
 * that spell.
 */
package com.github.fennerio.common.items.focus;

import com.github.fennerio.common.items.magic.MagicFocus;
import com.github.fennerio.common.magic.LevitationSpell;

public class LevitationFocus extends MagicFocus {
    /**
     * Because field initializers follow super(...), getSpell() is read after the spell is stored;
     * a mismatched type fails the cast.
     */
    private final LevitationSpell spell = (LevitationSpell) this.getSpell();

    public LevitationFocus() {
        super(new LevitationSpell());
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
