// Stand-in for Minecraft 1.20.1 Player; useItemOn, messages and awardedStats are stand-in helpers.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stat;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public final List<Component> messages = new ArrayList<>();
    public final List<Stat<?>> awardedStats = new ArrayList<>();

    private final String name;
    protected Player(Level level, String name) { super(EntityType.f_20532_, level); this.name = name; }
    public Component m_7755_() { return Component.m_237113_(name); }
    public static AttributeSupplier.Builder m_36340_() { return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1); }
    public Abilities m_150110_() { return abilities; }
    public boolean m_7500_() { return abilities.f_35937_; }
    /**
     * Spectator is fixed to false here, whereas in the game it follows the player's game mode.
     */
    public boolean m_5833_() { return false; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public void m_36246_(Stat<?> stat) { awardedStats.add(stat); }
    /**
     * Messages are only collected in the list here, whereas the game sends them to the player's
     * chat or action bar.
     */
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }
    /**
     * This always returns true and ignores its arguments, whereas the game answers from whether
     * the player may build and from the stack's adventure-mode tags.
     */
    public boolean m_36204_(BlockPos pos, Direction face, ItemStack stack) { return true; }
    public void m_36384_(boolean sprinting) { m_5810_(); m_9236_().m_7605_(this, (byte) 30); }
    public SoundSource m_5720_() { return SoundSource.PLAYERS; }
    public void m_8119_() { super.m_8119_(); cooldowns.m_41518_(); }
    public void m_6083_() { if (!m_9236_().f_46443_ && m_6144_() && m_20159_()) { m_8127_(); m_20260_(false); } else super.m_6083_(); }
    public InteractionResult m_36157_(Entity entity, InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        InteractionResult result = entity.m_6096_(this, hand);
        if (result.m_19077_() || stack.m_41619_() || !(entity instanceof LivingEntity living)) return result;
        return stack.m_41647_(this, living, hand);
    }
    public InteractionResult useItemOn(BlockPos pos, Direction face, InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), face, pos, false);
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(this, hand, pos, hit);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        if (!(m_6144_() && !stack.m_41619_())) {
            InteractionResult result = m_9236_().m_8055_(pos).m_60664_(m_9236_(), this, hand, hit);
            if (result.m_19077_()) return result;
        }
        return stack.m_41619_() ? InteractionResult.PASS : stack.m_41661_(new UseOnContext(this, hand, hit));
    }
}
