// Stand-in for Minecraft 1.20.1 GameRules.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.server.*;

public class GameRules {
    public static final Key<BooleanValue> f_46140_ = new Key<>(), f_46132_ = new Key<>();
    private final Map<Key<?>, BooleanValue> rules = new HashMap<>();
    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T m_46170_(Key<T> k) { return (T) rules.computeIfAbsent(k, x -> new BooleanValue()); }
    public boolean m_46207_(Key<BooleanValue> k) { return m_46170_(k).value; }
    public static final class Key<T extends Value<T>> {}
    public abstract static class Value<T extends Value<T>> {}
    public static class BooleanValue extends Value<BooleanValue> {
        /**
         * Every rule starts true here; real rules each carry their own default.
         */
        private boolean value = true;
        public boolean m_46223_() { return value; }
        public void m_46246_(boolean v, MinecraftServer s) { value = v; }
    }
}
