// Stand-in for Minecraft 1.20.1 BooleanProperty.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class BooleanProperty extends Property<Boolean> {
    protected BooleanProperty(String n) { super(n, List.of(true, false)); }
    public static BooleanProperty m_61465_(String n) { return new BooleanProperty(n); }
}
