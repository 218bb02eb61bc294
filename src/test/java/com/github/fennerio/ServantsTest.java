package com.github.fennerio;

import static org.junit.jupiter.api.Assertions.*;

import com.Polarice3.Goety.api.entities.IOwned;
import com.Polarice3.Goety.common.effects.GoetyEffects;
import com.aetherteam.aether.client.AetherSoundEvents;
import com.aetherteam.aether.entity.projectile.ZephyrSnowball;
import com.aetherteam.aether.entity.projectile.crystal.FireCrystal;
import com.aetherteam.aether.entity.projectile.crystal.IceCrystal;
import com.github.fennerio.common.entities.ModEntityType;
import com.github.fennerio.common.entities.ally.*;
import com.github.fennerio.common.entities.projectile.RainPoisonDart;
import com.github.fennerio.common.entities.util.DivineFavorCloud;
import com.github.fennerio.common.entities.util.NewMoonAttractor;
import com.github.fennerio.common.entities.util.RepelAttractor;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;

class ServantsTest {
    static <T extends Mob> T spawn(ServerLevel level, EntityType<T> type, double x, double y, double z, LivingEntity owner) {
        T mob = type.m_20615_(level);
        mob.m_6034_(x, y, z);
        if (owner != null) ((IOwned) mob).setTrueOwner(owner);
        mob.m_6518_(level, level.m_6436_(mob.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
        level.m_7967_(mob);
        return mob;
    }

    static Zombie zombie(ServerLevel level, double x, double z) {
        Zombie zombie = new Zombie(level);
        zombie.m_6034_(x, 64, z);
        level.m_7967_(zombie);
        return zombie;
    }

    @SuppressWarnings("unchecked")
    static <T extends Entity> T reload(T entity) {
        T copy = (T) entity.m_6095_().m_20615_(entity.m_9236_());
        copy.m_20258_(entity.m_20240_(new CompoundTag()));
        return copy;
    }

    static <T extends Entity> List<T> all(ServerLevel level, Class<T> type) {
        return level.m_45976_(type, new AABB(-64, 0, -64, 64, 128, 64));
    }

    static ItemStack dropped(ServerLevel level, Item item) {
        return all(level, ItemEntity.class).stream().map(ItemEntity::m_32055_).filter(s -> s.m_150930_(item)).findFirst().orElse(null);
    }

    static void sneakClick(ServerPlayer player, Entity entity) {
        player.m_20260_(true);
        assertEquals(InteractionResult.SUCCESS, player.m_36157_(entity, InteractionHand.MAIN_HAND));
        player.m_20260_(false);
    }

    // J25
    @Test
    void divineServantOutlivesItsLifespanUnderTheCrown() {
        ServerLevel level = TestGame.level();
        ServerPlayer owner = TestGame.player(level);
        CuriosApi.getWorn(owner).add(new ItemStack(Fennerio.DIVINE_CROWN.get()));
        ValkyrieServant valkyrie = spawn(level, ModEntityType.VALKYRIE_SERVANT.get(), 4.5, 64, 0.5, owner);
        valkyrie.setLimitedLife(30);
        level.runTicks(60);
        assertTrue(valkyrie.m_6084_());
    }

    // J26
    @Test
    void fireMinionTogglesAutonomyAndKeepsItThroughASave() {
        ServerLevel level = TestGame.level();
        ServerPlayer owner = TestGame.player(level);
        FireMinionServant minion = spawn(level, ModEntityType.FIRE_MINION_SERVANT.get(), 4.5, 64, 0.5, owner);
        assertEquals((float) Config.FIRE_MINION_MAX_HEALTH.get(), minion.m_21233_());
        assertEquals((double) Config.FIRE_MINION_ATTACK_DAMAGE.get(), minion.m_21133_(Attributes.f_22281_));
        sneakClick(owner, minion);
        FireMinionServant loaded = reload(minion);
        assertTrue(loaded.isAutonomous() && loaded.isWandering());
        minion.dismiss();
        assertTrue(minion.m_213877_());
    }

    // J27
    @Test
    void valkyrieTogglesSavesAndCriesWhenHurt() {
        ServerLevel level = TestGame.level();
        ServerPlayer owner = TestGame.player(level);
        ValkyrieServant valkyrie = spawn(level, ModEntityType.VALKYRIE_SERVANT.get(), 4.5, 64, 0.5, owner);
        assertEquals((float) Config.VALKERIE_MAX_HEALTH.get(), valkyrie.m_21233_());
        sneakClick(owner, valkyrie);
        assertTrue(reload(valkyrie).isAutonomous());
        Zombie zombie = zombie(level, 6.5, 0.5);
        valkyrie.m_6469_(valkyrie.m_269291_().m_269333_(zombie), 2.0F);
        assertTrue(level.sounds.contains(AetherSoundEvents.ENTITY_VALKYRIE_HURT.get()));
    }

    // J28
    @Test
    void cockatriceCarriesItsOwnerAndGlides() {
        ServerLevel level = TestGame.level();
        ServerPlayer owner = TestGame.player(level);
        CockatriceServant cockatrice = spawn(level, ModEntityType.COCKATRICE_SERVANT.get(), 4.5, 64, 0.5, owner);
        assertEquals(InteractionResult.SUCCESS, owner.m_36157_(cockatrice, InteractionHand.MAIN_HAND));
        assertSame(cockatrice, owner.m_20202_());
        assertSame(owner, cockatrice.m_6688_());
        level.runTicks(2);
        assertEquals(8, cockatrice.getRemainingJumps());
        cockatrice.m_6034_(4.5, 90, 0.5);
        level.runTicks(10);
        assertTrue(cockatrice.m_20184_().f_82480_ >= -0.1001);
        assertTrue(level.sounds.contains(AetherSoundEvents.ENTITY_COCKATRICE_FLAP.get()));
    }

    // J29
    @Test
    void swetHopsAtItsTargetWithSquishValues() {
        ServerLevel level = TestGame.level();
        ServerPlayer owner = TestGame.player(level);
        GoldenSwetServant swet = spawn(level, ModEntityType.GOLDEN_SWET_SERVANT.get(), 0.5, 64, 6.5, owner);
        assertEquals((float) Config.GOLDEN_SWET_MAX_HEALTH.get(), swet.m_21233_());
        Zombie zombie = zombie(level, 8.5, 6.5);
        swet.m_6710_(zombie);
        float min = 1, max = 1;
        for (int i = 0; i < 100; i++) {
            float height = swet.getSwetHeight(), width = swet.getSwetWidth();
            level.runTicks(1);
            assertEquals(height, swet.getSwetHeightO());
            assertEquals(width, swet.getSwetWidthO());
            min = Math.min(min, swet.getSwetHeight());
            max = Math.max(max, swet.getSwetHeight());
        }
        assertTrue(min < 0.9F && max > 1.1F, min + " " + max);
        assertTrue(zombie.m_21223_() < zombie.m_21233_());
    }

    // J30
    @Test
    void zombieValkyrieQueenLeavesACodexHoldingHer() {
        ServerLevel level = TestGame.level();
        ServerPlayer owner = TestGame.player(level);
        ZombieValkyrieQueen queen = spawn(level, ModEntityType.ZOMBIE_VALKYRIE_QUEEN.get(), 4.5, 64, 0.5, owner);
        queen.m_6469_(queen.m_269291_().m_269264_(), 10000.0F);
        ItemStack codex = dropped(level, Fennerio.ARKENZUS_CODEX.get());
        assertEquals("Player", codex.m_41783_().m_128461_("OwnerName"));
        assertEquals("fennerio:zombie_valkyrie_queen", codex.m_41783_().m_128469_("Summon").m_128461_("id"));
    }

    // J31
    @Test
    void sliderSlidesIntoItsTarget() {
        ServerLevel level = TestGame.level();
        ServerPlayer owner = TestGame.player(level);
        Slider slider = spawn(level, ModEntityType.SLIDER.get(), -6.5, 64, 8.5, owner);
        Zombie zombie = zombie(level, 4.5, 8.5);
        slider.m_6710_(zombie);
        level.runTicks(80);
        assertTrue(zombie.m_21223_() < zombie.m_21233_());
        assertTrue(slider.m_20185_() > -6.0 && Math.abs(slider.m_20189_() - 8.5) < 0.01);
    }

    // J32
    @Test
    void sunSpiritShootsFireThenIceAtItsTarget() {
        ServerLevel level = TestGame.level();
        ServerPlayer owner = TestGame.player(level);
        SunSpiritServant spirit = spawn(level, ModEntityType.SUN_SPIRIT_SERVANT.get(), 4.5, 64, 0.5, owner);
        assertEquals((float) Config.SUN_SPIRIT_MAX_HEALTH.get(), spirit.m_21223_());
        spirit.m_6710_(zombie(level, 12.5, 0.5));
        level.runTicks(40);
        assertEquals(1, all(level, FireCrystal.class).size());
        assertEquals(0, all(level, IceCrystal.class).size());
        level.runTicks(40);
        assertEquals(1, all(level, IceCrystal.class).size());
    }

    // J33
    @Test
    void sentryWakesAfterTwentyFiveTicksNearAnEnemy() {
        ServerLevel level = TestGame.level();
        ServerPlayer owner = TestGame.player(level);
        SentryServant sentry = spawn(level, ModEntityType.SENTRY_SERVANT.get(), 4.5, 64, 0.5, owner);
        zombie(level, 8.5, 0.5);
        level.runTicks(24);
        assertFalse(sentry.isAwake());
        level.runTicks(2);
        assertTrue(sentry.isAwake() && reload(sentry).isAwake());
    }

    // J34
    @Test
    void zephyrChargesAndShootsASnowball() {
        ServerLevel level = TestGame.level();
        ServerPlayer owner = TestGame.player(level);
        ZephyrServant zephyr = spawn(level, ModEntityType.ZEPHYR_SERVANT.get(), -8.5, 70, 0.5, owner);
        zephyr.m_6710_(zombie(level, 8.5, 0.5));
        level.runTicks(60);
        assertFalse(all(level, ZephyrSnowball.class).isEmpty());
    }

    // J35
    @Test
    void skyWolvesBiteAndTheWildOneHuntsPlayers() {
        ServerLevel level = TestGame.level();
        ServerPlayer owner = TestGame.player(level);
        SkyWolfServant servant = spawn(level, ModEntityType.SKY_WOLF_SERVANT.get(), 4.5, 64, 8.5, owner);
        Zombie zombie = zombie(level, 5.5, 8.5);
        servant.m_6710_(zombie);
        level.runTicks(5);
        assertTrue(zombie.m_21124_(GoetyEffects.SUN_ALLERGY.get()).m_19557_() > 30);
        SkyWolf wild = spawn(level, ModEntityType.SKY_WOLF.get(), -3.5, 64, 0.5, null);
        level.runTicks(40);
        assertSame(owner, wild.m_5448_());
        assertTrue(owner.m_21223_() < owner.m_21233_());
    }

    // J36
    @Test
    void cloudAndAttractorsSaveAndFindTheirOwner() {
        ServerLevel level = TestGame.level();
        ServerPlayer owner = TestGame.player(level);
        DivineFavorCloud cloud = new DivineFavorCloud(level, 0.5, 64, 0.5);
        cloud.setOwner(owner); cloud.setRadius(3.0F); cloud.setDuration(300); cloud.setPotency(4);
        NewMoonAttractor moon = new NewMoonAttractor(level, 0.5, 64, 0.5);
        moon.setOwner(owner); moon.setRadius(6.0F); moon.setDuration(300); moon.setStrength(2.0);
        RepelAttractor repel = new RepelAttractor(level, 0.5, 64, 0.5);
        repel.setOwner(owner); repel.setRadius(7.0F); repel.setDuration(300); repel.setStrength(3.0);
        level.m_7967_(cloud); level.m_7967_(moon); level.m_7967_(repel);
        level.runTicks(10);
        DivineFavorCloud cloud2 = reload(cloud);
        NewMoonAttractor moon2 = reload(moon);
        RepelAttractor repel2 = reload(repel);
        assertEquals(cloud.m_20240_(new CompoundTag()), cloud2.m_20240_(new CompoundTag()));
        assertEquals(moon.m_20240_(new CompoundTag()), moon2.m_20240_(new CompoundTag()));
        assertEquals(repel.m_20240_(new CompoundTag()), repel2.m_20240_(new CompoundTag()));
        assertEquals(10, cloud2.m_20240_(new CompoundTag()).m_128451_("Age"));
        assertSame(owner, cloud2.getOwner());
        assertSame(owner, moon2.getOwner());
        assertSame(owner, repel2.getOwner());
    }

    // J37
    @Test
    void rainDartIsRemovedOnHittingABlock() {
        ServerLevel level = TestGame.level();
        RainPoisonDart dart = new RainPoisonDart(level);
        dart.getPersistentData().m_128379_("PoisonDartRain", true);
        dart.m_6034_(0.5, 67, 0.5);
        dart.m_20334_(0, -1, 0);
        level.m_7967_(dart);
        level.runTicks(10);
        assertTrue(dart.m_213877_());
    }

    @Test
    void crownSparesOnlyTaggedServantsOfACrownedOwner() {
        ServerLevel level = TestGame.level();
        ServerPlayer crowned = TestGame.player(level);
        CuriosApi.getWorn(crowned).add(new ItemStack(Fennerio.DIVINE_CROWN.get()));
        FireMinionServant untagged = spawn(level, ModEntityType.FIRE_MINION_SERVANT.get(), 4.5, 64, 0.5, crowned);
        ValkyrieServant bareOwner = spawn(level, ModEntityType.VALKYRIE_SERVANT.get(), -4.5, 64, 0.5, TestGame.player(level));
        untagged.setLimitedLife(30);
        bareOwner.setLimitedLife(30);
        level.runTicks(60);
        assertFalse(untagged.m_6084_());
        assertFalse(bareOwner.m_6084_());
    }

    @Test
    void onlyTheOwnersEmptyHandedSneakClickToggles() {
        ServerLevel level = TestGame.level();
        ServerPlayer owner = TestGame.player(level);
        ServerPlayer stranger = TestGame.player(level);
        FireMinionServant minion = spawn(level, ModEntityType.FIRE_MINION_SERVANT.get(), 4.5, 64, 0.5, owner);
        stranger.m_20260_(true);
        stranger.m_36157_(minion, InteractionHand.MAIN_HAND);
        owner.m_36157_(minion, InteractionHand.MAIN_HAND);
        owner.m_20260_(true);
        owner.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Fennerio.DIVINE_CROWN.get()));
        owner.m_36157_(minion, InteractionHand.MAIN_HAND);
        assertFalse(minion.isAutonomous());
    }

