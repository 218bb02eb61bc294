/*
 * Exercises the divine staff and the focuses cast from it. Each caster is a fresh player with 1000
 * souls holding a staff whose focus is already set. DarkStaff.castFully runs a whole cast, and the
 * results are read from the entities in the level, the soul balance, cooldowns, effects, and the
 * particles and sounds the test level records. The expected numbers encode the spells' rules:
 * costs, cast times, halving by crown and robe, and how far DURATION and POTENCY enchantments
 * scale the results.
 */
package com.github.fennerio;

import static org.junit.jupiter.api.Assertions.*;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.entities.ally.Summoned;
import com.Polarice3.Goety.common.items.magic.DarkStaff;
import com.Polarice3.Goety.utils.SoulStore;
import com.aetherteam.aether.client.particle.AetherParticleTypes;
import com.aetherteam.aether.entity.projectile.crystal.FireCrystal;
import com.aetherteam.aether.entity.projectile.crystal.IceCrystal;
import com.aetherteam.aether.entity.projectile.crystal.ThunderCrystal;
import com.aetherteam.aether.item.AetherItems;
import com.github.fennerio.common.effects.GoetyAetherEffects;
import com.github.fennerio.common.entities.ModEntityType;
import com.github.fennerio.common.entities.ally.*;
import com.github.fennerio.common.entities.projectile.RainPoisonDart;
import com.github.fennerio.common.entities.util.DivineFavorCloud;
import com.github.fennerio.common.items.magic.DivineStaff;
import com.github.fennerio.common.items.magic.MagicFocus;
import com.github.fennerio.common.magic.*;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;

class StaffSpellsTest {
    private final ServerLevel level = TestGame.level();

    /**
     * A balance of 1000 souls covers every cast made here, so the soul checks can read the cost as
     * 1000 minus the balance.
     */
    private ServerPlayer caster(RegistryObject<Item> focus, ItemStack staff) {
        ServerPlayer player = TestGame.player(level);
        SoulStore.setSouls(player, 1000);
        DarkStaff.setFocus(staff, new ItemStack(focus.get()));
        player.m_21008_(InteractionHand.MAIN_HAND, staff);
        return player;
    }

    private ServerPlayer castWith(RegistryObject<Item> focus) {
        ServerPlayer player = caster(focus, new ItemStack(Fennerio.DIVINE_STAFF.get()));
        DarkStaff.castFully(player, InteractionHand.MAIN_HAND);
        return player;
    }

    /**
     * Entities that are not Summoned always pass, and Summoned ones pass only when their true
     * owner is the given player; with null, the result keeps non-summons and summons without an
     * owner.
     */
    private <T extends Entity> List<T> owned(Class<T> type, ServerPlayer owner) {
        return level.m_6443_(type, new AABB(-64, 0, -64, 64, 128, 64), e -> !(e instanceof Summoned s) || s.getTrueOwner() == owner);
    }

    private Zombie zombieAt(double x, double z) {
        // The zombie stands at y 64 and is flagged with true below, so it stays where it is aimed
        // at.
        Zombie zombie = EntityType.f_20501_.m_20615_(level);
        zombie.m_6034_(x, 64, z);
        zombie.m_21557_(true);
        level.m_7967_(zombie);
        return zombie;
    }

    /**
     * The staff must accept a divine focus, a wind-type focus and the levitation focus, but not
     * the fire crystal focus; one ice crystal cast must cost 8 souls and put that focus item on
     * cooldown.
     */
    @Test
    void divineStaffMatchesDivineAndWindAndCasts() {
        DivineStaff staff = (DivineStaff) Fennerio.DIVINE_STAFF.get();
        ItemStack stack = new ItemStack(staff);
        assertSame(GAeTypes.DIVINE, staff.getSpellType());
        assertTrue(new LevitationSpell().rightStaff(stack));
        assertTrue(new PoisonDartRainSpell().typeStaff(stack, SpellType.WIND));
        assertFalse(new FireCrystalSpell().rightStaff(stack));
        assertSame(AetherItems.AETHER_LOOT, staff.m_41460_(stack));
        assertEquals(2, staff.getStaffLevel());
        ServerPlayer player = castWith(Fennerio.ICE_CRYSTAL_FOCUS);
        assertEquals(1000 - 8, SoulStore.getSouls(player));
        assertTrue(player.m_36335_().m_41519_(Fennerio.ICE_CRYSTAL_FOCUS.get()));
    }

