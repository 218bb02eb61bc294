// Stand-in for Minecraft 1.20.1 Rarity.
package net.minecraft.world.item;

import java.util.function.UnaryOperator;
import net.minecraft.*;
import net.minecraft.network.chat.*;

public final class Rarity {
    public static final Rarity COMMON = create("COMMON", ChatFormatting.WHITE), UNCOMMON = create("UNCOMMON", ChatFormatting.YELLOW), RARE = create("RARE", ChatFormatting.AQUA), EPIC = create("EPIC", ChatFormatting.LIGHT_PURPLE);
    private final UnaryOperator<Style> styleModifier;
    private Rarity(UnaryOperator<Style> s) { styleModifier = s; }
    public static Rarity create(String n, ChatFormatting c) { return create(n, s -> s.m_131140_(c)); }
    /**
     * The name is ignored here, whereas Forge uses it to name a new extended enum constant.
     */
    public static Rarity create(String n, UnaryOperator<Style> s) { return new Rarity(s); }
    public UnaryOperator<Style> getStyleModifier() { return styleModifier; }
}
