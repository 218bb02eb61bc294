/*
 * Bucket item whose use handler never swaps out the held stack. It takes the hit result from
 * m_41435_ with source-only fluid clipping and lets Forge's bucket-use event answer first. A
 * source of the bucket's own fluid that the block can yield is drained while the bucket stays as
 * it is. Otherwise the fluid is emptied into the clicked block or into the block beside the
 * clicked face.
 */
package com.github.fennerio.common.items.bucket;

import com.aetherteam.aether.item.miscellaneous.bucket.SkyrootBucketItem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BucketPickup;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.event.ForgeEventFactory;

public class UnboundedWaterBucketItem extends SkyrootBucketItem {
    public UnboundedWaterBucketItem(Item.Properties properties) {
        super(() -> Fluids.f_76193_, properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        BlockHitResult blockHitResult = m_41435_(level, player, ClipContext.Fluid.SOURCE_ONLY);
        // A non-null event result ends the handler at once, skipping both the draining and the
        // emptying below.
        InteractionResultHolder<ItemStack> ret = ForgeEventFactory.onBucketUse(player, level, itemStack, blockHitResult);
        if (ret != null) return ret;
        if (blockHitResult.m_6662_() == HitResult.Type.MISS) {
            return InteractionResultHolder.m_19098_(itemStack);
        }
        if (blockHitResult.m_6662_() != HitResult.Type.BLOCK) {
            return InteractionResultHolder.m_19098_(itemStack);
        }
        BlockPos hitPos = blockHitResult.m_82425_();
        Direction direction = blockHitResult.m_82434_();
        BlockPos facePos = hitPos.m_121945_(direction);
        // The clicked block and the block beside the clicked face must both pass their checks; if
        // either fails, control drops to the final m_19100_ return.
        if (level.m_7966_(player, hitPos) && player.m_36204_(facePos, direction, itemStack)) {
            BlockState hitState = level.m_8055_(hitPos);
            // Picking up water keeps the bucket as it is; any other fluid is left in place
            if (hitState.m_60819_().m_76152_() == this.getFluid() && hitState.m_60734_() instanceof BucketPickup) {
                ItemStack pickedUp = ((BucketPickup) hitState.m_60734_()).m_142598_(level, hitPos, hitState);
                // An empty result from m_142598_ means nothing was drained, so control falls
                // through to emptying instead.
                if (!pickedUp.m_41619_()) {
                    SoundEvent pickupSound = ((BucketPickup) hitState.m_60734_()).getPickupSound(hitState).orElse(null);
                    if (pickupSound != null) {
                        player.m_5496_(pickupSound, 1.0F, 1.0F);
                    }

                    level.m_142346_(player, GameEvent.f_157816_, hitPos);
                    // pickedUp is discarded and the held stack is returned unchanged, so draining
                    // never turns this bucket into a filled one.
                    return InteractionResultHolder.m_19090_(itemStack);
                }
            }

            // Example: clicking the top face of a block at (0, 64, 0) that cannot hold fluid
            // places at (0, 65, 0).
            BlockPos placePos = canBlockContainFluid(level, hitPos, hitState) ? hitPos : facePos;
            if (this.emptyContents(player, level, placePos, blockHitResult, itemStack)) {
                player.m_36246_(Stats.f_12982_.m_12902_(this));
                return InteractionResultHolder.m_19090_(itemStack);
            }
        }
        return InteractionResultHolder.m_19100_(itemStack);
    }
}
