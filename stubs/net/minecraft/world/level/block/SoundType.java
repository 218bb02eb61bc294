// Stand-in for Minecraft 1.20.1 SoundType.
package net.minecraft.world.level.block;

import net.minecraft.resources.*;
import net.minecraft.sounds.*;

public class SoundType {
    public static final SoundType f_56745_ = new SoundType("wool"), f_56742_ = new SoundType("stone");
    private final SoundEvent placeSound;
    private SoundType(String m) { placeSound = SoundEvent.m_262824_(new ResourceLocation("block." + m + ".place")); }
    public SoundEvent m_56777_() { return placeSound; }
}