    @Test
    void focusTooltipAndEnchantments() {
        MagicFocus focus = (MagicFocus) Fennerio.VALKYRIE_FOCUS.get();
        ItemStack stack = new ItemStack(focus);
        List<Component> tip = new ArrayList<>();
        // Shift is held only while the tooltip is built, so the extended lines are added, and it
        // is then released for other tests.
        Screen.shiftDown = true;
        focus.m_7373_(stack, level, tip, TooltipFlag.f_256752_);
        Screen.shiftDown = false;
        List<String> keys = tip.stream().map(c -> c.m_214077_() instanceof TranslatableContents t ? t.m_237508_() : "").toList();
        // The last four lines must be cost, spell type, shared info and the focus's own info, in
        // that order; the cost argument must be 16, and the spell type must be shown in gold.
        assertEquals(List.of("info.goety.focus.cost", "info.goety.focus.spellType", "info.goety.focus.info", focus.m_5524_() + ".info"), keys.subList(keys.size() - 4, keys.size()));
        assertEquals(16, ((TranslatableContents) tip.get(keys.indexOf("info.goety.focus.cost")).m_214077_()).m_237523_()[0]);
        Component type = (Component) ((TranslatableContents) tip.get(keys.indexOf("info.goety.focus.spellType")).m_214077_()).m_237523_()[0];
        assertEquals(ChatFormatting.GOLD.m_126665_(), type.m_7383_().m_131135_().m_131265_());
        assertTrue(focus.canApplyAtEnchantingTable(stack, ModEnchantments.DURATION.get()));
        assertFalse(focus.canApplyAtEnchantingTable(stack, ModEnchantments.BURNING.get()));
    }

    @Test
    void crownHalvesCastTimeRobeHalvesDivineCostAndDivineSendsFrozenParticles() {
        ServerPlayer player = caster(Fennerio.POISON_DART_RAIN_FOCUS, new ItemStack(Fennerio.DIVINE_STAFF.get()));
        ItemStack staff = player.m_21205_();
        PoisonDartRainSpell divine = new PoisonDartRainSpell();
        SolarSummonSpell nether = new SolarSummonSpell();
        LevitationSpell wind = new LevitationSpell();
        SentrySummonSpell divineSummon = new SentrySummonSpell();
        // Without the curios, a divine cast takes 20 and costs 16, a nether summon takes 100 and
        // costs 48, wind's castUp is 10, and a divine summon costs 12.
        assertEquals(List.of(20, 16, 100, 48, 10, 12), List.of(divine.castDuration(player, staff), divine.soulCost(player, staff), nether.castDuration(player, staff), nether.soulCost(player, staff), wind.castUp(player, staff), divineSummon.soulCost(player, staff)));
        CuriosApi.getWorn(player).add(new ItemStack(Fennerio.DIVINE_CROWN.get()));
        CuriosApi.getWorn(player).add(new ItemStack(Fennerio.DIVINE_ROBE.get()));
        // With crown and robe, every duration and castUp is halved (100 becomes 50), but only the
        // divine costs are halved: 16 becomes 8 and 12 becomes 6, while the nether cost stays 48.
        assertEquals(List.of(10, 8, 50, 48, 5, 6), List.of(divine.castDuration(player, staff), divine.soulCost(player, staff), nether.castDuration(player, staff), nether.soulCost(player, staff), wind.castUp(player, staff), divineSummon.soulCost(player, staff)));
        level.particles.clear();
        DarkStaff.castFully(player, InteractionHand.MAIN_HAND);
        assertEquals(1000 - 8, SoulStore.getSouls(player));
        // The halved cost of 8 must be charged on a real cast, and the divine cast must send
        // exactly two FROZEN particles.
        assertEquals(2, level.particles.stream().filter(p -> p == AetherParticleTypes.FROZEN.get()).count());
    }

