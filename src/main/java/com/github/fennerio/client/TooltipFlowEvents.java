package com.github.fennerio.client;

import com.github.fennerio.Fennerio;
import com.github.fennerio.client.text.GoldFlowText;
import com.github.fennerio.init.ModPlushies;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-side tooltip redraw:
 *
 * <ul>
 *   <li>The name (first tooltip line) of the divine gear and the gilded
 *   plushies is drawn in animated {@link GoldFlowText gold-flow}; a trailing
 *   plushie suffix keeps its original style.</li>
 *   <li>The divine spell name inside spell-type and wand-type lines is
 *   gold-flowed as well.</li>
 * </ul>
 *
 * All rendering logic lives in {@link GoldFlowText}; this class only handles
 * tooltip orchestration. Purely cosmetic — never mutates {@code ItemStack}
 * NBT.
 */
@Mod.EventBusSubscriber(modid = "fennerio", value = Dist.CLIENT)
public abstract class TooltipFlowEvents {

    private static final String SPELL_TYPE_KEY = "info.goety.focus.spellType";
    private static final String WAND_TYPE_KEY = "tooltip.goety_revelation.wand_type";
    private static final String DIVINE_NAME_KEY = "spell.goety.divine";

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        // Any throwable is swallowed here, so a failure partway through leaves the lines already
        // replaced in place and the rest untouched.
        try {
            List<Component> tip = event.getToolTip();
            // Only the first line, the item name, is rewritten, and only for the five items listed
            // in isGildedItem.
            if (isGildedItem(event.getItemStack())) {
                if (!tip.isEmpty()) {
                    Component nameLine = tip.get(0);
                    String nameText = nameLine.getString();
                    // Keep the plushie suffix (English or Chinese) out of the gold-flow.
                    String suffix = null;
                    if (nameText.endsWith("Plushie")) suffix = "Plushie";
                    else if (nameText.endsWith("毛绒玩偶")) suffix = "毛绒玩偶";
                    // The length check stops a name that is exactly the suffix from leaving an
                    // empty base; such a name is flowed whole. For example, "Golden Plushie"
                    // splits into "Golden " and "Plushie".
                    if (suffix != null && nameText.length() > suffix.length()) {
                        String base = nameText.substring(0, nameText.length() - suffix.length());
                        tip.set(0, Component.m_237113_("")
                                .m_7220_(GoldFlowText.flowingGold(base))
                                .m_7220_(Component.m_237113_(suffix).m_130948_(nameLine.m_7383_())));
                    } else {
                        tip.set(0, GoldFlowText.flowingGold(nameText));
                    }
                }
            }

            // Every line is scanned, including a name line just replaced; goldFlowLine returns null
            // for lines it leaves alone, so those keep their original object.
            for (int i = 0; i < tip.size(); i++) {
                Component replaced = goldFlowLine(tip.get(i));
                if (replaced != null) {
                    tip.set(i, replaced);
                }
            }
        } catch (Throwable ignored) {
            // Tooltip glyph glitches are cosmetic — never break UI for them.
        }
    }

    private static boolean isGildedItem(ItemStack stack) {
        return stack.m_41720_() == Fennerio.DIVINE_STAFF.get()
                || stack.m_41720_() == Fennerio.DIVINE_CROWN.get()
                || stack.m_41720_() == Fennerio.DIVINE_ROBE.get()
                || stack.m_41720_() == ModPlushies.GOLDEN_PLUSHIE.get().m_5456_()
                || stack.m_41720_() == ModPlushies.YOYEYE_PLUSHIE.get().m_5456_();
    }

    /**
     * Returns a replacement line, or null when the line is not a matching spell-type or wand-type
     * translatable.
     */
    private static Component goldFlowLine(Component line) {
        if (line.m_214077_() instanceof TranslatableContents tc) {
            // Spell-type line — gold-flow the divine spell name argument.
            if (SPELL_TYPE_KEY.equals(tc.m_237508_())
                    && tc.m_237523_().length > 0
                    && isDivineName(tc.m_237523_()[0])) {
                // The argument array is cloned so the contents of the original line are not
                // changed.
                Object[] args = tc.m_237523_().clone();
                // isDivineName has already confirmed that argument 0 is a Component, so the cast
                // holds.
                args[0] = GoldFlowText.flowingGold(((Component) tc.m_237523_()[0]).getString());
                return Component.m_237110_(tc.m_237508_(), args).m_130948_(line.m_7383_());
            }
            // Wand-type line — the divine name may sit deeper among the
            // siblings, so walk them recursively.
            if (WAND_TYPE_KEY.equals(tc.m_237508_()) && !line.m_7360_().isEmpty()) {
                return goldFlowDivineNames(line);
            }
        }
        return null;
    }

    /**
     * Recursively scan {@code component} and replace any divine-name
     * translatable found with gold-flowed text. Components with siblings are
     * copied, so the input isn't mutated.
     */
    private static Component goldFlowDivineNames(Component component) {
        // A divine-name node is replaced whole, so its own siblings are not walked further.
        if (isDivineName(component)) {
            return GoldFlowText.flowingGold(component.getString());
        }
        if (component.m_7360_().isEmpty()) {
            return component;
        }
        MutableComponent copy = component.m_6881_();
        List<Component> siblings = copy.m_7360_();
        List<Component> mapped = new ArrayList<>(siblings.size());
        for (Component sib : siblings) {
            mapped.add(goldFlowDivineNames(sib));
        }
        // The copy's sibling list is refilled in place, keeping the original order.
        siblings.clear();
        siblings.addAll(mapped);
        return copy;
    }

    /**
     * Takes Object because translatable arguments may be of any type; anything that is not a
     * translatable component gives false.
     */
    private static boolean isDivineName(Object arg) {
        if (!(arg instanceof Component c)) return false;
        if (!(c.m_214077_() instanceof TranslatableContents inner)) return false;
        return DIVINE_NAME_KEY.equals(inner.m_237508_());
    }
}
