/*
 * Registers the mod's items, one block with its item and a creative tab through deferred
 * registers, and wires them to Forge's loading events. The constructor attaches every deferred
 * register (this class's and the ones held by ModPlushies, ModBlockEntities, ModEntityType and
 * ServantSpawnEggs) to the mod event bus. It then adds listeners for common setup, load completion
 * and entity attribute creation, and registers the instance on the game bus. Registry objects are
 * filled only when the registry events fire, so every get() call sits inside a supplier or a
 * listener. A client-only nested subscriber binds entity and block entity renderers, a model layer
 * and a built-in client resource pack.
 */
package com.github.fennerio;

import com.Polarice3.Goety.api.ritual.RitualType;
import com.Polarice3.Goety.common.entities.ally.BlackWolf;
import com.aetherteam.aether.item.AetherItems;
import com.github.fennerio.client.render.block.ModBlockLayer;
import com.github.fennerio.client.render.model.PlushieModel;
import com.github.fennerio.common.blocks.EternalNightBeaconBlock;
import com.github.fennerio.common.effects.GoetyAetherEffects;
import com.github.fennerio.common.entities.ModEntityType;
import com.github.fennerio.common.items.ServantSpawnEggs;
import com.github.fennerio.common.items.bucket.UnboundedWaterBucketItem;
import com.github.fennerio.common.items.curios.AetherAccessRingItem;
import com.github.fennerio.common.items.divine.DivineCrownItem;
import com.github.fennerio.common.items.divine.DivineRobeItem;
import com.github.fennerio.common.items.focus.CockatriceFocus;
import com.github.fennerio.common.items.focus.DivineFavorFocus;
import com.github.fennerio.common.items.focus.FireCrystalFocus;
import com.github.fennerio.common.items.focus.IceCrystalFocus;
import com.github.fennerio.common.items.focus.LevitationFocus;
import com.github.fennerio.common.items.focus.NewMoonFocus;
import com.github.fennerio.common.items.focus.PickaxeAttackFocus;
import com.github.fennerio.common.items.focus.PoisonDartRainFocus;
import com.github.fennerio.common.items.focus.RepelFocus;
import com.github.fennerio.common.items.focus.SentryFocus;
import com.github.fennerio.common.items.focus.SkyHunterFocus;
import com.github.fennerio.common.items.focus.SolarFocus;
import com.github.fennerio.common.items.focus.ThunderCrystalFocus;
import com.github.fennerio.common.items.focus.ValkyrieFocus;
import com.github.fennerio.common.items.focus.ZephyrFocus;
import com.github.fennerio.common.items.magic.DivineStaff;
import com.github.fennerio.common.items.revive.ArkenzusCodex;
import com.github.fennerio.common.items.revive.SwollenSun;
import com.github.fennerio.common.magic.GAeTypes;
import com.github.fennerio.common.ritual.DivineSkyRitualType;
import com.github.fennerio.compat.patchouli.PatchouliIntegration;
import com.github.fennerio.init.ModBlockEntities;
import com.github.fennerio.init.ModPlushies;

import java.nio.file.Path;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod("fennerio")
public class Fennerio {
    public static final String MODID = "fennerio";

    /**
     * Builds an id in this mod's namespace, e.g. location("solar_focus") gives
     * fennerio:solar_focus.
     */
    public static ResourceLocation location(String name) {
        return new ResourceLocation(MODID, name);
    }
    
    // Create a Deferred Register to hold Items
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    
    // Create a Deferred Register to hold Blocks
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    
    // Create a Deferred Register to hold CreativeModeTabs
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = 
        DeferredRegister.create(Registries.f_279569_, MODID);

    /**
     * Each register call takes an id and a supplier; the supplier runs when Forge fires the item
     * registry event, not while this class initialises, so item constructors never run during
     * static setup. Ids must be unique within ITEMS.
     */
    public static final RegistryObject<Item> ICE_CRYSTAL_FOCUS = ITEMS.register("ice_crystal_focus", () -> new IceCrystalFocus());

