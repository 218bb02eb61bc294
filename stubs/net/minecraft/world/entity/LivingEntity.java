// Stand-in for Minecraft 1.20.1 LivingEntity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health, lastHurt, speed;
    public float f_20883_, f_20885_, f_20921_, f_20900_, f_20901_, f_20902_;
    public int f_20916_, f_20917_, f_20919_, f_20913_;
    public boolean f_20911_;
    protected boolean f_20899_, f_20890_;
    private int noJumpDelay, useItemRemaining;
    private ItemStack useItem = ItemStack.f_41583_;
    private LivingEntity lastHurtMob;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.m_22297_(type);
        attributes = new AttributeMap(supplier != null ? supplier : m_21183_().m_22265_());
        health = m_21233_();
    }
    /**
     * Holds only max health, knockback resistance and movement speed here; Minecraft also adds
     * armor, armor toughness and Forge attributes such as entity gravity.
     */
    public static AttributeSupplier.Builder m_21183_() { return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_); }
    protected void m_8097_() {}
    public AttributeInstance m_21051_(Attribute a) { return attributes.m_22146_(a); }
    public double m_21133_(Attribute a) { AttributeInstance i = m_21051_(a); return i == null ? a.m_22082_() : i.m_22135_(); }
    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public void m_5634_(float amount) { if (health > 0) m_21153_(health + amount); }
    public boolean m_21224_() { return health <= 0; }
    public boolean m_6084_() { return !m_213877_() && health > 0; }
    public boolean m_6087_() { return !m_213877_(); }
    public MobType m_6336_() { return MobType.f_21640_; }
    public float m_6113_() { return speed; }
    public void m_7910_(float speed) { this.speed = speed; }
    public float m_274460_() { return m_6688_() instanceof Player ? speed * 0.1F : 0.02F; }
    public void m_6862_(boolean jumping) { f_20899_ = jumping; }
    public void m_5616_(float yHeadRot) { f_20885_ = yHeadRot; }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    private static EquipmentSlot slot(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(slot(hand)); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(slot(hand), stack); }
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    public void m_6674_(InteractionHand hand) { if (!f_20911_ || f_20913_ >= 3 || f_20913_ < 0) { f_20913_ = -1; f_20911_ = true; } }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && !m_6117_()) { useItem = stack; usedHand = hand; useItemRemaining = stack.m_41779_(); }
    }
    public boolean m_6117_() { return !useItem.m_41619_(); }
    public void m_21253_() { if (m_6117_()) useItem.m_41674_(m_9236_(), this, useItemRemaining); m_5810_(); }
    public void m_5810_() { useItem = ItemStack.f_41583_; useItemRemaining = 0; }
    /**
     * No use-time check here; Minecraft only reports blocking once the item has been in use for
     * five ticks.
     */
    public boolean m_21254_() { return m_6117_() && useItem.m_41780_() == UseAnim.BLOCK; }

    public boolean m_7292_(MobEffectInstance effect) { return m_147207_(effect, null); }
    /**
     * Effects are never refused here; Minecraft first checks canBeAffected and posts a Forge
     * event.
     */
    public boolean m_147207_(MobEffectInstance effect, Entity source) {
        MobEffectInstance old = activeEffects.putIfAbsent(effect.m_19544_(), effect);
        return old == null || old.m_19558_(effect);
    }
    public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); }
    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }

    public boolean m_6469_(DamageSource source, float amount) {
        if (m_213877_() || m_9236_().f_46443_ || m_21224_()) return false;
        boolean fresh = f_19802_ <= 10;
        if (!fresh && amount <= lastHurt) return false;
        m_6475_(source, fresh ? amount : amount - lastHurt);
        lastHurt = amount;
        if (fresh) { f_19802_ = 20; f_20917_ = f_20916_ = 10; }
        Entity direct = source.m_7640_();
        if (fresh && direct != null) m_147240_(0.4, direct.m_20185_() - m_20185_(), direct.m_20189_() - m_20189_());
        SoundEvent sound = m_21224_() ? m_5592_() : fresh ? m_7975_(source) : null;
        if (sound != null) m_5496_(sound, m_6121_(), (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.2F + 1.0F);
        if (m_21224_()) m_6667_(source);
        return true;
    }
    protected void m_6475_(DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        // Damage goes straight to health here; Minecraft reduces it by armor, enchantments and
        // absorption after the hurt event.
        if (!MinecraftForge.EVENT_BUS.post(event) && event.getAmount() > 0) m_21153_(health - event.getAmount());
    }
    public void m_147240_(double strength, double x, double z) {
        strength *= 1.0 - m_21133_(Attributes.f_22278_);
        if (strength <= 0 || x * x + z * z < 1.0E-10) return;
        f_19812_ = true;
        Vec3 dm = m_20184_(), push = new Vec3(x, 0, z).m_82541_().m_82490_(strength);
        m_20334_(dm.f_82479_ / 2 - push.f_82479_, m_20096_() ? Math.min(0.4, dm.f_82480_ / 2 + strength) : dm.f_82480_, dm.f_82481_ / 2 - push.f_82481_);
    }
    /**
     * Jump boost and the fall-damage-immune tag are ignored here, and no Forge fall event is
     * posted, unlike Minecraft.
     */
    public boolean m_142535_(float distance, float multiplier, DamageSource source) { int damage = (int) Math.ceil((distance - 3.0F) * multiplier); return damage > 0 && m_6469_(source, damage); }
    public void m_6074_() { m_6469_(m_269291_().m_269264_(), Float.MAX_VALUE); }
    public void m_6667_(DamageSource source) { if (!m_213877_() && !f_20890_) { f_20890_ = true; m_9236_().m_7605_(this, (byte) 3); } }
    public LivingEntity m_21214_() { return lastHurtMob; }
    public boolean m_7327_(Entity target) { lastHurtMob = target instanceof LivingEntity l ? l : null; return false; }
    protected SoundEvent m_7975_(DamageSource source) { return null; }
    protected SoundEvent m_5592_() { return null; }
    protected float m_6121_() { return 1.0F; }
    public boolean m_142582_(Entity target) {
        Vec3 from = m_146892_(), d = target.m_146892_().m_82546_(from);
        double len = d.m_82553_();
        // Samples points 0.2 apart against whole blocks; Minecraft ray-casts exact collision
        // shapes, so thin obstacles and gaps can differ.
        for (double t = 0; t < len; t += 0.2) if (blocksMotion(BlockPos.m_274446_(from.m_82549_(d.m_82490_(t / len))))) return false;
        return len <= 128;
    }

    public void m_8119_() {
        super.m_8119_();
        if (m_6117_()) {
            if (m_21120_(usedHand) != useItem) m_5810_();
            else {
                useItem.m_41731_(m_9236_(), this, useItemRemaining);
                if (--useItemRemaining <= 0 && !m_9236_().f_46443_) { m_21008_(usedHand, useItem.m_41671_(m_9236_(), this)); m_5810_(); }
            }
        }
        if (!m_213877_()) m_8107_();
        if (f_20911_ && ++f_20913_ >= 6) { f_20913_ = 0; f_20911_ = false; }
        f_20921_ = f_20911_ ? f_20913_ / 6.0F : 0;
    }
    public void m_6075_() {
        super.m_6075_();
        if (f_20916_ > 0) --f_20916_;
        if (f_19802_ > 0) --f_19802_;
        if (m_21224_() && ++f_20919_ >= 20 && !m_9236_().f_46443_ && !m_213877_()) { m_9236_().m_7605_(this, (byte) 60); m_142687_(RemovalReason.KILLED); }
        activeEffects.values().removeIf(e -> !e.m_19552_(this, () -> {}));
    }
    public void m_8107_() {
        if (noJumpDelay > 0) --noJumpDelay;
        if (m_21224_()) { f_20899_ = false; f_20900_ = f_20902_ = 0; } else if (!m_9236_().f_46443_) m_6140_();
        if (f_20899_ && m_20069_()) m_20256_(m_20184_().m_82520_(0, 0.04, 0));
        else if (f_20899_ && m_20096_() && noJumpDelay == 0) { m_6135_(); noJumpDelay = 10; }
        f_20900_ *= 0.98F; f_20902_ *= 0.98F;
        if (!m_20159_()) m_7023_(new Vec3(f_20900_, f_20901_, f_20902_));
    }
    protected void m_6140_() {}
    protected void m_6135_() { m_20334_(m_20184_().f_82479_, 0.42F * m_20098_(), m_20184_().f_82481_); f_19812_ = true; }
    public void m_7023_(Vec3 input) {
        AttributeInstance g = m_21051_(ForgeMod.ENTITY_GRAVITY.get());
        double gravity = g != null ? g.m_22135_() : 0.08;
        // Ground friction is fixed at 0.546 here; Minecraft uses the block's friction times 0.91,
        // so ice slides farther.
        float friction = m_20069_() ? 0.8F : m_20096_() ? 0.546F : 0.91F;
        m_19920_(m_20069_() ? 0.02F : m_20096_() ? m_6113_() * (0.21600002F / (friction * friction * friction)) : m_274460_(), input);
        m_6478_(MoverType.SELF, m_20184_());
        Vec3 dm = m_20184_();
        double y = dm.f_82480_;
        // Levitation and slow falling are not applied here, unlike Minecraft's travel.
        if (!m_20068_()) y -= m_20069_() ? gravity / 16 : gravity;
        m_20334_(dm.f_82479_ * friction, y * (m_20069_() ? 0.8 : 0.98), dm.f_82481_ * friction);
    }

    public void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", health); tag.m_128405_("HurtTime", f_20916_); tag.m_128405_("DeathTime", f_20919_);
        CompoundTag attrs = new CompoundTag();
        for (AttributeInstance i : attributes.instances()) attrs.m_128347_(i.m_22099_().m_22087_(), i.m_22115_());
        tag.m_128365_("Attributes", attrs);
    }
    public void m_7378_(CompoundTag tag) {
        CompoundTag attrs = tag.m_128469_("Attributes");
        for (AttributeInstance i : attributes.instances()) if (attrs.m_128441_(i.m_22099_().m_22087_())) i.m_22100_(attrs.m_128459_(i.m_22099_().m_22087_()));
        if (tag.m_128441_("Health")) m_21153_(tag.m_128457_("Health"));
        f_20916_ = tag.m_128451_("HurtTime"); f_20919_ = tag.m_128451_("DeathTime");
    }
}