    @Test
    void iceCrystalFlies() {
        ServerPlayer player = castWith(Fennerio.ICE_CRYSTAL_FOCUS);
        List<IceCrystal> crystals = owned(IceCrystal.class, player);
        assertEquals(1, crystals.size());
        // The single ice crystal must start at a speed of exactly 1.5.
        assertEquals(1.5, crystals.get(0).m_20184_().m_82553_(), 1e-6);
    }

    @Test
    void fireCrystalFiresThreeWithNetherStaff() {
        castWith(Fennerio.FIRE_CRYSTAL_FOCUS);
        // Crystals from earlier casts stay in the level, so the count grows from 1 to 4 after the
        // nether staff cast, which adds three; the potent crystal is therefore found by its owner.
        assertEquals(1, owned(FireCrystal.class, null).size());
        ServerPlayer player = caster(Fennerio.FIRE_CRYSTAL_FOCUS, new ItemStack(new DarkStaff(4.0, SpellType.NETHER)));
        DarkStaff.castFully(player, InteractionHand.MAIN_HAND);
        assertEquals(4, owned(FireCrystal.class, null).size());
        ItemStack focus = new ItemStack(Fennerio.FIRE_CRYSTAL_FOCUS.get());
        focus.m_41663_(ModEnchantments.POTENCY.get(), 2);
        ServerPlayer potent = caster(Fennerio.FIRE_CRYSTAL_FOCUS, new ItemStack(Fennerio.DIVINE_STAFF.get()));
        DarkStaff.setFocus(potent.m_21205_(), focus);
        DarkStaff.castFully(potent, InteractionHand.MAIN_HAND);
        FireCrystal fast = owned(FireCrystal.class, null).stream().filter(c -> c.m_19749_() == potent).findFirst().get();
        // With POTENCY 2 on the focus, the crystal's speed must be 1.7.
        assertEquals(1.7, fast.m_20184_().m_82553_(), 1e-6);
    }

    @Test
    void thunderCrystalHomesOnAimedMob() {
        // The zombie stands six blocks ahead of the caster's spawn point, where the cast is aimed.
        zombieAt(0.5, 6.5);
        ServerPlayer player = castWith(Fennerio.THUNDER_CRYSTAL_FOCUS);
        List<ThunderCrystal> crystals = owned(ThunderCrystal.class, player);
        assertEquals(1, crystals.size());
        assertSame(player, crystals.get(0).m_19749_());
        level.runTicks(1);
        // After one tick the crystal's speed must be 0.3, the sound must be recorded, and the cost
        // must be 16.
        assertEquals(0.3, crystals.get(0).m_20184_().m_82553_(), 1e-6);
        assertTrue(level.sounds.contains(net.minecraft.sounds.SoundEvents.f_11705_));
        assertEquals(1000 - 16, SoulStore.getSouls(player));
    }

    @Test
    void thunderCrystalSkipsTheCastersServantOnItsAim() {
        ServerPlayer player = caster(Fennerio.THUNDER_CRYSTAL_FOCUS, new ItemStack(Fennerio.DIVINE_STAFF.get()));
        ValkyrieServant valkyrie = ModEntityType.VALKYRIE_SERVANT.get().m_20615_(level);
        valkyrie.setTrueOwner(player);
        // The caster's own valkyrie stands at z 3.5, between the caster and the raised zombie at z
        // 6.5, so the aim line passes through the servant before reaching the zombie.
        valkyrie.m_6034_(0.5, 64, 3.5);
        valkyrie.m_21557_(true);
        level.m_7967_(valkyrie);
        Zombie zombie = zombieAt(0.5, 6.5);
        zombie.m_6034_(0.5, 65.8, 6.5);
        DarkStaff.castFully(player, InteractionHand.MAIN_HAND);
        level.runTicks(30);
        assertTrue(zombie.m_21223_() < zombie.m_21233_());
    }