    public static final RegistryObject<Item> PICKAXE_ATTACK_FOCUS = ITEMS.register("pickaxe_attack_focus", () -> new PickaxeAttackFocus());

    public static final RegistryObject<Item> VALKYRIE_FOCUS = ITEMS.register("valkyrie_focus", () -> new ValkyrieFocus());

    public static final RegistryObject<Item> SOLAR_FOCUS = ITEMS.register("solar_focus", () -> new SolarFocus());

    public static final RegistryObject<Item> POISON_DART_RAIN_FOCUS = ITEMS.register("poison_dart_rain_focus", () -> new PoisonDartRainFocus());

    public static final RegistryObject<Item> FIRE_CRYSTAL_FOCUS = ITEMS.register("fire_crystal_focus", () -> new FireCrystalFocus());

    public static final RegistryObject<Item> THUNDER_CRYSTAL_FOCUS = ITEMS.register("thunder_crystal_focus", () -> new ThunderCrystalFocus());

    public static final RegistryObject<Item> COCKATRICE_FOCUS = ITEMS.register("cockatrice_focus", () -> new CockatriceFocus());

    public static final RegistryObject<Item> SENTRY_FOCUS = ITEMS.register("sentry_focus", () -> new SentryFocus());

    public static final RegistryObject<Item> ZEPHYR_FOCUS = ITEMS.register("zephyr_focus", () -> new ZephyrFocus());

    public static final RegistryObject<Item> LEVITATION_FOCUS = ITEMS.register("levitation_focus", () -> new LevitationFocus());

    /**
     * Unlike the focus items, which are constructed with no arguments, this item gets its
     * Item.Properties here: one chained call takes 1 and the other takes AetherItems.AETHER_LOOT
     * from the Aether mod.
     */
    public static final RegistryObject<Item> UNBOUNDED_WATER_BUCKET = ITEMS.register("unbounded_water_bucket", () 
        -> new UnboundedWaterBucketItem(new Item.Properties().m_41487_(1).m_41497_(AetherItems.AETHER_LOOT)));

    public static final RegistryObject<Item> ARKENZUS_CODEX = ITEMS.register("arkenzus_codex", () -> new ArkenzusCodex());

    public static final RegistryObject<Item> SWOLLEN_SUN = ITEMS.register("swollen_sun", () -> new SwollenSun());

    public static final RegistryObject<Item> DIVINE_CROWN = ITEMS.register("divine_crown", () -> new DivineCrownItem());

    public static final RegistryObject<Item> DIVINE_ROBE = ITEMS.register("divine_robe", () -> new DivineRobeItem());

    public static final RegistryObject<Item> DIVINE_STAFF = ITEMS.register("divine_staff", () -> new DivineStaff(4.0));

    public static final RegistryObject<Item> AETHER_ACCESS_RING = ITEMS.register("aether_access_ring", () -> new AetherAccessRingItem());

    public static final RegistryObject<Item> DIVINE_FAVOR_FOCUS = ITEMS.register("divine_favor_focus", () -> new DivineFavorFocus());
    
    /**
     * The registry id is c_moon_focus and is not derived from the field name, so the field can be
     * renamed freely, but changing the id changes what saved item stacks and resource files refer
     * to.
     */
    public static final RegistryObject<Item> NEW_MOON_FOCUS = ITEMS.register("c_moon_focus", () -> new NewMoonFocus());

    public static final RegistryObject<Item> REPEL_FOCUS = ITEMS.register("repel_focus", () -> new RepelFocus());
    
    public static final RegistryObject<Item> SKY_HUNTER_FOCUS = ITEMS.register("sky_hunter_focus", () -> new SkyHunterFocus());

    // ========== Eternal Night System ==========
    
    public static final RegistryObject<Block> ETERNAL_NIGHT_BEACON = BLOCKS.register("eternal_night_beacon", 
        EternalNightBeaconBlock::new);

