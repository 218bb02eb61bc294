// Stand-in for Minecraft 1.20.1 Entity; levelTick is a helper.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityMountEvent;

public abstract class Entity {
    private static int nextId;
    private final int id = ++nextId;
    private final EntityType<?> type;
    private final Level level;
    public float f_19789_;
    private Vec3 position = Vec3.f_82478_, deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    private AABB bb;
    private EntityDimensions dimensions;
    private boolean onGround, noGravity, shiftKeyDown, inWater;
    public boolean f_19862_, f_19863_, f_19812_, f_19794_;
    public int f_19797_, f_19802_;
    public final RandomSource f_19796_ = RandomSource.m_216327_();
    protected final SynchedEntityData f_19804_;
    protected UUID f_19820_ = UUID.randomUUID();
    private RemovalReason removalReason;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private CompoundTag persistentData;
    private Component customName;

    public Entity(EntityType<?> type, Level level) {
        this.type = type; this.level = level;
        this.dimensions = type.m_20680_();
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        this.m_6034_(0, 0, 0);
    }
    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);
    public SynchedEntityData m_20088_() { return f_19804_; }
    public EntityType<?> m_6095_() { return type; }
    public int m_19879_() { return id; }
    public UUID m_20148_() { return f_19820_; }
    public Level m_9236_() { return level; }
    public Level m_20193_() { return level; }
    public MinecraftServer m_20194_() { return level.m_7654_(); }
    public DamageSources m_269291_() { return level.m_269111_(); }
    public RandomSource m_217043_() { return f_19796_; }
    public Component m_7755_() { return customName != null ? customName : Component.m_237115_("entity." + String.valueOf(EntityType.m_20613_(type)).replace(':', '.')); }
    public boolean m_8077_() { return customName != null; }
    public Component m_7770_() { return customName; }
    public void m_6593_(Component name) { customName = name; }
    public boolean m_142038_() { return false; }
    public CompoundTag getPersistentData() { return persistentData == null ? persistentData = new CompoundTag() : persistentData; }

    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public Vec3 m_20182_() { return position; }
    public BlockPos m_20183_() { return BlockPos.m_274446_(position); }
    public float m_20192_() { return dimensions.f_20378_ * 0.85F; }
    public double m_20188_() { return position.f_82480_ + m_20192_(); }
    /**
     * The partial tick is ignored here, unlike Minecraft, which interpolates the eye position
     * between the previous and the current tick.
     */
    public Vec3 m_20299_(float partial) { return m_146892_(); }
    public Vec3 m_146892_() { return new Vec3(m_20185_(), m_20188_(), m_20189_()); }
    public double m_20227_(double scale) { return position.f_82480_ + m_20206_() * scale; }
    public float m_20205_() { return dimensions.f_20377_; }
    public float m_20206_() { return dimensions.f_20378_; }
    public AABB m_20191_() { return bb; }
    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); bb = dimensions.m_20384_(x, y, z); }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z); m_146922_(yRot); m_146926_(xRot);
    }
    public void m_20035_(BlockPos pos, float yRot, float xRot) { m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yRot, xRot); }
    public void m_6021_(double x, double y, double z) { m_7678_(x, y, z, yRot, xRot); passengers.forEach(this::m_7332_); }
    public EntityDimensions m_6972_(Pose pose) { return type.m_20680_(); }
    /**
     * Always uses the standing pose here; Minecraft refreshes to the entity's current pose and
     * posts a Forge size event.
     */
    public void m_6210_() { dimensions = m_6972_(Pose.STANDING); m_6034_(m_20185_(), m_20186_(), m_20189_()); }

    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float yRot) { if (Float.isFinite(yRot)) this.yRot = yRot; }
    public void m_146926_(float xRot) { if (Float.isFinite(xRot)) this.xRot = Math.max(-90, Math.min(90, xRot)); }
    public void m_5616_(float yHeadRot) {}
    public Vec3 m_20252_(float partial) {
        double f = Math.toRadians(m_146909_()), g = Math.toRadians(-m_146908_());
        return new Vec3(Math.sin(g) * Math.cos(f), -Math.sin(f), Math.cos(g) * Math.cos(f));
    }
    public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        Vec3 from = anchor == EntityAnchorArgument.Anchor.EYES ? m_146892_() : position, d = target.m_82546_(from);
        m_146926_((float) -Math.toDegrees(Math.atan2(d.f_82480_, Math.sqrt(d.f_82479_ * d.f_82479_ + d.f_82481_ * d.f_82481_))));
        // Yaw is not wrapped here, so a target at dx -1, dz -0.0001 gives about -270; Minecraft
        // wraps yaw into -180..180.
        m_146922_((float) Math.toDegrees(Math.atan2(d.f_82481_, d.f_82479_)) - 90.0F);
        m_5616_(yRot);
    }
    public Direction m_6350_() { return Direction.m_122364_(m_146908_()); }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 v) { deltaMovement = v; }
    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public void m_5997_(double x, double y, double z) { deltaMovement = deltaMovement.m_82520_(x, y, z); f_19812_ = true; }
    public boolean m_20096_() { return onGround; }
    public void m_6853_(boolean onGround) { this.onGround = onGround; }
    public boolean m_20068_() { return noGravity; }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    /**
     * Always 1 here; Minecraft reads the jump factor of the block at or below the feet, which
     * honey lowers.
     */
    protected float m_20098_() { return 1.0F; }
    public void m_19920_(float amount, Vec3 input) {
        double len = input.m_82556_();
        if (len < 1.0E-7) return;
        Vec3 v = (len > 1 ? input.m_82541_() : input).m_82490_(amount);
        double s = Math.sin(Math.toRadians(yRot)), c = Math.cos(Math.toRadians(yRot));
        deltaMovement = deltaMovement.m_82520_(v.f_82479_ * c - v.f_82481_ * s, v.f_82480_, v.f_82481_ * c + v.f_82479_ * s);
    }
    public void m_6478_(MoverType type, Vec3 move) {
        if (f_19794_) { m_6034_(m_20185_() + move.f_82479_, m_20186_() + move.f_82480_, m_20189_() + move.f_82481_); return; }
        // Clips Y, then X, then Z here; Minecraft clips Y first and then whichever horizontal axis
        // moves farther, and also steps up.
        double dy = clip(bb, 1, move.f_82480_), dx = clip(bb.m_82386_(0, dy, 0), 0, move.f_82479_), dz = clip(bb.m_82386_(dx, dy, 0), 2, move.f_82481_);
        f_19862_ = dx != move.f_82479_ || dz != move.f_82481_;
        f_19863_ = dy != move.f_82480_;
        onGround = f_19863_ && move.f_82480_ < 0;
        m_6034_(m_20185_() + dx, m_20186_() + dy, m_20189_() + dz);
        if (onGround) { if (f_19789_ > 0) m_142535_(f_19789_, 1.0F, m_269291_().m_268989_()); f_19789_ = 0; }
        else if (dy < 0) f_19789_ -= (float) dy;
        deltaMovement = new Vec3(dx != move.f_82479_ ? 0 : deltaMovement.f_82479_, f_19863_ ? 0 : deltaMovement.f_82480_, dz != move.f_82481_ ? 0 : deltaMovement.f_82481_);
    }
    private double clip(AABB box, int axis, double d) {
        if (d == 0) return 0;
        double[] min = {box.f_82288_, box.f_82289_, box.f_82290_}, max = {box.f_82291_, box.f_82292_, box.f_82293_}, lo = min.clone(), hi = max.clone();
        if (d > 0) hi[axis] += d; else lo[axis] += d;
        for (int x = (int) Math.floor(lo[0]); x < hi[0]; x++) for (int y = (int) Math.floor(lo[1]); y < hi[1]; y++) for (int z = (int) Math.floor(lo[2]); z < hi[2]; z++) {
            int p = axis == 0 ? x : axis == 1 ? y : z;
            // Any block with a non-empty collision shape stops motion as a whole unit cube here,
            // whereas Minecraft clips against the exact shapes, so slabs and fences differ.
            if (!blocksMotion(new BlockPos(x, y, z))) continue;
            if (d > 0 && p >= max[axis] - 1.0E-7) d = Math.min(d, p - max[axis]);
            else if (d < 0 && p + 1 <= min[axis] + 1.0E-7) d = Math.max(d, p + 1 - min[axis]);
        }
        return d;
    }
    protected boolean blocksMotion(BlockPos pos) { BlockState s = level.m_8055_(pos); return !s.m_60795_() && !s.m_60812_(level, pos).m_83281_(); }
    public boolean m_142535_(float distance, float multiplier, DamageSource source) { return false; }

    public void m_8119_() { m_6075_(); }
    public void m_6075_() {
        // Only the fluid at the feet block counts here; Minecraft tests the water tag over the
        // bounding box and also pushes the entity.
        inWater = level.m_6425_(m_20183_()).m_76152_() == Fluids.f_76193_;
        // Fixed at -128 here; Minecraft discards below the level's minimum build height minus 64.
        if (m_20186_() < -128) m_146870_();
    }
    public void levelTick() {
        ++f_19797_;
        if (vehicle != null) m_6083_(); else m_8119_();
        for (Entity p : new ArrayList<>(passengers)) if (!p.m_213877_() && p.vehicle == this) p.levelTick();
    }
    public boolean m_20069_() { return inWater; }
    public boolean isInFluidType() { return inWater; }
    public boolean m_6087_() { return false; }
    public boolean m_20145_() { return false; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean down) { shiftKeyDown = down; }
    public boolean m_6047_() { return shiftKeyDown; }
    public boolean m_7307_(Entity other) { return false; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public void m_6074_() { m_142687_(RemovalReason.KILLED); }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    public void m_142687_(RemovalReason reason) { if (removalReason == null) removalReason = reason; m_20153_(); m_8127_(); }
    public boolean m_213877_() { return removalReason != null; }
    public boolean m_6084_() { return !m_213877_(); }

    public double m_20280_(Entity e) { return m_20275_(e.m_20185_(), e.m_20186_(), e.m_20189_()); }
    public double m_20275_(double x, double y, double z) { double dx = m_20185_() - x, dy = m_20186_() - y, dz = m_20189_() - z; return dx * dx + dy * dy + dz * dz; }
    public float m_20270_(Entity e) { return (float) Math.sqrt(m_20280_(e)); }

    public boolean m_20329_(Entity vehicle) {
        for (Entity v = vehicle; v != null; v = v.vehicle) if (v == this) return false;
        if (vehicle == this.vehicle || !vehicle.passengers.isEmpty() || MinecraftForge.EVENT_BUS.post(new EntityMountEvent(this, vehicle, level, true))) return false;
        m_8127_();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        vehicle.m_7332_(this);
        return true;
    }
    public void m_8127_() {
        Entity old = vehicle;
        if (old == null || MinecraftForge.EVENT_BUS.post(new EntityMountEvent(this, old, level, false))) return;
        vehicle = null;
        old.passengers.remove(this);
    }
    public void m_20153_() { new ArrayList<>(passengers).forEach(Entity::m_8127_); }
    public boolean m_20160_() { return !passengers.isEmpty(); }
    public boolean m_20159_() { return vehicle != null; }
    public Entity m_20202_() { return vehicle; }
    public Entity m_146895_() { return passengers.isEmpty() ? null : passengers.get(0); }
    public LivingEntity m_6688_() { return null; }
    public double m_6048_() { return m_20206_() * 0.75; }
    public void m_7332_(Entity p) { p.m_6034_(m_20185_(), m_20186_() + m_6048_(), m_20189_()); }
    public void m_6083_() { m_20256_(Vec3.f_82478_); m_8119_(); if (vehicle != null) vehicle.m_7332_(this); }

    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }
    public void m_5496_(SoundEvent sound, float volume, float pitch) { level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, m_5720_(), volume, pitch); }
    public void m_216990_(SoundEvent sound) { m_5496_(sound, 1.0F, 1.0F); }
    public ItemEntity m_19983_(ItemStack stack) {
        // No pickup delay is set here, unlike Minecraft, which gives dropped items the default
        // pickup delay.
        if (stack.m_41619_() || level.f_46443_) return null;
        ItemEntity item = new ItemEntity(level, m_20185_(), m_20186_(), m_20189_(), stack);
        level.m_7967_(item);
        return item;
    }

    public CompoundTag m_20240_(CompoundTag tag) {
        // These flat keys differ from Minecraft, which saves Pos, Motion and Rotation as lists, so
        // saved tags do not carry across.
        tag.m_128347_("PosX", m_20185_()); tag.m_128347_("PosY", m_20186_()); tag.m_128347_("PosZ", m_20189_());
        tag.m_128347_("MotionX", deltaMovement.f_82479_); tag.m_128347_("MotionY", deltaMovement.f_82480_); tag.m_128347_("MotionZ", deltaMovement.f_82481_);
        tag.m_128350_("YRot", yRot); tag.m_128350_("XRot", xRot); tag.m_128350_("FallDistance", f_19789_);
        tag.m_128379_("OnGround", onGround); tag.m_128379_("NoGravity", noGravity); tag.m_128362_("UUID", f_19820_);
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
        // Saved as plain text here; Minecraft stores the custom name as JSON component text.
        if (customName != null) tag.m_128359_("CustomName", customName.getString());
        m_7380_(tag);
        return tag;
    }
    public void m_20258_(CompoundTag tag) {
        m_20334_(tag.m_128459_("MotionX"), tag.m_128459_("MotionY"), tag.m_128459_("MotionZ"));
        m_7678_(tag.m_128459_("PosX"), tag.m_128459_("PosY"), tag.m_128459_("PosZ"), tag.m_128457_("YRot"), tag.m_128457_("XRot"));
        f_19789_ = tag.m_128457_("FallDistance"); onGround = tag.m_128471_("OnGround"); noGravity = tag.m_128471_("NoGravity");
        if (tag.m_128403_("UUID")) f_19820_ = tag.m_128342_("UUID");
        if (tag.m_128441_("ForgeData")) persistentData = tag.m_128469_("ForgeData").m_6426_();
        if (tag.m_128441_("CustomName")) customName = Component.m_237113_(tag.m_128461_("CustomName"));
        m_7378_(tag);
    }

    public enum RemovalReason { KILLED, DISCARDED }
}
