// Stand-in for Minecraft 1.20.1 Style.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.*;

public record Style(TextColor m_131135_, Set<ChatFormatting> formats) {
    public static final Style f_131099_ = new Style(null, Set.of());
    public Style m_131140_(ChatFormatting f) {
        if (f == ChatFormatting.RESET) return f_131099_;
        if (f.m_126665_() != null) return new Style(TextColor.m_131266_(f.m_126665_()), formats);
        Set<ChatFormatting> s = EnumSet.of(f); s.addAll(formats);
        return new Style(m_131135_, s);
    }
    public Style m_178520_(int r) { return new Style(TextColor.m_131266_(r), formats); }
    /**
     * Flags are merged as a union, so a child style can't switch off a parent's flag as it can in
     * Minecraft.
     */
    public Style m_131146_(Style p) { Set<ChatFormatting> s = new HashSet<>(p.formats); s.addAll(formats); return new Style(m_131135_ != null ? m_131135_ : p.m_131135_, s); }
}