    /**
     * This supplier calls ETERNAL_NIGHT_BEACON.get(), which works because Forge fires the block
     * registry event before the item one. The block and its item share the id
     * eternal_night_beacon, each in its own registry.
     */
    public static final RegistryObject<Item> ETERNAL_NIGHT_BEACON_ITEM = ITEMS.register("eternal_night_beacon", 
        () -> new BlockItem(ETERNAL_NIGHT_BEACON.get(), new Item.Properties().m_41497_(AetherItems.AETHER_LOOT)));

    // Creative tab listing all of the mod's items, spawn eggs and plushies
    public static final RegistryObject<CreativeModeTab> FENNERIO_TAB = CREATIVE_MODE_TABS.register("fennerio", 
        () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("creativemode.tab.fennerio"))
            .m_257737_(() -> ICE_CRYSTAL_FOCUS.get().m_7968_())
            .m_257501_((parameters, output) -> {
                // This lambda runs when the tab's contents are built, long after registration, so
                // each get() resolves to a registered object; entries appear in the tab in the
                // order they are passed here.
                output.m_246326_(UNBOUNDED_WATER_BUCKET.get());
                output.m_246326_(ARKENZUS_CODEX.get());
                output.m_246326_(SWOLLEN_SUN.get());
                output.m_246326_(DIVINE_STAFF.get());
                output.m_246326_(DIVINE_CROWN.get());
                output.m_246326_(DIVINE_ROBE.get());
                output.m_246326_(AETHER_ACCESS_RING.get());
                output.m_246326_(ICE_CRYSTAL_FOCUS.get());
                output.m_246326_(PICKAXE_ATTACK_FOCUS.get());
                output.m_246326_(VALKYRIE_FOCUS.get());
                output.m_246326_(SOLAR_FOCUS.get());
                output.m_246326_(SKY_HUNTER_FOCUS.get());
                output.m_246326_(POISON_DART_RAIN_FOCUS.get());
                output.m_246326_(FIRE_CRYSTAL_FOCUS.get());
                output.m_246326_(THUNDER_CRYSTAL_FOCUS.get());
                output.m_246326_(COCKATRICE_FOCUS.get());
                output.m_246326_(SENTRY_FOCUS.get());
                output.m_246326_(ZEPHYR_FOCUS.get());
                output.m_246326_(LEVITATION_FOCUS.get());
                output.m_246326_(DIVINE_FAVOR_FOCUS.get());
                output.m_246326_(NEW_MOON_FOCUS.get());
                output.m_246326_(REPEL_FOCUS.get());
                output.m_246326_(ETERNAL_NIGHT_BEACON.get());
                // The entries from here to the end come from other registers
                // (ServantSpawnEggs.ITEMS and ModPlushies). If the constructor stopped attaching
                // those registers to the bus, these get() calls would fail when the tab is filled.
                output.m_246326_(ServantSpawnEggs.FIRE_MINION_SERVANT_SPAWN_EGG.get());
                output.m_246326_(ServantSpawnEggs.VALKYRIE_SERVANT_SPAWN_EGG.get());
                output.m_246326_(ServantSpawnEggs.COCKATRICE_SERVANT_SPAWN_EGG.get());
                output.m_246326_(ServantSpawnEggs.GOLDEN_SWET_SERVANT_SPAWN_EGG.get());
                output.m_246326_(ServantSpawnEggs.ZOMBIE_VALKYRIE_QUEEN_SPAWN_EGG.get());
                output.m_246326_(ServantSpawnEggs.SLIDER_SPAWN_EGG.get());
                output.m_246326_(ServantSpawnEggs.CELESTIAL_SWET_SERVANT_SPAWN_EGG.get());
                output.m_246326_(ServantSpawnEggs.VANILLA_SWET_SERVANT_SPAWN_EGG.get());
                output.m_246326_(ServantSpawnEggs.SUN_SPIRIT_SERVANT_SPAWN_EGG.get());
                output.m_246326_(ServantSpawnEggs.SENTRY_SERVANT_SPAWN_EGG.get());
                output.m_246326_(ServantSpawnEggs.ZEPHYR_SERVANT_SPAWN_EGG.get());
                output.m_246326_(ServantSpawnEggs.SKY_WOLF_SERVANT_SPAWN_EGG.get());
                output.m_246326_(ServantSpawnEggs.SKY_WOLF_SPAWN_EGG.get());
                output.m_246326_(ModPlushies.GOLDEN_PLUSHIE.get());
                output.m_246326_(ModPlushies.YOYEYE_PLUSHIE.get());
            }).m_257652_());     

    public Fennerio() {

        // The mod bus carries registry and lifecycle events, so the deferred registers and the
        // three setup listeners all go here, while game events arrive through
        // MinecraftForge.EVENT_BUS below.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Registers Config.SPEC as this mod's COMMON config.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);

        // Each DeferredRegister must be attached during construction, before the registry events
        // fire; a register that is never attached leaves all of its RegistryObjects empty, and any
        // later get() on them fails.
        ITEMS.register(modEventBus);
        BLOCKS.register(modEventBus);
        ModPlushies.BLOCKS.register(modEventBus);
        ModPlushies.ITEMS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
        ModEntityType.ENTITY_TYPES.register(modEventBus);
        ServantSpawnEggs.ITEMS.register(modEventBus);
        // Unlike the lines above, this call is not handed the mod bus.
        GoetyAetherEffects.init();

        // Method references bind these private instance methods; addListener works out the event
        // type from each method's parameter, so no @SubscribeEvent annotation is needed on them.
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::loadComplete);
        modEventBus.addListener(this::registerAttributes);

        // Registers this instance on the game bus so its @SubscribeEvent instance methods, such as
        // onServerStarting, receive game events; the private setup methods are not annotated and
        // are reached only through the addListener calls above.
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // Setup event handlers can run in parallel across mods; enqueueWork defers each task to
        // the main thread once the parallel phase ends, so Patchouli setup and the ritual
        // registration never run on a worker thread.
        event.enqueueWork(PatchouliIntegration::setup);
        // Adds the ritual type to Goety's RitualType under the key divine_sky, creating one
        // DivineSkyRitualType instance for each common setup.
        event.enqueueWork(() -> RitualType.addRitualType("divine_sky", new DivineSkyRitualType()));
    }

    private void loadComplete(FMLLoadCompleteEvent event) {
        // Runs after every mod has finished setup, and through enqueueWork on the main thread, so
        // GAeTypes.init sees all other mods already initialised.
        event.enqueueWork(GAeTypes::init);
    }

    /**
     * Each living servant type gets its default attributes from its class's static
     * setCustomAttributes builder, finished by the chained call. The cloud, attractor and dart
     * types rendered on the client get no attributes here; only the types listed below are given
     * any.
     */
    private void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntityType.FIRE_MINION_SERVANT.get(), 
            com.github.fennerio.common.entities.ally.FireMinionServant.setCustomAttributes().m_22265_());
        event.put(ModEntityType.VALKYRIE_SERVANT.get(), 
            com.github.fennerio.common.entities.ally.ValkyrieServant.setCustomAttributes().m_22265_());
        event.put(ModEntityType.COCKATRICE_SERVANT.get(), 
            com.github.fennerio.common.entities.ally.CockatriceServant.setCustomAttributes().m_22265_());
        event.put(ModEntityType.GOLDEN_SWET_SERVANT.get(), 
            com.github.fennerio.common.entities.ally.GoldenSwetServant.setCustomAttributes().m_22265_());
        event.put(ModEntityType.ZOMBIE_VALKYRIE_QUEEN.get(), 
            com.github.fennerio.common.entities.ally.ZombieValkyrieQueen.setCustomAttributes().m_22265_());
        event.put(ModEntityType.SLIDER.get(), 
            com.github.fennerio.common.entities.ally.Slider.setCustomAttributes().m_22265_());
        event.put(ModEntityType.CELESTIAL_SWET_SERVANT.get(), 
            com.github.fennerio.common.entities.ally.CelestialSwetServant.setCustomAttributes().m_22265_());
        event.put(ModEntityType.VANILLA_SWET_SERVANT.get(), 
            com.github.fennerio.common.entities.ally.VanillaSwetServant.setCustomAttributes().m_22265_());
        event.put(ModEntityType.SUN_SPIRIT_SERVANT.get(), 
            com.github.fennerio.common.entities.ally.SunSpiritServant.setCustomAttributes().m_22265_());
        event.put(ModEntityType.SENTRY_SERVANT.get(), 
            com.github.fennerio.common.entities.ally.SentryServant.setCustomAttributes().m_22265_());
        event.put(ModEntityType.ZEPHYR_SERVANT.get(), 
            com.github.fennerio.common.entities.ally.ZephyrServant.setCustomAttributes().m_22265_());
        // The sky wolf servant and the wild sky wolf both take Goety's BlackWolf attributes rather
        // than a builder of their own, so their stats follow that class.
        event.put(ModEntityType.SKY_WOLF_SERVANT.get(), 
            BlackWolf.setCustomAttributes().m_22265_());
        event.put(ModEntityType.SKY_WOLF.get(), 
            BlackWolf.setCustomAttributes().m_22265_());
    }

    /**
     * Reached through the game-bus registration in the constructor, since this is an instance
     * method in the outer class rather than a static one.
     */
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
    }

    /**
     * The annotation subscribes these static methods to the mod bus only on the physical client,
     * so the renderer and model classes they reference are never loaded on a dedicated server.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Renderer registration is queued onto the main thread like the common setup work.
            // Every entity type that can appear in the world needs a factory here; the servant sky
            // wolf and the wild sky wolf share SkyWolfRenderer.
            event.enqueueWork(() -> {
                EntityRenderers.m_174036_(ModEntityType.FIRE_MINION_SERVANT.get(), 
                    com.github.fennerio.client.renderer.entity.FireMinionServantRenderer::new);
                EntityRenderers.m_174036_(ModEntityType.VALKYRIE_SERVANT.get(), 
                    com.github.fennerio.client.renderer.entity.ValkyrieServantRenderer::new);
                EntityRenderers.m_174036_(ModEntityType.COCKATRICE_SERVANT.get(), 
                    com.github.fennerio.client.renderer.entity.CockatriceServantRenderer::new);
                EntityRenderers.m_174036_(ModEntityType.GOLDEN_SWET_SERVANT.get(), 
                    com.github.fennerio.client.renderer.entity.GoldenSwetServantRenderer::new);
                EntityRenderers.m_174036_(ModEntityType.ZOMBIE_VALKYRIE_QUEEN.get(), 
                    com.github.fennerio.client.renderer.entity.ZombieValkyrieQueenRenderer::new);
                EntityRenderers.m_174036_(ModEntityType.SLIDER.get(), 
                    com.github.fennerio.client.renderer.entity.SliderRenderer::new);
                EntityRenderers.m_174036_(ModEntityType.CELESTIAL_SWET_SERVANT.get(), 
                    com.github.fennerio.client.renderer.entity.CelestialSwetServantRenderer::new);
                EntityRenderers.m_174036_(ModEntityType.VANILLA_SWET_SERVANT.get(), 
                    com.github.fennerio.client.renderer.entity.VanillaSwetServantRenderer::new);
                EntityRenderers.m_174036_(ModEntityType.SUN_SPIRIT_SERVANT.get(), 
                    com.github.fennerio.client.renderer.entity.SunSpiritServantRenderer::new);
                EntityRenderers.m_174036_(ModEntityType.SENTRY_SERVANT.get(), 
                    com.github.fennerio.client.renderer.entity.SentryServantRenderer::new);
                EntityRenderers.m_174036_(ModEntityType.ZEPHYR_SERVANT.get(), 
                    com.github.fennerio.client.renderer.entity.ZephyrServantRenderer::new);
                EntityRenderers.m_174036_(ModEntityType.SKY_WOLF_SERVANT.get(), 
                    com.github.fennerio.client.renderer.entity.SkyWolfRenderer::new);
                // Register wild sky_wolf renderer
                EntityRenderers.m_174036_(ModEntityType.SKY_WOLF.get(), 
                    com.github.fennerio.client.renderer.entity.SkyWolfRenderer::new);
                // Register the divine favor cloud's disc renderer, then the invisible renderers
                EntityRenderers.m_174036_(ModEntityType.DIVINE_FAVOR_CLOUD.get(),
                    com.github.fennerio.client.renderer.entity.DivineFavorCloudRenderer::new);
                // NoopRenderer draws nothing, so both attractor entities have a renderer bound yet
                // stay invisible.
                EntityRenderers.m_174036_(ModEntityType.NEW_MOON_ATTRACTOR.get(),
                    net.minecraft.client.renderer.entity.NoopRenderer::new);
                EntityRenderers.m_174036_(ModEntityType.REPEL_ATTRACTOR.get(),
                    net.minecraft.client.renderer.entity.NoopRenderer::new);
                // Register poison dart renderer
                EntityRenderers.m_174036_(ModEntityType.RAIN_POISON_DART.get(),
                    com.github.fennerio.client.renderer.entity.RainPoisonDartRenderer::new);
                // Register custom block entity renderers
                BlockEntityRenderers.m_173590_(ModBlockEntities.PLUSHIE.get(),
                    com.github.fennerio.client.render.block.PlushieBlockEntityRenderer::new);
                // Block entity renderers are bound by block entity type: the plushie type and the
                // beacon type each get their own renderer factory.
                BlockEntityRenderers.m_173590_(ModBlockEntities.ETERNAL_NIGHT_BEACON.get(),
                    com.github.fennerio.client.render.block.EternalNightBeaconRenderer::new);
            });
        }

        @SubscribeEvent
        public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
            // Any model baked for the ModBlockLayer.PLUSHIE location takes its geometry from
            // PlushieModel.createBodyLayer.
            event.registerLayerDefinition(ModBlockLayer.PLUSHIE, PlushieModel::createBodyLayer);
        }

        @SubscribeEvent
        public static void addEinheriValkyrieQueenPack(AddPackFindersEvent event) {
            // AddPackFindersEvent fires for both client resources and server data; this check
            // limits the pack to the client resource pack list.
            if (event.getPackType() == PackType.CLIENT_RESOURCES) {
                // Resolves the packs/client/einheri_valkyrie_queen folder inside this mod's own
                // file, found by MODID, so the pack ships inside the mod instead of a separate
                // download.
                Path resourcePath = ModList.get().getModFileById(Fennerio.MODID).getFile()
                    .findResource("packs/client/einheri_valkyrie_queen");
                // The description shown in the pack screen comes from a translation key; the
                // number and the feature flag set are passed as they stand.
                Pack.Info info = new Pack.Info(
                    Component.m_237115_("resourcePack.fennerio.einheri_valkyrie_queen.description"),
                    15,
                    FeatureFlagSet.m_246902_()
                );
                // Builds the pack under the id builtin/client/einheri_valkyrie_queen with a
                // translated display name and position TOP. The resources lambda wraps
                // resourcePath in a new PathPackResources each time it is called, using the id it
                // is given.
                Pack pack = Pack.m_245512_(
                    "builtin/client/einheri_valkyrie_queen",
                    Component.m_237115_("resourcePack.fennerio.einheri_valkyrie_queen.name"),
                    false,
                    path -> new PathPackResources(path, resourcePath, true),
                    info,
                    PackType.CLIENT_RESOURCES,
                    Pack.Position.TOP,
                    false,
                    PackSource.f_10528_
                );
                // The pack is built once per event, and this source hands that same instance to
                // every consumer that asks for packs.
                event.addRepositorySource(consumer -> consumer.accept(pack));
            }
        }
    }
}
