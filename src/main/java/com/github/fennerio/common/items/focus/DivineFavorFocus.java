/*
 * Focus that hands a fresh DivineFavorSpell to MagicFocus and forwards each of its three defaults
 * to that spell.
 */
package com.github.fennerio.common.items.focus;

import com.github.fennerio.common.items.magic.MagicFocus;
import com.github.fennerio.common.magic.DivineFavorSpell;

public class DivineFavorFocus extends MagicFocus {
    /**
     * Set after the super(...) call, so getSpell() sees the stored spell; a cast to the wrong type
     * would throw during construction.
     */
    private final DivineFavorSpell spell = (DivineFavorSpell) this.getSpell();

    public DivineFavorFocus() {
        super(new DivineFavorSpell());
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
