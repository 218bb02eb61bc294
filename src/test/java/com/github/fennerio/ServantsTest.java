/*
 * Drives each Aether-based servant through the test world by spawning, saving and reloading,
 * ticking the level, and then reading the sounds, particles, explosions and dropped items that the
 * test level records. Every test works on the level and owner held in the fields, and spawns
 * servants through spawn, which can give each mob an owner or leave it wild. Tests that change
 * Config values restore them in finally blocks, writing back literal values. Several tests come in
 * pairs that check a behaviour and its opposite, such as the crown sparing tagged servants but not
 * others, or a flagged dart being removed while a plain one stays.
 */
package com.github.fennerio;

import static com.github.fennerio.common.entities.ModEntityType.*;
import static org.junit.jupiter.api.Assertions.*;

import com.Polarice3.Goety.api.entities.IOwned;
import com.Polarice3.Goety.common.effects.GoetyEffects;
import com.aetherteam.aether.client.AetherSoundEvents;
import com.aetherteam.aether.entity.projectile.ZephyrSnowball;
import com.github.fennerio.common.entities.ally.*;
import com.github.fennerio.common.entities.projectile.RainPoisonDart;
import com.github.fennerio.common.entities.util.DivineFavorCloud;
import com.github.fennerio.common.entities.util.NewMoonAttractor;
import com.github.fennerio.common.entities.util.RepelAttractor;
import com.github.fennerio.init.ModTags;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;

class ServantsTest {
    /**
     * These initializers run for each instance JUnit makes, and by default it makes one per test
     * method, so TestGame.level and TestGame.player are called again for every test.
     */
    final ServerLevel level = TestGame.level();
    final ServerPlayer owner = TestGame.player(level);

