// Stand-in for Minecraft 1.20.1 DamageSource, typed by key.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final ResourceKey<DamageType> key;
    private final Entity directEntity, causingEntity;
    public DamageSource(ResourceKey<DamageType> key, Entity directEntity, Entity causingEntity) { this.key = key; this.directEntity = directEntity; this.causingEntity = causingEntity; }
    public Entity m_7640_() { return directEntity; }
    public Entity m_7639_() { return causingEntity; }
    public boolean m_269533_(TagKey<DamageType> tag) { return tag.contains(key.m_135782_()); }
}
