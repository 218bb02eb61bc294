/*
 * Checks the mod's items and blocks in a TestGame level: the unbounded water bucket, reviving
 * servants with the codex and the swollen sun, divine curios, spawn eggs, plushie blocks and the
 * eternal night beacon. The static helpers are shared: hold puts a fresh one-item stack in the
 * main hand and returns that same instance so tests can watch its count, mob spawns at y 64, all
 * searches the ALL box, and place uses the held item on a neighbour of the target spot.
 * assertRevived bundles the checks both revive items must pass.
 */
package com.github.fennerio;

import static org.junit.jupiter.api.Assertions.*;

import com.Polarice3.Goety.api.entities.IOwned;
import com.Polarice3.Goety.init.ModSounds;
import com.Polarice3.Goety.utils.CuriosFinder;
import com.aetherteam.aether.item.AetherItems;
import com.github.fennerio.common.blocks.PlushieBlock;
import com.github.fennerio.common.blocks.entities.EternalNightBeaconBlockEntity;
import com.github.fennerio.common.blocks.entities.PlushieBlockEntity;
import com.github.fennerio.common.entities.ModEntityType;
import com.github.fennerio.common.entities.ally.SunSpiritServant;
import com.github.fennerio.common.entities.ally.ZombieValkyrieQueen;
import com.github.fennerio.common.items.divine.DivineCrownItem;
import com.github.fennerio.common.items.divine.DivineRobeItem;
import com.github.fennerio.init.ModBlockEntities;
import com.github.fennerio.init.ModPlushies;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.Arrays;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource.BufferSource;
import net.minecraft.client.renderer.blockentity.BeaconRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

class ItemsBlocksTest {
    static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    /**
     * Spans x and z from -32 to 32 and y from 0 to 128; every entity lookup here goes through it,
     * so spawns must stay inside.
     */
    static final AABB ALL = new AABB(-32, 0, -32, 32, 128, 32);

    static ItemStack hold(Player player, Item item) {
        ItemStack stack = new ItemStack(item);
        player.m_21008_(HAND, stack);
        return stack;
    }

    static <T extends Entity> List<T> all(ServerLevel level, Class<T> type) {
        return level.m_45976_(type, ALL);
    }

    static <T extends Mob> T mob(ServerLevel level, EntityType<T> type, double x, double z) {
        T mob = type.m_20615_(level);
        mob.m_6034_(x, 64, z);
        level.m_7967_(mob);
        return mob;
    }

    static boolean daylight(ServerLevel level) {
        return level.m_46469_().m_46207_(GameRules.f_46140_);
    }

    /**
     * Uses the held item on pos.m_7495_() against its UP face and hands back pos, the spot where
     * the placed block or entity is then looked for.
     */
    static BlockPos place(ServerPlayer player, Item item, BlockPos pos) {
        hold(player, item);
        player.useItemOn(pos.m_7495_(), Direction.UP, HAND);
        return pos;
    }

    /**
     * The player is made in the target's own level so the servant appears there too; the checks
     * expect exactly one servant of the class, on the target's exact position, with m_21223_ equal
     * to m_21233_, owned by this player through IOwned, m_213877_ true for the target and the one
     * held item used up.
     */
    static <T extends LivingEntity> void assertRevived(Item item, LivingEntity target, Class<T> servant) {
        ServerLevel level = (ServerLevel) target.m_9236_();
        ServerPlayer player = TestGame.player(level);
        ItemStack stack = hold(player, item);
        player.m_36157_(target, HAND);
        List<T> revived = all(level, servant);
        assertEquals(1, revived.size());
        T mob = revived.get(0);
        assertEquals(target.m_20182_(), mob.m_20182_());
        assertEquals(mob.m_21233_(), mob.m_21223_());
        assertSame(player, ((IOwned) mob).getTrueOwner());
        assertTrue(target.m_213877_());
        assertTrue(stack.m_41619_());
    }