    @Test
    void goldenSwetReadsGoldenConfigAndTheOthersTheSwetOnes() {
        ServerLevel level = TestGame.level();
        ServerPlayer owner = TestGame.player(level);
        Config.GOLDEN_SWET_MAX_HEALTH.set(30);
        Config.SWET_MAX_HEALTH.set(20);
        try {
            assertEquals(30, spawn(level, ModEntityType.GOLDEN_SWET_SERVANT.get(), 2.5, 64, 0.5, owner).m_21223_());
            assertEquals(20, spawn(level, ModEntityType.CELESTIAL_SWET_SERVANT.get(), 4.5, 64, 0.5, owner).m_21223_());
            assertEquals(20, spawn(level, ModEntityType.VANILLA_SWET_SERVANT.get(), 6.5, 64, 0.5, owner).m_21223_());
        } finally {
            Config.GOLDEN_SWET_MAX_HEALTH.set(12);
            Config.SWET_MAX_HEALTH.set(12);
        }
    }

    @Test
    void sunSpiritDropsASwollenSunOnlyWhenOwned() {
        ServerLevel level = TestGame.level();
        ServerPlayer owner = TestGame.player(level);
        SunSpiritServant wild = spawn(level, ModEntityType.SUN_SPIRIT_SERVANT.get(), -4.5, 64, 0.5, null);
        wild.m_6469_(wild.m_269291_().m_269264_(), 10000.0F);
        assertNull(dropped(level, Fennerio.SWOLLEN_SUN.get()));
        SunSpiritServant spirit = spawn(level, ModEntityType.SUN_SPIRIT_SERVANT.get(), 4.5, 64, 0.5, owner);
        spirit.m_6469_(spirit.m_269291_().m_269264_(), 10000.0F);
        ItemStack sun = dropped(level, Fennerio.SWOLLEN_SUN.get());
        assertEquals("fennerio:sun_spirit_servant", sun.m_41783_().m_128469_("Summon").m_128461_("id"));
    }

