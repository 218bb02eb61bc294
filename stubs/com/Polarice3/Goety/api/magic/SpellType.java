// Stand-in for Goety SpellType.
package com.Polarice3.Goety.api.magic;

import net.minecraft.network.chat.Component;

public final class SpellType {
    public static final SpellType NONE = create("NONE", "none"), NETHER = create("NETHER", "nether"), FROST = create("FROST", "frost"),
        STORM = create("STORM", "storm"), WIND = create("WIND", "wind"), WILD = create("WILD", "wild");
    private final String id;
    private SpellType(String id) { this.id = id; }
    public static SpellType create(String name, String id) { return new SpellType(id); }
    public Component getName() { return Component.m_237115_("spell.goety." + id); }
}