    @Test
    void pickaxeAttackLastsBasePlusDurationLevels() {
        ServerPlayer player = caster(Fennerio.PICKAXE_ATTACK_FOCUS, new ItemStack(Fennerio.DIVINE_STAFF.get()));
        ItemStack focus = new ItemStack(Fennerio.PICKAXE_ATTACK_FOCUS.get());
        focus.m_41663_(ModEnchantments.DURATION.get(), 2);
        DarkStaff.setFocus(player.m_21205_(), focus);
        DarkStaff.castFully(player, InteractionHand.MAIN_HAND);
        // Worked value: 60 seconds plus 30 for each of 2 DURATION levels, or 120 seconds, times 20
        // ticks per second gives 2400 ticks.
        assertEquals((60 + 2 * 30) * 20, player.m_21124_(GoetyAetherEffects.PICKAXE_ATTACK.get()).m_19557_());
    }

    @Test
    void poisonDartRainFallsOnTheAimedSpot() {
        ServerPlayer player = castWith(Fennerio.POISON_DART_RAIN_FOCUS);
        List<RainPoisonDart> darts = owned(RainPoisonDart.class, null);
        // Twelve darts must each carry the rain flag, name the caster as owner, and fall from
        // above y 72 at z beyond 12, over the aimed spot.
        assertEquals(12, darts.size());
        for (RainPoisonDart dart : darts) {
            assertTrue(dart.getPersistentData().m_128471_("PoisonDartRain"));
            assertSame(player, dart.m_19749_());
            assertTrue(dart.m_20186_() > 72 && dart.m_20189_() > 12 && dart.m_20184_().f_82480_ < 0);
        }
    }

    @Test
    void valkyriesServeTheirCaster() {
        List<ValkyrieServant> valkyries = owned(ValkyrieServant.class, castWith(Fennerio.VALKYRIE_FOCUS));
        assertTrue(valkyries.size() == 2 || valkyries.size() == 3);
        // Each valkyrie's life must fall in the range from 1600 up to but not including 2000; with
        // DURATION 1 the range triples to 4800 up to but not including 6000, and only the second
        // caster's valkyries are checked there.
        valkyries.forEach(v -> assertTrue(v.getLimitedLife() >= 1600 && v.getLimitedLife() < 2000));
        ServerPlayer player = caster(Fennerio.VALKYRIE_FOCUS, new ItemStack(Fennerio.DIVINE_STAFF.get()));
        ItemStack focus = new ItemStack(Fennerio.VALKYRIE_FOCUS.get());
        focus.m_41663_(ModEnchantments.DURATION.get(), 1);
        DarkStaff.setFocus(player.m_21205_(), focus);
        DarkStaff.castFully(player, InteractionHand.MAIN_HAND);
        owned(ValkyrieServant.class, player).forEach(v -> assertTrue(v.getLimitedLife() >= 3 * 1600 && v.getLimitedLife() < 3 * 2000));
    }

    @Test
    void solarSummonsOneSunSpirit() {
        List<SunSpiritServant> spirits = owned(SunSpiritServant.class, castWith(Fennerio.SOLAR_FOCUS));
        assertEquals(1, spirits.size());
        // The sun spirit's life is 20 times 60, or 1200 ticks.
        assertEquals(20 * 60, spirits.get(0).getLimitedLife());
    }

    @Test
    void cockatricesTwoWithTheDivineStaff() {
        assertEquals(2, owned(CockatriceServant.class, castWith(Fennerio.COCKATRICE_FOCUS)).size());
    }

    @Test
    void sentriesThree() {
        assertEquals(3, owned(SentryServant.class, castWith(Fennerio.SENTRY_FOCUS)).size());
        // The count of three must agree with the start of the focus's translated info text.
        assertTrue(Component.m_237115_(Fennerio.SENTRY_FOCUS.get().m_5524_() + ".info").getString().startsWith("Summons three Sentry servants"));
    }

    @Test
    void zephyrFloatsAboveGround() {
        List<ZephyrServant> zephyrs = owned(ZephyrServant.class, castWith(Fennerio.ZEPHYR_FOCUS));
        assertEquals(1, zephyrs.size());
        // The zephyr must appear at exactly y 67.
        assertEquals(67.0, zephyrs.get(0).m_20186_(), 1e-6);
    }

