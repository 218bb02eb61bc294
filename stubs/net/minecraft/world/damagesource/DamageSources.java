// Stand-in for Minecraft 1.20.1 DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

public class DamageSources {
    private static DamageSource source(String id, Entity direct, Entity causing) {
        return new DamageSource(ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("damage_type")), new ResourceLocation(id)), direct, causing);
    }
    public DamageSource m_269264_() { return source("generic_kill", null, null); }
    public DamageSource m_268989_() { return source("fall", null, null); }
    public DamageSource m_269333_(LivingEntity mob) { return source("mob_attack", mob, mob); }
    public DamageSource m_269104_(Entity projectile, Entity owner) { return source("thrown", projectile, owner); }
    public DamageSource m_269418_(Entity arrow, Entity owner) { return source("arrow", arrow, owner); }
}
