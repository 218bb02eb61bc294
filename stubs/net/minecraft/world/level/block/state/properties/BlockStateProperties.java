// Stand-in for Minecraft 1.20.1 BlockStateProperties.
package net.minecraft.world.level.block.state.properties;

public final class BlockStateProperties {
    public static final BooleanProperty f_61362_ = BooleanProperty.m_61465_("waterlogged");
    public static final IntegerProperty f_61390_ = IntegerProperty.m_61631_("rotation", 0, 15), f_61422_ = IntegerProperty.m_61631_("level", 0, 15);
}