    <T extends Mob> T spawn(EntityType<T> type, double x, double z, LivingEntity owner) {
        // The mob is placed at y 64 on the spawn column; a null owner leaves it wild, and any
        // other owner requires the type to implement IOwned, or the cast throws
        // ClassCastException.
        T mob = type.m_20615_(level);
        mob.m_6034_(x, 64, z);
        if (owner != null) ((IOwned) mob).setTrueOwner(owner);
        // Spawn setup with MOB_SUMMONED and the local difficulty of the mob's block runs before
        // the mob is added, so it enters the world already set up; the full-health tests depend on
        // this.
        mob.m_6518_(level, level.m_6436_(mob.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
        level.m_7967_(mob);
        return mob;
    }

    Zombie zombie(double x, double y, double z) {
        // The boolean passed below is true only for targets above y 64, which covers the raised
        // targets at y 74 and 100 used by the sun spirit tests.
        Zombie zombie = new Zombie(level);
        zombie.m_6034_(x, y, z);
        zombie.m_20242_(y > 64);
        level.m_7967_(zombie);
        return zombie;
    }

    /**
     * Makes a new entity of the same type in the same level and loads it from a tag saved from the
     * original; the copy is never added to the level, so it only shows what survives a save.
     */
    @SuppressWarnings("unchecked")
    static <T extends Entity> T reload(T entity) {
        T copy = (T) entity.m_6095_().m_20615_(entity.m_9236_());
        copy.m_20258_(entity.m_20240_(new CompoundTag()));
        return copy;
    }

    <T extends Entity> List<T> all(Class<T> type) {
        // Searches a box 128 blocks wide around the origin, from y 0 to 128, which covers every
        // spawn point used here.
        return level.m_45976_(type, new AABB(-64, 0, -64, 64, 128, 64));
    }

    CompoundTag dropped(Item item) {
        // Returns the tag of the first dropped stack of the given item, or null when no such item
        // entity exists; the tests treat null as no drop.
        return all(ItemEntity.class).stream().map(ItemEntity::m_32055_).filter(s -> s.m_150930_(item)).findFirst().map(ItemStack::m_41783_).orElse(null);
    }

    void sneakClick(Entity entity) {
        // Sneaking is switched off again after the click, so later interactions in the same test
        // are plain clicks.
        owner.m_20260_(true);
        assertEquals(InteractionResult.SUCCESS, owner.m_36157_(entity, InteractionHand.MAIN_HAND));
        owner.m_20260_(false);
    }

    void kill(LivingEntity entity) {
        // A hit of 10000 is far above any health these tests configure, so one call is enough to
        // kill.
        entity.m_6469_(entity.m_269291_().m_269264_(), 10000.0F);
    }

    /**
     * Drops a dart at (4.5, 67, 4.5) moving straight down one block per tick, then runs 10 ticks
     * so it can strike a block before the result is read.
     */
    RainPoisonDart fallingDart(boolean rain) {
        RainPoisonDart dart = new RainPoisonDart(level);
        dart.getPersistentData().m_128379_("PoisonDartRain", rain);
        dart.m_6034_(4.5, 67, 4.5);
        dart.m_20334_(0, -1, 0);
        level.m_7967_(dart);
        level.runTicks(10);
        return dart;
    }

    /**
     * A life of 30 ticks is checked after 60 ticks, so the valkyrie survives only if the worn
     * crown stops its limited life from ending it.
     */
    @Test
    void divineServantOutlivesItsLifespanUnderTheCrown() {
        CuriosApi.getWorn(owner).add(new ItemStack(Fennerio.DIVINE_CROWN.get()));
        ValkyrieServant valkyrie = spawn(VALKYRIE_SERVANT.get(), 4.5, 0.5, owner);
        valkyrie.setLimitedLife(30);
        level.runTicks(60);
        assertTrue(valkyrie.m_6084_());
    }

    /**
     * The reloaded copy must be both autonomous and wandering after one sneak click, so both
     * states have to be in the saved tag; a separate client-side minion must give off particles
     * within 40 ticks.
     */
    @Test
    void fireMinionTogglesAutonomyAndKeepsItThroughASave() {
        FireMinionServant minion = spawn(FIRE_MINION_SERVANT.get(), 4.5, 0.5, owner);
        assertEquals((float) Config.FIRE_MINION_MAX_HEALTH.get(), minion.m_21233_());
        assertEquals((double) Config.FIRE_MINION_ATTACK_DAMAGE.get(), minion.m_21133_(Attributes.f_22281_));
        sneakClick(minion);
        FireMinionServant loaded = reload(minion);
        assertTrue(loaded.isAutonomous() && loaded.isWandering());
        minion.dismiss();
        assertTrue(minion.m_213877_());
        ClientLevel client = new ClientLevel();
        client.m_7967_(FIRE_MINION_SERVANT.get().m_20615_(client));
        client.runTicks(40);
        assertTrue(client.particles.contains(ParticleTypes.f_123744_));
    }

    @Test
    void valkyrieTogglesSavesAndCriesWhenHurt() {
        ValkyrieServant valkyrie = spawn(VALKYRIE_SERVANT.get(), 4.5, 0.5, owner);
        assertEquals((float) Config.VALKYRIE_MAX_HEALTH.get(), valkyrie.m_21233_());
        sneakClick(valkyrie);
        assertTrue(reload(valkyrie).isAutonomous());
        // The hurt sound must be recorded when the damage comes from a zombie's attack.
        valkyrie.m_6469_(valkyrie.m_269291_().m_269333_(zombie(6.5, 64, 0.5)), 2.0F);
        assertTrue(level.sounds.contains(AetherSoundEvents.ENTITY_VALKYRIE_HURT.get()));
    }

    @Test
    void cockatriceCarriesItsOwnerAndGlides() {
        CockatriceServant cockatrice = spawn(COCKATRICE_SERVANT.get(), 4.5, 0.5, owner);
        // A plain click must mount the owner, who then becomes the controlling passenger.
        owner.m_36157_(cockatrice, InteractionHand.MAIN_HAND);
        assertSame(cockatrice, owner.m_20202_());
        assertSame(owner, cockatrice.m_6688_());
        level.runTicks(2);
        // After two ticks on the ground, the remaining jump count must be 8.
        assertEquals(8, cockatrice.getRemainingJumps());
        cockatrice.m_6034_(4.5, 90, 0.5);
        level.runTicks(10);
        // With the cockatrice lifted to y 90, its vertical speed ten ticks later must not fall
        // below -0.1; the small margin of -0.1001 allows for rounding.
        assertTrue(cockatrice.m_20184_().f_82480_ >= -0.1001);
        assertTrue(level.sounds.contains(AetherSoundEvents.ENTITY_COCKATRICE_FLAP.get()));
    }

    @Test
    void swetHopsAtItsTargetWithSquishValues() {
        GoldenSwetServant swet = spawn(GOLDEN_SWET_SERVANT.get(), 0.5, 6.5, owner);
        assertEquals((float) Config.GOLDEN_SWET_MAX_HEALTH.get(), swet.m_21233_());
        Zombie zombie = zombie(4.5, 64, 6.5);
        swet.m_6710_(zombie);
        float min = 1, max = 1;
        // Before each tick the current squish values are stored, and after the tick the
        // previous-tick values must equal them; over 100 ticks the height must also drop below 0.9
        // and rise above 1.1.
        for (int i = 0; i < 100; i++) {
            float height = swet.getSwetHeight(), width = swet.getSwetWidth();
            level.runTicks(1);
            assertEquals(height, swet.getSwetHeightO());
            assertEquals(width, swet.getSwetWidthO());
            min = Math.min(min, height);
            max = Math.max(max, height);
        }
        assertTrue(min < 0.9F && max > 1.1F);
        assertTrue(zombie.m_21223_() < zombie.m_21233_());
    }

    /**
     * The codex left by the killed queen must store the owner's name and a Summon tag whose id
     * names the queen.
     */
    @Test
    void zombieValkyrieQueenLeavesACodexHoldingHer() {
        kill(spawn(ZOMBIE_VALKYRIE_QUEEN.get(), 4.5, 0.5, owner));
        CompoundTag codex = dropped(Fennerio.ARKENZUS_CODEX.get());
        assertEquals("Player", codex.m_128461_("OwnerName"));
        assertEquals("fennerio:zombie_valkyrie_queen", codex.m_128469_("Summon").m_128461_("id"));
    }

    @Test
    void sliderSlidesIntoItsTarget() {
        Slider slider = spawn(SLIDER.get(), -6.5, 8.5, owner);
        Zombie zombie = zombie(4.5, 64, 8.5);
        slider.m_6710_(zombie);
        level.runTicks(80);
        assertTrue(zombie.m_21223_() < zombie.m_21233_());
        // The slider and target share z 8.5, so an exact z of 8.5 means it moved along x only; the
        // later follower, with no target, must move more than 4.5 blocks along x with z unchanged.
        assertTrue(slider.m_20185_() > -6.0 && slider.m_20189_() == 8.5);
        zombie.m_146870_();
        Slider follower = spawn(SLIDER.get(), -12.5, 0.5, owner);
        level.runTicks(40);
        assertTrue(follower.m_20185_() > -8.0 && follower.m_20189_() == 0.5);
    }

    @Test
    void sunSpiritShootsFireThenIceAtItsTarget() {
        SunSpiritServant spirit = spawn(SUN_SPIRIT_SERVANT.get(), 4.5, 0.5, owner);
        // The current health read here must already equal the configured maximum.
        assertEquals((float) Config.SUN_SPIRIT_MAX_HEALTH.get(), spirit.m_21223_());
        spirit.m_6710_(zombie(4.5, 74, 0.5));
        level.runTicks(85);
        SoundEvent fire = AetherSoundEvents.ENTITY_SUN_SPIRIT_SHOOT_FIRE.get(), ice = AetherSoundEvents.ENTITY_SUN_SPIRIT_SHOOT_ICE.get();
        // Filtering the recorded sounds down to the two shoot sounds must give exactly one fire
        // followed by one ice within 85 ticks.
        assertEquals(List.of(fire, ice), level.sounds.stream().filter(s -> s == fire || s == ice).toList());
    }

    /**
     * Near a zombie four blocks away, the sentry must still sleep at tick 24 and be awake, and
     * saved as awake, by tick 26; 40 ticks later it must be gone, with exactly one explosion
     * recorded.
     */
    @Test
    void sentryWakesAfterTwentyFiveTicksNearAnEnemy() {
        SentryServant sentry = spawn(SENTRY_SERVANT.get(), 4.5, 0.5, owner);
        zombie(8.5, 64, 0.5);
        level.runTicks(24);
        assertFalse(sentry.isAwake());
        level.runTicks(2);
        assertTrue(sentry.isAwake() && reload(sentry).isAwake());
        level.runTicks(40);
        assertTrue(sentry.m_213877_() && level.explosions.size() == 1);
    }

    @Test
    void zephyrChargesAndShootsASnowball() {
        ZephyrServant zephyr = spawn(ZEPHYR_SERVANT.get(), -8.5, 0.5, owner);
        zephyr.m_6034_(-8.5, 70, 0.5);
        Zombie zombie = zombie(8.5, 64, 0.5);
        zephyr.m_6710_(zombie);
        double highest = 64;
        // The loop reads the zombie's height before each tick, so the first reading comes from the
        // spawn height of 64; a peak above 64.5 shows the snowball knocked it upward.
        for (int i = 0; i < 60; i++, level.runTicks(1)) highest = Math.max(highest, zombie.m_20186_());
        assertTrue(level.sounds.contains(AetherSoundEvents.ENTITY_ZEPHYR_SHOOT.get()) && all(ZephyrSnowball.class).isEmpty());
        assertTrue(highest > 64.5);
        ClientLevel client = new ClientLevel();
        ZephyrServant shown = ZEPHYR_SERVANT.get().m_20615_(client);
        // On the client, a charge time of 5 must give a cloud scale of 2 and a positive tail
        // rotation within three ticks.
        shown.setChargeTime(5);
        client.m_7967_(shown);
        client.runTicks(3);
        assertTrue(shown.getCloudScale() == 2 && shown.getTailRot() > 0);
    }

    @Test
    void skyWolvesBiteAndTheWildOneHuntsPlayers() {
        SkyWolfServant servant = spawn(SKY_WOLF_SERVANT.get(), 4.5, 8.5, owner);
        Zombie zombie = zombie(5.5, 64, 8.5);
        servant.m_6710_(zombie);
        level.runTicks(5);
        // The servant's bite must leave the sun allergy effect on the zombie with more than 30
        // ticks remaining.
        assertTrue(zombie.m_21124_(GoetyEffects.SUN_ALLERGY.get()).m_19557_() > 30);
        // A wild sky wolf, spawned without an owner, must pick the nearby player as its target and
        // hurt them within 40 ticks.
        SkyWolf wild = spawn(SKY_WOLF.get(), -3.5, 0.5, null);
        level.runTicks(40);
        assertSame(owner, wild.m_5448_());
        assertTrue(owner.m_21223_() < owner.m_21233_());
    }

    /**
     * After ten ticks each entity is reloaded, and the copy's saved tag must match the original's
     * exactly, hold Age, Duration, Radius, an Owner entry and either Potency or Strength, and
     * resolve the same owner player; the moon attractor is given no duration, yet it must still
     * save one.
     */
    @Test
    void cloudAndAttractorsSaveAndFindTheirOwner() {
        DivineFavorCloud cloud = new DivineFavorCloud(level, 0.5, 64, 0.5);
        cloud.setOwner(owner); cloud.setRadius(3.0F); cloud.setDuration(300); cloud.setPotency(4);
        NewMoonAttractor moon = new NewMoonAttractor(level, 0.5, 64, 0.5);
        moon.setOwner(owner); moon.setRadius(6.0F); moon.setStrength(2.0);
        RepelAttractor repel = new RepelAttractor(level, 0.5, 64, 0.5);
        repel.setOwner(owner); repel.setDuration(300); repel.setStrength(3.0);
        for (Entity e : List.of(cloud, moon, repel)) level.m_7967_(e);
        level.runTicks(10);
        for (Entity e : List.of(cloud, moon, repel)) {
            Entity copy = reload(e);
            CompoundTag tag = copy.m_20240_(new CompoundTag());
            assertEquals(e.m_20240_(new CompoundTag()), tag);
            assertTrue(tag.m_128441_("Age") && tag.m_128441_("Duration") && tag.m_128441_("Radius") && tag.m_128403_("Owner") && (tag.m_128441_("Potency") || tag.m_128441_("Strength")));
            assertSame(owner, ((TraceableEntity) copy).m_19749_());
        }
    }

    @Test
    void rainDartIsRemovedOnHittingABlock() {
        assertTrue(fallingDart(true).m_213877_());
    }

    @Test
    void unflaggedDartIsKept() {
        assertFalse(fallingDart(false).m_213877_());
    }

    /**
     * With the crown worn, a fire minion and a valkyrie owned by another player must both die once
     * their 30-tick lives end, unlike the crowned owner's valkyrie in the first test.
     */
    @Test
    void crownSparesOnlyTaggedServantsOfACrownedOwner() {
        CuriosApi.getWorn(owner).add(new ItemStack(Fennerio.DIVINE_CROWN.get()));
        FireMinionServant untagged = spawn(FIRE_MINION_SERVANT.get(), 4.5, 0.5, owner);
        ValkyrieServant otherPlayersValkyrie = spawn(VALKYRIE_SERVANT.get(), -4.5, 0.5, TestGame.player(level));
        untagged.setLimitedLife(30);
        otherPlayersValkyrie.setLimitedLife(30);
        level.runTicks(60);
        assertFalse(untagged.m_6084_() || otherPlayersValkyrie.m_6084_());
    }

    @Test
    void onlyTheOwnersEmptyHandedSneakClickToggles() {
        ServerPlayer stranger = TestGame.player(level);
        FireMinionServant minion = spawn(FIRE_MINION_SERVANT.get(), 4.5, 0.5, owner);
        // A stranger's sneak click, the owner's plain click and the owner's sneak click with an
        // item in hand must each leave autonomy off.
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
        // The two Config values are given different numbers, so each spawned swet's health shows
        // which of them it read; both are then set back to 12.
        Config.GOLDEN_SWET_MAX_HEALTH.set(30);
        Config.SWET_MAX_HEALTH.set(20);
        try {
            assertEquals(30, spawn(GOLDEN_SWET_SERVANT.get(), 2.5, 0.5, owner).m_21223_());
            assertEquals(20, spawn(CELESTIAL_SWET_SERVANT.get(), 4.5, 0.5, owner).m_21223_());
            assertEquals(20, spawn(VANILLA_SWET_SERVANT.get(), 6.5, 0.5, owner).m_21223_());
        } finally {
            Config.GOLDEN_SWET_MAX_HEALTH.set(12);
            Config.SWET_MAX_HEALTH.set(12);
        }
    }

    /**
     * A wild sun spirit must drop no swollen sun, and an owned one must drop one whose Summon tag
     * names the sun spirit servant.
     */
    @Test
    void sunSpiritDropsASwollenSunOnlyWhenOwned() {
        kill(spawn(SUN_SPIRIT_SERVANT.get(), -4.5, 0.5, null));
        assertNull(dropped(Fennerio.SWOLLEN_SUN.get()));
        kill(spawn(SUN_SPIRIT_SERVANT.get(), 4.5, 0.5, owner));
        assertEquals("fennerio:sun_spirit_servant", dropped(Fennerio.SWOLLEN_SUN.get()).m_128469_("Summon").m_128461_("id"));
    }

    @Test
    void sunSpiritHoldsFireBeyondItsRange() {
        SunSpiritServant spirit = spawn(SUN_SPIRIT_SERVANT.get(), 4.5, 0.5, owner);
        // A target 36 blocks above must not be fired at within 45 ticks, while the target 10
        // blocks above in the earlier test is.
        spirit.m_6710_(zombie(4.5, 100, 0.5));
        level.runTicks(45);
        assertFalse(level.sounds.contains(AetherSoundEvents.ENTITY_SUN_SPIRIT_SHOOT_FIRE.get()));
    }

    @Test
    void sentryFallsAsleepWhenTheEnemyLeaves() {
        SentryServant sentry = spawn(SENTRY_SERVANT.get(), 4.5, 0.5, owner);
        Zombie zombie = zombie(8.5, 64, 0.5);
        // Twenty-six ticks are enough to wake the sentry, as shown in the earlier test; after the
        // zombie is discarded, one tick must put it back to sleep.
        level.runTicks(26);
        zombie.m_146870_();
        level.runTicks(1);
        assertFalse(sentry.isAwake());
    }

    @Test
    void autonomousCockatriceIgnoresItsRider() {
        CockatriceServant cockatrice = spawn(COCKATRICE_SERVANT.get(), 4.5, 0.5, owner);
        // After a sneak click makes the cockatrice autonomous, a plain click still mounts the
        // owner, but then there must be no controlling passenger.
        sneakClick(cockatrice);
        owner.m_36157_(cockatrice, InteractionHand.MAIN_HAND);
        assertSame(cockatrice, owner.m_20202_());
        assertNull(cockatrice.m_6688_());
    }

    @Test
    void queenLungesAtItsTargetFromThePeakOfAJump() {
        ZombieValkyrieQueen queen = spawn(ZOMBIE_VALKYRIE_QUEEN.get(), 0.5, 8.5, owner);
        queen.m_6710_(zombie(8.5, 64, 8.5));
        level.runTicks(1);
        // An upward speed of 0.42 is set one tick after the target is given, and within 12 ticks
        // the x speed toward the target at x 8.5 must exceed 0.25.
        queen.m_20334_(0, 0.42, 0);
        double fastest = 0;
        for (int i = 0; i < 12; i++, level.runTicks(1)) fastest = Math.max(fastest, queen.m_20184_().f_82479_);
        assertTrue(fastest > 0.25);
    }

    @Test
    void sliderCrushesABlockInItsWayAndHitsItsTarget() {
        Slider slider = spawn(SLIDER.get(), -6.5, 8.5, owner);
        Zombie zombie = zombie(4.5, 64, 8.5);
        slider.m_6710_(zombie);
        // The stone block at (0, 64, 8) lies on the slider's path along z 8.5, between x -6.5 and
        // the target at x 4.5.
        BlockPos wall = new BlockPos(0, 64, 8);
        level.m_46597_(wall, Blocks.f_50069_.m_49966_());
        level.runTicks(300);
        assertTrue(level.m_8055_(wall).m_60795_());
        assertTrue(zombie.m_21223_() < zombie.m_21233_());
    }

    @Test
    void sliderCrushesNoBlockWithMobGriefingOff() {
        // The game rule is set to false before the slider spawns, so the same path as the test
        // above must leave the stone in place.
        level.m_46469_().m_46170_(GameRules.f_46132_).m_46246_(false, null);
        Slider slider = spawn(SLIDER.get(), -6.5, 8.5, owner);
        slider.m_6710_(zombie(4.5, 64, 8.5));
        BlockPos wall = new BlockPos(0, 64, 8);
        level.m_46597_(wall, Blocks.f_50069_.m_49966_());
        level.runTicks(300);
        assertFalse(level.m_8055_(wall).m_60795_());
    }

    @Test
    void servantsSpawnFullAtARaisedConfigMaxHealth() {
        Config.FIRE_MINION_MAX_HEALTH.set(60);
        Config.VALKYRIE_MAX_HEALTH.set(70);
        Config.ZOMBIE_VALKYRIE_QUEEN_MAX_HEALTH.set(600);
        Config.SLIDER_MAX_HEALTH.set(450);
        try {
            for (EntityType<? extends Mob> type : List.of(FIRE_MINION_SERVANT.get(), VALKYRIE_SERVANT.get(), ZOMBIE_VALKYRIE_QUEEN.get(), SLIDER.get())) {
                Mob mob = spawn(type, 4.5, 0.5, owner);
                // Each mob's current health must equal its raised maximum; the type name labels
                // the failure, and the finally block sets the four values back.
                assertEquals(mob.m_21233_(), mob.m_21223_(), type.toString());
            }
        } finally {
            Config.FIRE_MINION_MAX_HEALTH.set(40);
            Config.VALKYRIE_MAX_HEALTH.set(50);
            Config.ZOMBIE_VALKYRIE_QUEEN_MAX_HEALTH.set(500);
            Config.SLIDER_MAX_HEALTH.set(400);
        }
    }

    @Test
    void wanderingZephyrsSurviveFloatingDown() {
        List<ZephyrServant> zephyrs = new ArrayList<>();
        // Thirty wild zephyrs spread over a grid six wide and five deep, five blocks apart; for
        // example, i = 7 gives x -7.5 and z -7.5. All must be lifted to y 70 and still be alive
        // after 200 ticks.
        for (int i = 0; i < 30; i++) zephyrs.add(spawn(ZEPHYR_SERVANT.get(), (i % 6) * 5 - 12.5, (i / 6) * 5 - 12.5, null));
        zephyrs.forEach(z -> z.m_6034_(z.m_20185_(), 70, z.m_20189_()));
        level.runTicks(200);
        assertTrue(zephyrs.stream().allMatch(Entity::m_6084_));
    }

    @Test
    void divineServantTagHoldsOnlyServantsThatReadIt() {
        // Every entity type carrying the DIVINE_SERVANTS tag must create an AetherSummoned
        // instance.
        for (EntityType<?> type : BuiltInRegistries.f_256780_)
            if (type.m_204039_(ModTags.EntityTypes.DIVINE_SERVANTS)) assertInstanceOf(AetherSummoned.class, type.m_20615_(level));
    }

    @Test
    void crouchingRiderDivesItsCockatriceThatTick() {
        CockatriceServant cockatrice = spawn(COCKATRICE_SERVANT.get(), 4.5, 0.5, owner);
        owner.m_36157_(cockatrice, InteractionHand.MAIN_HAND);
        cockatrice.m_6034_(4.5, 90, 0.5);
        // A rider who starts sneaking while the cockatrice falls at -0.5 must make it fall faster
        // within one tick and must stay mounted.
        cockatrice.m_20334_(0, -0.5, 0);
        owner.m_20260_(true);
        level.runTicks(1);
        assertTrue(cockatrice.m_20184_().f_82480_ < -0.5);
        assertSame(cockatrice, owner.m_20202_());
    }

    @Test
    void reloadedSwetKeepsItsSavedStats() {
        // The reloaded swet must keep the configured golden swet health and attack damage.
        GoldenSwetServant loaded = reload(spawn(GOLDEN_SWET_SERVANT.get(), 0.5, 6.5, owner));
        assertEquals((float) Config.GOLDEN_SWET_MAX_HEALTH.get(), loaded.m_21233_());
        assertEquals((double) Config.GOLDEN_SWET_ATTACK_DAMAGE.get(), loaded.m_21133_(Attributes.f_22281_));
    }

    @Test
    void cockatriceNeedlesPoisonAFarTarget() {
        CockatriceServant cockatrice = spawn(COCKATRICE_SERVANT.get(), -8.5, 8.5, owner);
        Zombie zombie = zombie(0.5, 64, 8.5);
        // The target nine blocks away is kept in place by the flag set below, and within 100 ticks
        // it must carry the effect that is checked.
        zombie.m_21557_(true);
        cockatrice.m_6710_(zombie);
        level.runTicks(100);
        assertNotNull(zombie.m_21124_(MobEffects.f_19614_));
    }

    @Test
    void sliderDiesWhenItsLifeEnds() {
        Slider slider = spawn(SLIDER.get(), -6.5, 8.5, owner);
        // A 5-tick life is checked after 30 ticks, which leaves the slider time to die and be
        // removed.
        slider.setLimitedLife(5);
        level.runTicks(30);
        assertTrue(slider.m_213877_());
    }
}
