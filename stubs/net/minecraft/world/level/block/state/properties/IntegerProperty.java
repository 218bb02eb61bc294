// Stand-in for Minecraft 1.20.1 IntegerProperty.
package net.minecraft.world.level.block.state.properties;

import java.util.stream.*;

public class IntegerProperty extends Property<Integer> {
    /**
     * Unlike the real factory, bad ranges aren't rejected.
     */
    protected IntegerProperty(String n, int m, int m2) { super(n, IntStream.rangeClosed(m, m2).boxed().collect(Collectors.toList())); }
    public static IntegerProperty m_61631_(String n, int m, int m2) { return new IntegerProperty(n, m, m2); }
}