    @Test
    void unboundedWaterBucketPlacesAndDrainsWater() {
        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);
        player.m_146926_(90.0F);
        ItemStack bucket = hold(player, Fennerio.UNBOUNDED_WATER_BUCKET.get());
        BlockPos pos = new BlockPos(0, 64, 0);
        // Each use must return the held stack itself: the first puts Blocks.f_49990_ at (0, 64,
        // 0), the second clears it, and the stack keeps a count of one.
        assertSame(bucket, bucket.m_41682_(level, player, HAND).m_19095_());
        assertSame(Blocks.f_49990_, level.m_8055_(pos).m_60734_());
        assertSame(bucket, bucket.m_41682_(level, player, HAND).m_19095_());
        assertTrue(level.m_8055_(pos).m_60795_());
        assertSame(bucket, player.m_21120_(HAND));
        assertEquals(1, bucket.m_41613_());
        // With Blocks.f_49991_ at the spot, a use must leave that block in place.
        level.m_46597_(pos, Blocks.f_49991_.m_49966_());
        bucket.m_41682_(level, player, HAND);
        assertSame(Blocks.f_49991_, level.m_8055_(pos).m_60734_());
    }

    @Test
    void arkenzusCodexRevivesQueenOnZombieServant() {
        assertRevived(Fennerio.ARKENZUS_CODEX.get(), mob(TestGame.level(), EntityType.f_20501_, 3.5, 2.5), ZombieValkyrieQueen.class);
    }

    @Test
    void swollenSunRevivesSunSpiritOnFireMob() {
        assertRevived(Fennerio.SWOLLEN_SUN.get(), mob(TestGame.level(), EntityType.f_20551_, -2.5, 3.5), SunSpiritServant.class);
    }

    @Test
    void divineCuriosAreWornOnePerStackAsAetherLoot() {
        ServerPlayer player = TestGame.player(TestGame.level());
        // Each of the three must be an ICurioItem with a stack limit of one and AETHER_LOOT, and
        // must fit a worn slot; the message names the item that failed.
        for (Item item : List.of(Fennerio.DIVINE_CROWN.get(), Fennerio.DIVINE_ROBE.get(), Fennerio.AETHER_ACCESS_RING.get())) {
            ItemStack stack = new ItemStack(item);
            assertInstanceOf(ICurioItem.class, item);
            assertEquals(1, stack.m_41741_());
            assertEquals(AetherItems.AETHER_LOOT, stack.m_41791_());
            assertTrue(CuriosApi.getWorn(player).add(stack), item.toString());
        }
        assertTrue(CuriosFinder.hasCurio(player, s -> s.m_41720_() instanceof DivineCrownItem));
        assertTrue(CuriosFinder.hasCurio(player, s -> s.m_41720_() instanceof DivineRobeItem));
    }

    @Test
    void servantSpawnEggsSpawnTheirEntityTypes() {
        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);
        int eggs = 0;
        for (Item item : BuiltInRegistries.f_257033_) {
            ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(item);
            // Only the mod's own spawn eggs count, and the entity id is the egg's path with
            // _spawn_egg removed, so slider_spawn_egg maps to slider in the mod's namespace.
            if (!(item instanceof SpawnEggItem) || !id.m_135827_().equals(Fennerio.MODID)) continue;
            EntityType<?> type = BuiltInRegistries.f_256780_.m_7745_(Fennerio.location(id.m_135815_().replace("_spawn_egg", "")));
            // Each egg gets its own column: eggs runs from 0 to 12, so x goes from -6 to 6 and no
            // two spawns share a block.
            BlockPos pos = new BlockPos(eggs - 6, 63, 5);
            // place receives pos.m_7494_() and clicks its m_7495_() neighbour, and the entity is
            // then looked for at pos.m_7494_().
            place(player, item, pos.m_7494_());
            assertTrue(all(level, Entity.class).stream().anyMatch(e -> e.m_6095_() == type && e.m_20183_().equals(pos.m_7494_())), id.toString());
            eggs++;
        }
        // Exactly thirteen eggs must be found, so adding or removing a servant egg means changing
        // this count.
        assertEquals(13, eggs);
    }

    @Test
    void plushiesFaceSixteenStepsWaterlogSqueezeAndAreWorn() {
        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);
        player.m_146922_(100.0F);
        // After m_146922_(100.0F) the plushie must take ROTATION 4, and the later asserts fit a
        // 16-step ring: a quarter turn adds 4 to give 8, and a FRONT_BACK mirror gives 16 - 4 =
        // 12.
        BlockPos pos = place(player, ModPlushies.GOLDEN_PLUSHIE.get().m_5456_(), new BlockPos(2, 64, 0));
        BlockState state = level.m_8055_(pos);
        assertEquals(4, state.m_61143_(PlushieBlock.ROTATION));
        assertFalse(state.m_61143_(PlushieBlock.WATERLOGGED));
        assertEquals(8, state.m_60717_(Rotation.CLOCKWISE_90).m_61143_(PlushieBlock.ROTATION));
        assertEquals(12, state.m_60715_(Mirror.FRONT_BACK).m_61143_(PlushieBlock.ROTATION));

        BlockPos wet = new BlockPos(-2, 64, 0);
        level.m_46597_(wet, Blocks.f_49990_.m_49966_());
        // Placing into the Blocks.f_49990_ state must mark the plushie WATERLOGGED.
        place(player, ModPlushies.YOYEYE_PLUSHIE.get().m_5456_(), wet);
        assertTrue(level.m_8055_(wet).m_61143_(PlushieBlock.WATERLOGGED));

        // With ItemStack.f_41583_ in hand, a use must record the squeeze sound and the game event,
        // and squeeze must read 1 after five ticks and fall back to 0 after five more.
        player.m_21008_(HAND, ItemStack.f_41583_);
        player.useItemOn(pos, Direction.UP, HAND);
        assertTrue(level.sounds.contains(ModSounds.PLUSHIE_SQUEEZE.get()));
        assertTrue(level.gameEvents.contains(GameEvent.f_223702_));
        PlushieBlockEntity plushie = (PlushieBlockEntity) level.m_7702_(pos);
        level.runTicks(5);
        assertEquals(1.0F, plushie.squeeze, 1.0E-5F);
        level.runTicks(5);
        assertEquals(0.0F, plushie.squeeze, 1.0E-5F);

        ItemStack item = new ItemStack(ModPlushies.GOLDEN_PLUSHIE.get());
        // The same item must also go to EquipmentSlot.HEAD and fit a worn curio slot.
        assertEquals(EquipmentSlot.HEAD, Mob.m_147233_(item));
        assertInstanceOf(ICurioItem.class, item.m_41720_());
        assertTrue(CuriosApi.getWorn(player).add(item));
    }

    @Test
    void eternalNightBeaconKeepsNightAndGivesDaylightBack() {
        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);
        BlockPos pos = place(player, Fennerio.ETERNAL_NIGHT_BEACON_ITEM.get(), new BlockPos(3, 64, 3));
        BlockState state = level.m_8055_(pos);
        assertEquals(15, state.m_60791_());
        BufferSource beam = new BufferSource();
        // One m_6922_ call on the renderer built for ETERNAL_NIGHT_BEACON must draw under
        // BeaconRenderer.f_112102_, and the first drawn colour's three components must equal
        // DyeColor.BLACK's.
        BlockEntityRenderers.create(ModBlockEntities.ETERNAL_NIGHT_BEACON.get()).m_6922_((EternalNightBeaconBlockEntity) level.m_7702_(pos), 0, new PoseStack(), beam, 15728880, 0);
        assertArrayEquals(DyeColor.BLACK.m_41068_(), Arrays.copyOf(beam.drawn(BeaconRenderer.f_112102_).get(0).color, 3));
        level.m_8615_(25000L);
        level.runTicks(20);
        // 42000 is 25000 rounded down to a multiple of 24000, plus 18000; twenty ticks must bring
        // the time there and keep the daylight rule off.
        assertEquals(24000L + 18000L, level.m_46468_());
        assertFalse(daylight(level));
        // After m_7471_ at the beacon's position the daylight rule must read true again.
        level.m_7471_(pos, false);
        assertTrue(daylight(level));
    }

    @Test
    void reviveNeedsTaggedTargetAndOwnerAndBringsBackTheStoredServant() {
        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);
        ZombieValkyrieQueen queen = mob(level, ModEntityType.ZOMBIE_VALKYRIE_QUEEN.get(), 4, 4);
        queen.setTrueOwner(player);
        queen.m_6593_(Component.m_237113_("Brunhild"));
        queen.m_6667_(level.m_269111_().m_269264_());
        queen.m_146870_();
        // After m_6667_ and m_146870_ on the owned, named queen, the first item entity in ALL is
        // expected to hold the codex; both players then hold that one stack, so every use below
        // acts on it.
        ItemStack codex = all(level, ItemEntity.class).get(0).m_32055_();
        player.m_21008_(HAND, codex);

        Mob blaze = mob(level, EntityType.f_20551_, 2.5, 2.5);
        // Neither the owner's use on the f_20551_ mob nor the other player's use on a zombie may
        // remove a target or spend the codex.
        player.m_36157_(blaze, HAND);
        ServerPlayer other = TestGame.player(level);
        Zombie zombie = mob(level, EntityType.f_20501_, -4.5, -4.5);
        other.m_21008_(HAND, codex);
        other.m_36157_(zombie, HAND);
        assertFalse(blaze.m_213877_() || zombie.m_213877_());
        assertEquals(1, codex.m_41613_());

        // Only the owner on the zombie succeeds: the queen returns with her stored name at the
        // zombie's spawn point and the codex is used up.
        player.m_21008_(HAND, codex);
        player.m_36157_(zombie, HAND);
        ZombieValkyrieQueen revived = all(level, ZombieValkyrieQueen.class).get(0);
        assertEquals("Brunhild", revived.m_7755_().getString());
        assertEquals(new Vec3(-4.5, 64, -4.5), revived.m_20182_());
        assertTrue(codex.m_41619_());
    }

    @Test
    void beaconLeavesARunningNightAndGivesBackAFalseRule() {
        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);
        // The daylight rule starts off at time 15000; three ticks with the beacon must leave the
        // time alone, and removing it must keep the rule off instead of turning it on.
        level.m_46469_().m_46170_(GameRules.f_46140_).m_46246_(false, null);
        level.m_8615_(15000L);
        BlockPos pos = place(player, Fennerio.ETERNAL_NIGHT_BEACON_ITEM.get(), new BlockPos(3, 64, 3));
        level.runTicks(3);
        assertEquals(15000L, level.m_46468_());
        level.m_7471_(pos, false);
        assertFalse(daylight(level));
    }
}
