// Stand-in for Minecraft 1.20.1 BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.*;

public class BlockPlaceContext extends UseOnContext {
    private final boolean replaceClicked;
    public BlockPlaceContext(UseOnContext c) {
        super(c.m_43725_(), c.m_43723_(), c.m_43724_(), c.m_43722_(), c.m_43718_());
        replaceClicked = m_43725_().m_8055_(super.m_8083_()).m_247087_();
    }
    public BlockPos m_8083_() { return replaceClicked ? super.m_8083_() : super.m_8083_().m_121945_(m_43719_()); }
    public boolean m_7059_() { return m_43725_().m_8055_(m_8083_()).m_247087_(); }
}
