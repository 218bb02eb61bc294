/*
 * Magic focus wrapping a NewMoonSpell, with soul cost, cast duration and cooldown defaults taken
 * from that spell.
 */
package com.github.fennerio.common.items.focus;

import com.github.fennerio.common.items.magic.MagicFocus;
import com.github.fennerio.common.magic.NewMoonSpell;

public class NewMoonFocus extends MagicFocus {
    /**
     * The cast happens after super(...) stores the spell, so getSpell() is ready; another spell
     * type would throw during construction.
     */
    private final NewMoonSpell spell = (NewMoonSpell) this.getSpell();

    public NewMoonFocus() {
        super(new NewMoonSpell());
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
