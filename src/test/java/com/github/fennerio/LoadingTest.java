/*
 * Loads the mod through TestGame.load() and checks what startup leaves behind: registry entries in
 * the mod namespace, event bus listeners, the common config file and its range correction, the
 * creative tab's contents and order, the built-in client resource pack, and entity, block entity
 * and curio renderers. ours is the shared counter that limits the registry asserts to the mod's
 * own ids.
 */
package com.github.fennerio;

import static org.junit.jupiter.api.Assertions.*;

import com.Polarice3.Goety.api.ritual.RitualType;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.github.fennerio.client.BossBarEvents;
import com.github.fennerio.client.TooltipFlowEvents;
import com.github.fennerio.common.effects.GoetyAetherEffects;
import com.github.fennerio.common.entities.ModEntityType;
import com.github.fennerio.common.events.*;
import com.github.fennerio.common.magic.GAeTypes;
import com.github.fennerio.common.ritual.DivineSkyRitualType;
import com.github.fennerio.client.render.block.ModBlockLayer;
import com.github.fennerio.init.ModBlockEntities;
import com.github.fennerio.init.ModPlushies;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.Loader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;
import vazkii.patchouli.api.PatchouliAPI;

class LoadingTest {
    /**
     * Counts keys whose namespace equals Fennerio.MODID, so entries from vanilla and the other
     * loaded mods are left out.
     */
    private static long ours(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(id -> id.m_135827_().equals(Fennerio.MODID)).count();
    }

    @Test
    void modLoadsLikeForge() {
        TestGame.load();
        // These counts move whenever an item, block, entity type or block entity type is added or
        // dropped; the 38 items equal the ids listed in creativeTabListsTheEntriesInOrder.
        assertEquals(38, ours(ForgeRegistries.ITEMS));
        assertEquals(3, ours(ForgeRegistries.BLOCKS));
        assertEquals(17, ours(ForgeRegistries.ENTITY_TYPES));
        assertEquals(2, ours(ForgeRegistries.BLOCK_ENTITY_TYPES));
        assertSame(GoetyAetherEffects.PICKAXE_ATTACK.get(), ForgeRegistries.MOB_EFFECTS.getValue(Fennerio.location("pickaxe_attack")));
        assertSame(Fennerio.ETERNAL_NIGHT_BEACON.get(), ((net.minecraft.world.item.BlockItem) Fennerio.ETERNAL_NIGHT_BEACON_ITEM.get()).m_40614_());
        assertNotNull(PatchouliAPI.get().getMultiblock(Fennerio.location("slider")));
        assertInstanceOf(DivineSkyRitualType.class, RitualType.getRitualType("divine_sky"));
        assertNotNull(GAeTypes.DIVINE);
        // Thirteen entity types must get attribute entries; SKY_WOLF must have defaults while
        // DIVINE_FAVOR_CLOUD must not, and the cockatrice servant's set must include
        // ENTITY_GRAVITY.
        assertEquals(13, Loader.attributes().size());
        assertTrue(DefaultAttributes.m_22301_(ModEntityType.SKY_WOLF.get()));
        assertFalse(DefaultAttributes.m_22301_(ModEntityType.DIVINE_FAVOR_CLOUD.get()));
        assertTrue(Loader.attributes().get(ModEntityType.COCKATRICE_SERVANT.get()).m_22258_(ForgeMod.ENTITY_GRAVITY.get()));
        // The mod instance and the listed event classes must sit on the game bus, while both
        // ClientModEvents classes belong on the mod bus.
        List<Object> game = ((EventBus) MinecraftForge.EVENT_BUS).registeredTargets();
        assertTrue(game.contains(Loader.modInstance()));
        assertTrue(game.containsAll(List.of(CockatriceMountEvents.class, CrystalDamageEvents.class, DivineRobeEvents.class,
            SliderSummonEvents.class, BossBarEvents.class, TooltipFlowEvents.class)));
        List<Object> mod = ((EventBus) FMLJavaModLoadingContext.get().getModEventBus()).registeredTargets();
        assertTrue(mod.containsAll(List.of(Fennerio.ClientModEvents.class, com.github.fennerio.client.ClientModEvents.class)));
    }

    @Test
    void commonConfigIsWrittenReadAndCorrected() {
        TestGame.load();
        Path file = Loader.gameDir().resolve("config/fennerio-common.toml");
        List<String> slider = List.of("Servants", "Slider", "maxHealth");
        // sync() makes each save block until written, so the file is on disk before
        // Loader.reloadConfigs() reads it.
        try (CommentedFileConfig toml = CommentedFileConfig.builder(file).sync().build()) {
            // The file must already exist with these values after TestGame.load(), so loading the
            // mod writes it.
            toml.load();
            assertEquals(20, toml.<Integer>get(List.of("Servants", "Cockatrice Servant", "maxHealth")));
            assertEquals(15.0, toml.<Double>get(List.of("Focuses", "Fire Crystal Focus", "damage")));
            assertEquals(true, toml.get(List.of("Boss Bars", "customBossBarTextures")));
            assertEquals(false, toml.get(List.of("World Generation", "disableTerraBlenderOverworld")));
            toml.set(slider, 450);
            toml.save();
            Loader.reloadConfigs();
            assertEquals(450, Config.SLIDER_MAX_HEALTH.get());
            // 5001 lies past the limit: after reloading, the value reads 5000, and a fresh load
            // shows 5000 was written back, while 450 was kept as given.
            toml.set(slider, 5001);
            toml.save();
            Loader.reloadConfigs();
            assertEquals(5000, Config.SLIDER_MAX_HEALTH.get());
            toml.load();
            assertEquals(5000, toml.<Integer>get(slider));
        }
    }

