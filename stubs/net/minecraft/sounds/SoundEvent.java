// Stand-in for Minecraft 1.20.1 SoundEvent.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public class SoundEvent {
    private final ResourceLocation location;
    protected SoundEvent(ResourceLocation l) { location = l; }
    public static SoundEvent m_262824_(ResourceLocation id) { return new SoundEvent(id); }
}
