// Stand-in for Minecraft 1.20.1 Mob.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.*;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

/**
 * Runs the goal selectors, navigation and controls on each AI step, but with far less than
 * Minecraft's Mob. Hurting a target deals only the attack damage attribute, with none of
 * Minecraft's knockback or enchantment effects. Interaction skips Minecraft's leash handling.
 * Spawn finalization returns the data unchanged. Saving always writes NoAI and nothing else, while
 * Minecraft writes NoAI only when it is set and also stores equipment and other flags.
 */
public abstract class Mob extends LivingEntity {
    protected int f_21364_;
    protected LookControl f_21365_ = new LookControl(this);
    protected MoveControl f_21342_ = new MoveControl(this);
    protected JumpControl f_21343_ = new JumpControl(this);
    protected PathNavigation f_21344_;
    public final GoalSelector f_21345_ = new GoalSelector(), f_21346_ = new GoalSelector();
    private LivingEntity target;
    private boolean noAi;
    private int ambientSoundTime;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        f_21344_ = m_6037_(level);
        if (level != null && !level.f_46443_) m_8099_();
    }
    public static AttributeSupplier.Builder m_21552_() { return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0); }
    public static EquipmentSlot m_147233_(ItemStack stack) {
        Object item = stack.m_41720_() instanceof BlockItem b ? b.m_40614_() : stack.m_41720_();
        return item instanceof Equipable e ? e.m_40402_() : EquipmentSlot.MAINHAND;
    }
    protected PathNavigation m_6037_(Level level) { return new GroundPathNavigation(this, level); }
    protected void m_8099_() {}
    public MoveControl m_21566_() { return f_21342_; }
    public LookControl m_21563_() { return f_21365_; }
    public JumpControl m_21569_() { return f_21343_; }
    public PathNavigation m_21573_() { return f_21344_; }
    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity target) { this.target = target; }
    public boolean m_21525_() { return noAi; }
    public void m_21557_(boolean noAi) { this.noAi = noAi; }
    public boolean m_6785_(double distanceToClosestPlayer) { return true; }
    public void m_7910_(float speed) { super.m_7910_(speed); f_20902_ = speed; }
    public void m_21564_(float zza) { f_20902_ = zza; }
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData data, CompoundTag tag) { return data; }
    public void m_21373_() { m_9236_().m_7605_(this, (byte) 20); }
    public final InteractionResult m_6096_(Player player, InteractionHand hand) {
        if (!m_6084_()) return InteractionResult.PASS;
        InteractionResult result = m_6071_(player, hand);
        return result.m_19077_() ? result : super.m_6096_(player, hand);
    }
    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public boolean m_7327_(Entity target) {
        super.m_7327_(target);
        return target.m_6469_(m_269291_().m_269333_(this), (float) m_21133_(Attributes.f_22281_));
    }
    public void m_8107_() { if (!noAi) super.m_8107_(); }
    protected final void m_6140_() { f_21346_.m_25373_(); f_21345_.m_25373_(); f_21344_.m_7638_(); m_8024_(); f_21342_.m_8126_(); f_21365_.m_8128_(); f_21343_.m_8124_(); }
    protected void m_8024_() {}
    public void m_6075_() {
        super.m_6075_();
        if (m_6084_() && f_19796_.m_188503_(1000) < ambientSoundTime++) {
            ambientSoundTime = -m_8100_();
            SoundEvent s = m_7515_();
            if (s != null) m_5496_(s, m_6121_(), 1.0F);
        }
    }
    public int m_8100_() { return 80; }
    protected SoundEvent m_7515_() { return null; }
    public void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128379_("NoAI", noAi); }
    public void m_7378_(CompoundTag tag) { super.m_7378_(tag); noAi = tag.m_128471_("NoAI"); }
}
