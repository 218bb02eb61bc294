package com.github.fennerio.common.items.focus;

import com.github.fennerio.common.items.magic.MagicFocus;
import com.github.fennerio.common.magic.PoisonDartRainSpell;

public class PoisonDartRainFocus extends MagicFocus {
    /**
     * Assigned only after super() returns, so these overrides must not be called from MagicFocus's
     * constructor; getSpell() must return a PoisonDartRainSpell.
     */
    private final PoisonDartRainSpell spell = (PoisonDartRainSpell) this.getSpell();

    public PoisonDartRainFocus() {
        super(new PoisonDartRainSpell());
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
