package com.github.fennerio.client.text;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.util.Mth;

/**
 * Text whose letters are tinted in gold shades that travel along it over time.
 */
public class GoldFlowText {
    private static final int DARK_GOLD = 0xB8860B;
    private static final int LIGHT_GOLD = 0xFFF0A0;
    // One sweep from dark to light and back takes two seconds.
    private static final long PERIOD_MS = 2000L;
    // Each letter lags this share of a sweep behind the letter before it.
    private static final float LETTER_LAG = 0.08F;

    /**
     * Every letter becomes its own sibling with its own colour; the string of the result is the
     * input text unchanged.
     */
    public static MutableComponent flowingGold(String text) {
        MutableComponent result = Component.m_237113_("");
        float phase = (System.currentTimeMillis() % PERIOD_MS) / (float) PERIOD_MS;
        int letter = 0;
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            i += Character.charCount(codePoint);
            // 0 is dark and 1 light gold; the cosine eases both ways, so the shades loop.
            float shade = 0.5F - 0.5F * Mth.m_14089_((phase - letter++ * LETTER_LAG) * (float) (Math.PI * 2));
            result.m_7220_(Component.m_237113_(new String(Character.toChars(codePoint)))
                    .m_130948_(Style.f_131099_.m_178520_(blend(DARK_GOLD, LIGHT_GOLD, shade))));
        }
        return result;
    }

    private static int blend(int from, int to, float t) {
        int rgb = 0;
        for (int shift = 0; shift <= 16; shift += 8) {
            rgb |= Math.round(Mth.m_14179_(t, from >> shift & 0xFF, to >> shift & 0xFF)) << shift;
        }
        return rgb;
    }
}
