package com.github.fennerio.common.items.focus;

import com.github.fennerio.common.items.magic.MagicFocus;
import com.github.fennerio.common.magic.PickaxeAttackSpell;

public class PickaxeAttackFocus extends MagicFocus {
    /**
     * Assigned only after super() returns, so these overrides must not be called from MagicFocus's
     * constructor; getSpell() must return a PickaxeAttackSpell.
     */
    private final PickaxeAttackSpell spell = (PickaxeAttackSpell) this.getSpell();

    public PickaxeAttackFocus() {
        super(new PickaxeAttackSpell());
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
