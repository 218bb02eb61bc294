/*
 * Magic focus for a ValkyrieSummonSpell that reports the spell's soul cost, cast time and cooldown
 * defaults.
 */
package com.github.fennerio.common.items.focus;

import com.github.fennerio.common.items.magic.MagicFocus;
import com.github.fennerio.common.magic.ValkyrieSummonSpell;

public class ValkyrieFocus extends MagicFocus {
    /**
     * Set after the super(...) call stores the spell, so getSpell() is usable; a different spell
     * type would fail this cast.
     */
    private final ValkyrieSummonSpell spell = (ValkyrieSummonSpell) this.getSpell();

    public ValkyrieFocus() {
        super(new ValkyrieSummonSpell());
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
