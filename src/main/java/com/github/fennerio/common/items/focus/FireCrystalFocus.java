/*
 * Focus holding a FireCrystalSpell, whose soul cost, cast duration and cooldown defaults it
 * repeats rather than defining its own.
 */
package com.github.fennerio.common.items.focus;

import com.github.fennerio.common.items.magic.MagicFocus;
import com.github.fennerio.common.magic.FireCrystalSpell;

public class FireCrystalFocus extends MagicFocus {
    /**
     * Runs after super(...), so getSpell() already returns the stored spell; a spell of another
     * type would fail this cast on construction.
     */
    private final FireCrystalSpell spell = (FireCrystalSpell) this.getSpell();

    public FireCrystalFocus() {
        super(new FireCrystalSpell());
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