    @Test
    void sunSpiritHoldsFireBeyondItsRange() {
        ServerLevel level = TestGame.level();
        ServerPlayer owner = TestGame.player(level);
        SunSpiritServant spirit = spawn(level, ModEntityType.SUN_SPIRIT_SERVANT.get(), 4.5, 64, 0.5, owner);
        Zombie far = zombie(level, 4.5, 0.5);
        far.m_6034_(4.5, 100, 0.5);
        far.m_20242_(true);
        spirit.m_6710_(far);
        level.runTicks(40);
        assertTrue(all(level, FireCrystal.class).isEmpty());
    }

    @Test
    void sentryFallsAsleepWhenTheEnemyLeaves() {
        ServerLevel level = TestGame.level();
        ServerPlayer owner = TestGame.player(level);
        SentryServant sentry = spawn(level, ModEntityType.SENTRY_SERVANT.get(), 4.5, 64, 0.5, owner);
        Zombie zombie = zombie(level, 8.5, 0.5);
        level.runTicks(26);
        zombie.m_146870_();
        level.runTicks(1);
        assertFalse(sentry.isAwake());
    }

    @Test
    void autonomousCockatriceIgnoresItsRider() {
        ServerLevel level = TestGame.level();
        ServerPlayer owner = TestGame.player(level);
        CockatriceServant cockatrice = spawn(level, ModEntityType.COCKATRICE_SERVANT.get(), 4.5, 64, 0.5, owner);
        sneakClick(owner, cockatrice);
        owner.m_36157_(cockatrice, InteractionHand.MAIN_HAND);
        assertSame(cockatrice, owner.m_20202_());
        assertNull(cockatrice.m_6688_());
    }

    @Test
    void unflaggedDartIsKept() {
        ServerLevel level = TestGame.level();
        RainPoisonDart dart = new RainPoisonDart(level);
        dart.m_6034_(0.5, 67, 0.5);
        dart.m_20334_(0, -1, 0);
        level.m_7967_(dart);
        level.runTicks(10);
        assertFalse(dart.m_213877_());
    }
}