    @Test
    void creativeTabListsTheEntriesInOrder() {
        TestGame.load();
        CreativeModeTab tab = BuiltInRegistries.f_279662_.m_7745_(Fennerio.location("fennerio"));
        assertSame(Fennerio.FENNERIO_TAB.get(), tab);
        assertEquals("creativemode.tab.fennerio", ((TranslatableContents) tab.m_40786_().m_214077_()).m_237508_());
        assertSame(Fennerio.ICE_CRYSTAL_FOCUS.get(), tab.m_40787_().m_41720_());
        String expected = "unbounded_water_bucket arkenzus_codex swollen_sun divine_staff divine_crown divine_robe aether_access_ring"
            + " ice_crystal_focus pickaxe_attack_focus valkyrie_focus solar_focus sky_hunter_focus poison_dart_rain_focus fire_crystal_focus"
            + " thunder_crystal_focus cockatrice_focus sentry_focus zephyr_focus levitation_focus divine_favor_focus c_moon_focus repel_focus"
            + " eternal_night_beacon fire_minion_servant_spawn_egg valkyrie_servant_spawn_egg cockatrice_servant_spawn_egg"
            + " golden_swet_servant_spawn_egg zombie_valkyrie_queen_spawn_egg slider_spawn_egg celestial_swet_servant_spawn_egg"
            + " vanilla_swet_servant_spawn_egg sun_spirit_servant_spawn_egg sentry_servant_spawn_egg zephyr_servant_spawn_egg"
            + " sky_wolf_servant_spawn_egg sky_wolf_spawn_egg golden_plushie yoyeye_plushie";
        // Joining the item paths with single spaces checks count and order together, so a missing,
        // extra or moved entry changes the string.
        assertEquals(expected, tab.buildEntries().stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).m_135815_()).collect(Collectors.joining(" ")));
    }

    @Test
    void builtinPackIsOfferedOnlyForClientResources() throws IOException {
        TestGame.load();
        assertTrue(Loader.packSources(PackType.SERVER_DATA).isEmpty());
        List<Pack> packs = new ArrayList<>();
        Loader.packSources(PackType.CLIENT_RESOURCES).forEach(source -> source.m_7686_(packs::add));
        assertEquals(1, packs.size());
        assertEquals("builtin/client/einheri_valkyrie_queen", packs.get(0).m_10446_());
        String texture = "textures/entity/mobs/zombie_valkyrie_queen/zombie_valkyrie_queen.png";
        // The texture read through the pack must match, byte for byte, the copy under
        // /packs/client/einheri_valkyrie_queen on the test classpath.
        try (InputStream read = packs.get(0).m_10445_().m_214146_(PackType.CLIENT_RESOURCES, Fennerio.location(texture)).m_247737_();
             InputStream shipped = getClass().getResourceAsStream("/packs/client/einheri_valkyrie_queen/assets/fennerio/" + texture)) {
            assertArrayEquals(shipped.readAllBytes(), read.readAllBytes());
        }
    }

    @Test
    void clientSetupRegistersRenderersLayersAndCurios() {
        TestGame.load();
        // All 17 mod entity types must have a renderer; this matches the registry count in
        // modLoadsLikeForge, so a new type without a renderer fails here.
        assertEquals(17, ForgeRegistries.ENTITY_TYPES.getKeys().stream().filter(id -> id.m_135827_().equals(Fennerio.MODID))
            .filter(id -> EntityRenderers.registered().containsKey(ForgeRegistries.ENTITY_TYPES.getValue(id))).count());
        assertTrue(BlockEntityRenderers.registered().keySet().containsAll(List.of(ModBlockEntities.PLUSHIE.get(), ModBlockEntities.ETERNAL_NIGHT_BEACON.get())));
        // The PLUSHIE layer must have a definition, and both plushie items need a curio renderer
        // so they are drawn when worn.
        assertNotNull(Minecraft.m_91087_().m_167973_().m_171103_(ModBlockLayer.PLUSHIE));
        assertTrue(CuriosRendererRegistry.getRenderer(ModPlushies.GOLDEN_PLUSHIE.get().m_5456_()).isPresent());
        assertTrue(CuriosRendererRegistry.getRenderer(ModPlushies.YOYEYE_PLUSHIE.get().m_5456_()).isPresent());
    }
}
