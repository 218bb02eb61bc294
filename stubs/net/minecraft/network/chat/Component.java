// Stand-in for Minecraft 1.20.1 Component.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.network.chat.contents.*;

public interface Component {
    ComponentContents m_214077_();
    Style m_7383_();
    List<Component> m_7360_();
    default String getString() { StringBuilder sb = new StringBuilder(m_214077_().text()); for (Component c : m_7360_()) sb.append(c.getString()); return sb.toString(); }
    default MutableComponent m_6881_() { return new MutableComponent(m_214077_(), new ArrayList<>(m_7360_()), m_7383_()); }
    static MutableComponent m_237113_(String t) { return MutableComponent.m_237204_(new LiteralContents(t)); }
    static MutableComponent m_237115_(String k) { return m_237110_(k); }
    static MutableComponent m_237110_(String k, Object... a) { return MutableComponent.m_237204_(new TranslatableContents(k, null, a)); }
    static MutableComponent m_237119_() { return MutableComponent.m_237204_(ComponentContents.f_237124_); }
}
