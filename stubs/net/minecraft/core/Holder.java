// Stand-in for Minecraft 1.20.1 Holder.
package net.minecraft.core;

import net.minecraft.resources.*;
import net.minecraft.tags.*;

public interface Holder<T> {
    T m_203334_();
    boolean m_203656_(TagKey<T> tag);
    record Reference<T>(ResourceKey<T> key, T m_203334_) implements Holder<T> {
        /**
         * Checks tag files on the classpath here, unlike Minecraft, which checks the tags bound to
         * the holder.
         */
        public boolean m_203656_(TagKey<T> t) { return t.contains(key.m_135782_()); }
    }
}
