/*
 * Defines an Aether-loot revive item that, used on an entity carrying the Aether fire-mob tag,
 * replaces that target with a Sun Spirit servant. The spirit is the summon already stored for the
 * stack or, if there is none, a new one owned by the player. On a successful spawn the spirit gets
 * full health, the target's position, particles and sounds, the target is removed and one item is
 * used up. The parent's interaction result is returned whether or not this happened.
 */
package com.github.fennerio.common.items.revive;

import com.Polarice3.Goety.api.entities.IOwned;
import com.Polarice3.Goety.utils.ServerParticleUtil;
import com.aetherteam.aether.AetherTags;
import com.aetherteam.aether.client.AetherSoundEvents;
import com.aetherteam.aether.item.AetherItems;
import com.github.fennerio.common.entities.ModEntityType;
import com.github.fennerio.common.entities.ally.SunSpiritServant;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SwollenSun extends ReviveServantItem {
    public SwollenSun() {
        super(new Item.Properties().m_41497_(AetherItems.AETHER_LOOT).setNoRepair().m_41487_(1));
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        Level level = player.m_20193_();
        Entity entity;
        // A stored summon wins over a new spirit, and a new spirit is owned by the player so it
        // passes the ownership check.
        if (this.getSummon(stack, level) != null) {
            entity = this.getSummon(stack, level);
        } else {
            entity = new SunSpiritServant(ModEntityType.SUN_SPIRIT_SERVANT.get(), level);
            ((IOwned)entity).setTrueOwner(player);
        }
        if (entity instanceof SunSpiritServant sunSpirit){
            // Only targets whose type carries the Aether fire-mob tag can be converted.
            if (target.m_6095_().m_204039_(AetherTags.Entities.FIRE_MOB)){
                if (sunSpirit.getTrueOwner() == player) {
                    sunSpirit.m_21153_(sunSpirit.m_21233_());
                    sunSpirit.m_6034_(target.m_20185_(), target.m_20186_(), target.m_20189_());
                    sunSpirit.m_7618_(EntityAnchorArgument.Anchor.EYES, player.m_20182_());
                    // Spawning can fail, and everything after this test depends on it succeeding.
                    if (level.m_7967_(sunSpirit)) {
                        sunSpirit.m_21373_();
                        if (level instanceof ServerLevel serverLevel) {
                            for (int i = 0; i < 8; ++i) {
                                ServerParticleUtil.addParticlesAroundSelf(serverLevel, ParticleTypes.f_123744_, sunSpirit);
                                ServerParticleUtil.addParticlesAroundSelf(serverLevel, ParticleTypes.f_123762_, sunSpirit);
                            }
                        }
                        sunSpirit.m_5496_(SoundEvents.f_11913_, 1.0F, 0.5F);
                        sunSpirit.m_5496_(AetherSoundEvents.ENTITY_SUN_SPIRIT_SHOOT_FIRE.get(), 2.0F, 0.5F);
                        // The target is removed and one item is taken from the stack only after
                        // the spirit is placed, so a failed spawn costs nothing.
                        target.m_146870_();
                        player.m_6674_(hand);
                        stack.m_41774_(1);
                    }
                }
            }
        }

        return super.m_6880_(stack, player, target, hand);
    }
}
