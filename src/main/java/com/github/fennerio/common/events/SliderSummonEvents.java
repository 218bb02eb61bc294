/*
 * Summons a servant through SliderMold when a player right-clicks the structure's center block
 * while holding goety:animation_core. Checks run in order: held item, center block, the full
 * structure via SliderMold.checkBlocks, then completion of the aether:bronze_dungeon advancement.
 * The first failed check stops the handler, and the last two also show the player a translated
 * status message. Only a successful spawn cancels the interaction and consumes one item, and no
 * item is consumed in creative mode.
 */
package com.github.fennerio.common.events;

import com.github.fennerio.common.magic.construct.SliderMold;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "fennerio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SliderSummonEvents {

    /**
     * Advancement the player must have completed; it is looked up by this id in the server's
     * advancement list on every qualifying click.
     */
    private static final ResourceLocation SLIDER_ADVANCEMENT = new ResourceLocation("aether", "bronze_dungeon");

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        ItemStack itemStack = event.getItemStack();

        // Exits when the level flag is set or there is no player, so the spawn and item use happen
        // only past this guard.
        if (level.f_46443_ || player == null) return;

        //检查是否右键点击动画核心
        if (!isAnimationCore(itemStack)) return;

        //检查当前方块是否是中心方块
        BlockState state = level.m_8055_(pos);
        if (!SliderMold.isCenterBlock(state)) return;

        //检查结构是否正确
        if (!SliderMold.checkBlocks(level, pos)) {
            player.m_5661_(Component.m_237115_("info.goety.ritual.structure.fail"), true);
            return;
        }

        //检查成就达成
        if (!hasSliderAdvancement(player)) {
            player.m_5661_(Component.m_237115_("info.goety.research.fail"), true);
            return;
        }

        //召唤滑块领主
        SliderMold sliderMold = new SliderMold();
        // When spawnServant returns false, nothing is cancelled and the item is kept, so the
        // normal block interaction proceeds.
        if (sliderMold.spawnServant(player, itemStack, level, pos)) {
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
            //扣除动画核心（除非创造模式）
            if (!player.m_7500_()) {
                itemStack.m_41774_(1);
            }
        }
    }

    private static boolean hasSliderAdvancement(Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            // An id with no loaded advancement yields null and counts as not earned.
            Advancement advancement = serverPlayer.m_20194_().m_129889_().m_136041_(SLIDER_ADVANCEMENT);
            if (advancement != null) {
                return serverPlayer.m_8960_().m_135996_(advancement).m_8193_();
            }
        }
        // Player objects that are not ServerPlayer always count as lacking the advancement.
        return false;
    }

    private static boolean isAnimationCore(ItemStack stack) {
        // Empty stacks are rejected before the registry lookup.
        if (stack.m_41619_()) return false;
        ResourceLocation itemId = BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_());
        // Matches on the registry id, namespace and path both, rather than on an item class; a
        // null id fails the check.
        return itemId != null && "goety".equals(itemId.m_135827_()) && "animation_core".equals(itemId.m_135815_());
    }
}