    @Test
    void skyWolvesPack() {
        List<SkyWolfServant> wolves = owned(SkyWolfServant.class, castWith(Fennerio.SKY_HUNTER_FOCUS));
        assertTrue(wolves.size() == 2 || wolves.size() == 3);
        assertTrue(Component.m_237115_(Fennerio.SKY_HUNTER_FOCUS.get().m_5524_() + ".info").getString().startsWith("Summons two or three Sky Wolf servants"));
        // Two or three wolves, matching the info text, each with a life of 1200 ticks.
        assertEquals(20 * 60, wolves.get(0).getLimitedLife());
    }

    @Test
    void levitationLiftsTheAimedMob() {
        Zombie zombie = zombieAt(0.5, 5.5);
        castWith(Fennerio.LEVITATION_FOCUS);
        // The aimed zombie must get the effect for exactly 60 ticks.
        assertEquals(60, zombie.m_21124_(MobEffects.f_19620_).m_19557_());
    }

    @Test
    void divineFavorCloudHealsItsOwner() {
        ServerPlayer player = castWith(Fennerio.DIVINE_FAVOR_FOCUS);
        DivineFavorCloud cloud = owned(DivineFavorCloud.class, null).get(0);
        // With health set to 10, twenty ticks inside the cloud must heal exactly 1.
        player.m_21153_(10.0F);
        level.runTicks(20);
        assertEquals(11.0F, player.m_21223_());
        assertSame(player, cloud.getOwner());
    }

    @Test
    void newMoonPullsOthersIn() {
        Zombie zombie = zombieAt(4.5, 0.5), beyond = zombieAt(8.9, 0.5);
        castWith(Fennerio.NEW_MOON_FOCUS);
        level.runTicks(1);
        // The cast is centred near the origin, so the zombie at x 4.5 must move toward negative x,
        // while the one at 8.9 is out of reach and must not move at all.
        assertTrue(zombie.m_20184_().f_82479_ < 0);
        assertEquals(0, beyond.m_20184_().f_82479_);
    }

    @Test
    void repelPushesOthersAway() {
        Zombie zombie = zombieAt(4.5, 0.5), beyond = zombieAt(8.9, 0.5);
        castWith(Fennerio.REPEL_FOCUS);
        level.runTicks(1);
        // This is the mirror of the test above: the near zombie must move toward positive x, and
        // the far one must stay still.
        assertTrue(zombie.m_20184_().f_82479_ > 0);
        assertEquals(0, beyond.m_20184_().f_82479_);
    }

    @Test
    void sunSpiritShotsAimAtTheMobsTarget() {
        Zombie caster = zombieAt(0.5, 0.5);
        Zombie target = zombieAt(8.5, 0.5);
        caster.m_6710_(target);
        new SunSpiritFireSpell().SpellResult(level, caster, ItemStack.f_41583_, new SunSpiritFireSpell().defaultStats());
        FireCrystal fire = owned(FireCrystal.class, null).get(0);
        // With a target in the +x direction, the fire crystal's x speed must exceed 1.4.
        assertTrue(fire.m_20184_().f_82479_ > 1.4);
        caster.m_6710_(null);
        new SunSpiritIceSpell().SpellResult(level, caster, ItemStack.f_41583_, new SunSpiritIceSpell().defaultStats());
        IceCrystal ice = owned(IceCrystal.class, null).get(0);
        // With no target, the ice crystal's velocity must equal the caster's look vector scaled by
        // 1.5, to within 1e-9.
        assertEquals(0.0, caster.m_20252_(1.0F).m_82490_(1.5).m_82546_(ice.m_20184_()).m_82553_(), 1e-9);
    }

    @Test
    void shiftCastingASummonSpellSummonsNothing() {
        ServerPlayer player = caster(Fennerio.SENTRY_FOCUS, new ItemStack(Fennerio.DIVINE_STAFF.get()));
        // A caster who sneaks while casting the sentry focus must end up with no sentries.
        player.m_20260_(true);
        DarkStaff.castFully(player, InteractionHand.MAIN_HAND);
        assertEquals(0, owned(SentryServant.class, player).size());
    }
}
