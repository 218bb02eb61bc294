// Stand-in for Minecraft 1.20.1 MobEffectInstance.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration, amplifier;
    public MobEffectInstance(MobEffect effect, int duration) { this(effect, duration, 0); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this.effect = effect; this.duration = duration; this.amplifier = amplifier; }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) { this(effect, duration, amplifier); }
    public MobEffect m_19544_() { return effect; }
    public int m_19557_() { return duration; }
    public boolean m_19558_(MobEffectInstance o) {
        boolean better = o.amplifier > amplifier || o.amplifier == amplifier && o.duration > duration;
        // Keeps no hidden weaker effect, unlike Minecraft.
        if (better) { amplifier = o.amplifier; duration = o.duration; }
        return better;
    }
    public boolean m_19552_(LivingEntity entity, Runnable onUpdate) {
        if (effect.m_6584_(duration, amplifier)) effect.m_6742_(entity, amplifier);
        // -1 ends at once here; Minecraft treats it as infinite.
        return --duration > 0;
    }
}
