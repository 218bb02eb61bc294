/*
 * Checks that the mod's hooks into the Aether, Goety and TerraBlender code take effect in the test
 * game, covering loot rarity, an overworld-region switch, removal of flagged poison darts, an
 * effect that lets the Slider be hurt, and which servant the slimy spell summons. Tests that read
 * registries call TestGame.load first, and the others start from TestGame.level. The TerraBlender
 * test changes a shared Config value, so it puts the value back in a finally block.
 */
package com.github.fennerio;

import static org.junit.jupiter.api.Assertions.*;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.entities.ally.SlimeServant;
import com.Polarice3.Goety.common.items.magic.DarkStaff;
import com.Polarice3.Goety.common.magic.spells.wild.SlimySpell;
import com.aetherteam.aether.entity.AetherEntityTypes;
import com.aetherteam.aether.entity.monster.dungeon.boss.Slider;
import com.aetherteam.aether.entity.projectile.dart.PoisonDart;
import com.aetherteam.aether.item.AetherItems;
import com.github.fennerio.common.effects.GoetyAetherEffects;
import com.github.fennerio.common.entities.ally.GoldenSwetServant;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.MixinAgent;
import org.junit.jupiter.api.Test;
import terrablender.api.RegionType;
import terrablender.util.LevelUtils;

class MixinsTest {
    @Test
    void allSixMixinsOfTheConfigTheModJarNamesApply() {
        TestGame.load();
        // Each applied entry is cut at its first " -> ", so entries with the same left-hand part
        // count once, and exactly six distinct parts are expected; an entry without " -> " would
        // make indexOf return -1 and substring throw.
        assertEquals(6, MixinAgent.applied().stream().map(a -> a.substring(0, a.indexOf(" -> "))).distinct().count());
    }

    @Test
    void dungeonLootItemsHaveAetherLootRarity() {
        TestGame.load();
        // A bronze key stack must report the AETHER_LOOT rarity by identity, while the vanilla
        // item checked after it must stay COMMON.
        assertSame(AetherItems.AETHER_LOOT, new ItemStack(AetherItems.BRONZE_KEY.get()).m_41791_());
        assertSame(Rarity.COMMON, new ItemStack(Items.f_42446_).m_41791_());
    }

    @Test
    void terraBlenderOverworldRegionsCanBeDisabled() {
        var overworld = TestGame.level().m_204156_();
        // The baseline is checked with the flag off first, so the null below can only come from
        // the flag.
        assertEquals(RegionType.OVERWORLD, LevelUtils.getRegionTypeForDimension(overworld));
        Config.DISABLE_TERRABLENDER_OVERWORLD.set(true);
        try {
            assertNull(LevelUtils.getRegionTypeForDimension(overworld));
        } finally {
            Config.DISABLE_TERRABLENDER_OVERWORLD.set(false);
        }
    }

    /**
     * Spawns an Aether poison dart at y 66 falling one block per tick, with the "PoisonDartRain"
     * persistent flag set as given; x lets two darts fall in separate columns.
     */
    private PoisonDart dropDart(ServerLevel level, double x, boolean rain) {
        PoisonDart dart = AetherEntityTypes.POISON_DART.get().m_20615_(level);
        dart.getPersistentData().m_128379_("PoisonDartRain", rain);
        dart.m_6034_(x, 66, 0.5);
        dart.m_20256_(new Vec3(0, -1, 0));
        level.m_7967_(dart);
        return dart;
    }

    @Test
    void flaggedPoisonDartIsRemovedOnBlockHit() {
        ServerLevel level = TestGame.level();
        PoisonDart rain = dropDart(level, 0.5, true), plain = dropDart(level, 2.5, false);
        // After five ticks both darts have had time to hit a block, and only the flagged one may
        // be gone.
        level.runTicks(5);
        assertTrue(rain.m_213877_());
        assertFalse(plain.m_213877_());
    }

    @Test
    void pickaxeAttackLetsAnEmptyHandHurtTheSlider() {
        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);
        Slider boss = AetherEntityTypes.SLIDER.get().m_20615_(level);
        level.m_7967_(boss);
        DamageSource hit = player.m_269291_().m_269333_(player);
        // The player's plain attack must first be refused, which shows that the later success
        // comes from the PICKAXE_ATTACK effect.
        assertFalse(boss.m_6469_(hit, 5.0F));
        player.m_7292_(new MobEffectInstance(GoetyAetherEffects.PICKAXE_ATTACK.get(), 100));
        assertTrue(boss.m_6469_(hit, 5.0F));
        // The expected 495 means the full 5.0 of the hit was taken.
        assertEquals(495.0F, boss.m_21223_(), 1e-4);
    }

    /**
     * Builds a fresh level in the given dimension with a 17 by 17 stone floor at y 63 (x and z
     * from -8 to 8), has a new player holding the given stack cast SlimySpell with its default
     * stats, and returns what the level finds in a 64-wide box, with that player passed as the
     * first argument.
     */
    private List<Entity> summon(ResourceKey<Level> dimension, ItemStack staff) {
        ServerLevel level = new ServerLevel(dimension);
        for (int x = -8; x <= 8; x++)
            for (int z = -8; z <= 8; z++) level.m_46597_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_());
        ServerPlayer player = TestGame.player(level);
        SlimySpell spell = new SlimySpell();
        spell.SpellResult(level, player, staff, spell.defaultStats());
        return level.m_45933_(player, new AABB(-32, 0, -32, 32, 256, 32));
    }

    @Test
    void slimySpellSummonsSwetsInTheAetherOrWithADivineStaff() {
        TestGame.load();
        ResourceKey<Level> theAether = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("aether", "the_aether"));
        // An empty stack in the Aether must give one golden swet and a wild DarkStaff there two,
        // while outside the Aether only the divine staff gives swets and an empty hand gives a
        // plain SlimeServant.
        List<Entity> aether = summon(theAether, ItemStack.f_41583_);
        assertEquals(1, aether.size());
        assertInstanceOf(GoldenSwetServant.class, aether.get(0));
        List<Entity> wild = summon(theAether, new ItemStack(new DarkStaff(4.0, SpellType.WILD)));
        assertEquals(2, wild.stream().filter(e -> e instanceof GoldenSwetServant).count());
        assertInstanceOf(GoldenSwetServant.class, summon(Level.f_46428_, new ItemStack(Fennerio.DIVINE_STAFF.get())).get(0));
        List<Entity> overworld = summon(Level.f_46428_, ItemStack.f_41583_);
        assertEquals(1, overworld.size());
        assertInstanceOf(SlimeServant.class, overworld.get(0));
        assertFalse(overworld.get(0) instanceof GoldenSwetServant);
    }
}
