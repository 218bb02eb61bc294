/*
 * Defines an Aether-loot revive item that, used on an entity tagged as a zombie servant, replaces
 * that target with a Zombie Valkyrie Queen. The queen is the summon already stored for the stack
 * or, if there is none, a new one owned by the player. On a successful spawn the queen gets full
 * health, the target's position, particles and sounds, the target is removed and one item is used
 * up. The parent's interaction result is returned in every case.
 */
package com.github.fennerio.common.items.revive;

import com.Polarice3.Goety.api.entities.IOwned;
import com.Polarice3.Goety.init.ModTags;
import com.Polarice3.Goety.utils.ServerParticleUtil;
import com.aetherteam.aether.client.AetherSoundEvents;
import com.aetherteam.aether.item.AetherItems;
import com.github.fennerio.common.entities.ModEntityType;
import com.github.fennerio.common.entities.ally.ZombieValkyrieQueen;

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

public class ArkenzusCodex extends ReviveServantItem {
    public ArkenzusCodex() {
        super(new Item.Properties().m_41497_(AetherItems.AETHER_LOOT).setNoRepair().m_41487_(1));
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        Level level = player.m_20193_();
        Entity entity;
        // A summon stored for this stack takes priority. Otherwise a new queen is created and
        // owned by the player, so the ownership check below passes for it.
        if (this.getSummon(stack, level) != null) {
            entity = this.getSummon(stack, level);
        } else {
            entity = new ZombieValkyrieQueen(ModEntityType.ZOMBIE_VALKYRIE_QUEEN.get(), level);
            ((IOwned)entity).setTrueOwner(player);
        }
        if (entity instanceof ZombieValkyrieQueen valkyrieQueen){
            if (target.m_6095_().m_204039_(ModTags.EntityTypes.ZOMBIE_SERVANTS)){
                // A stored queen that belongs to someone else is never revived by this player.
                if (valkyrieQueen.getTrueOwner() == player) {
                    valkyrieQueen.m_21153_(valkyrieQueen.m_21233_());
                    valkyrieQueen.m_6034_(target.m_20185_(), target.m_20186_(), target.m_20189_());
                    valkyrieQueen.m_7618_(EntityAnchorArgument.Anchor.EYES, player.m_20182_());
                    // The effects, the removal of the target and the use of the item happen only
                    // if the level accepts the entity.
                    if (level.m_7967_(valkyrieQueen)) {
                        valkyrieQueen.m_21373_();
                        if (level instanceof ServerLevel serverLevel) {
                            // Eight rounds of each of the two particle types are sent around the
                            // queen, only on a server level.
                            for (int i = 0; i < 8; ++i) {
                                ServerParticleUtil.addParticlesAroundSelf(serverLevel, ParticleTypes.f_123759_, valkyrieQueen);
                                ServerParticleUtil.addParticlesAroundSelf(serverLevel, ParticleTypes.f_123762_, valkyrieQueen);
                            }
                        }
                        valkyrieQueen.m_5496_(SoundEvents.f_11913_, 1.0F, 0.5F);
                        valkyrieQueen.m_5496_(AetherSoundEvents.ENTITY_VALKYRIE_QUEEN_INTERACT.get(), 2.0F, 0.5F);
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
