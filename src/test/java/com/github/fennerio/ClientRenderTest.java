/*
 * Client rendering tests: each one loads the test game, installs a fresh ClientLevel, spawns
 * entities into it and renders them into a BufferSource that records each draw's texture,
 * vertices, positions and pose. Assertions then check those records, the blits a GuiGraphics
 * collects for boss bars, and tooltip component colours. The spawn and render helpers rely on
 * level() having run first, since they read Minecraft's level field. Tests that flip a config
 * switch restore it in a finally block, so later tests see the default.
 */
package com.github.fennerio;

import static org.junit.jupiter.api.Assertions.*;

import com.aetherteam.aether.client.event.hooks.GuiHooks;
import com.github.fennerio.client.renderer.entity.ZombieValkyrieQueenRenderer;
import com.github.fennerio.common.blocks.PlushieBlock;
import com.github.fennerio.common.blocks.entities.PlushieBlockEntity;
import com.github.fennerio.common.entities.ModEntityType;
import com.github.fennerio.common.entities.ally.*;
import com.github.fennerio.common.entities.util.DivineFavorCloud;
import com.github.fennerio.init.ModBlockEntities;
import com.github.fennerio.init.ModPlushies;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import java.util.stream.Collectors;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.BossHealthOverlay;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.MultiBufferSource.BufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;
import net.zepalesque.redux.config.ReduxConfig;
import org.joml.Vector3f;
import org.joml.Vector4f;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

class ClientRenderTest {
    /**
     * Loads the game and replaces Minecraft's level with a new one, so entities from earlier tests
     * are gone.
     */
    private static ClientLevel level() {
        TestGame.load();
        return Minecraft.m_91087_().f_91073_ = new ClientLevel();
    }

    /**
     * Creates the entity through its type in the current client level and adds it there, so
     * renderers and hooks that look entities up can find it.
     */
    private static <T extends Entity> T spawn(EntityType<T> type) {
        T entity = type.m_20615_(Minecraft.m_91087_().f_91073_);
        Minecraft.m_91087_().f_91073_.m_7967_(entity);
        return entity;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static BufferSource render(Entity entity) {
        BufferSource buffers = new BufferSource();
        ((EntityRenderer) EntityRenderers.create(entity.m_6095_())).m_7392_(entity, 0, 1, new PoseStack(), buffers, 15728880);
        return buffers;
    }

    private static ResourceLocation aether(String path) {
        return new ResourceLocation("aether", "textures/entity/mobs/" + path + ".png");
    }

    /**
     * The random id maps to the entity's numeric id in GuiHooks.BOSS_EVENTS, which is how the bar
     * drawing links a boss event to its entity.
     */
    private static LerpingBossEvent bar(Entity boss, float progress) {
        UUID id = UUID.randomUUID();
        GuiHooks.BOSS_EVENTS.put(id, boss.m_19879_());
        return new LerpingBossEvent(id, Component.m_237113_("Boss"), progress);
    }

    /**
     * An overlay holding only this one event, so the returned blits belong to this bar alone.
     */
    private static List<GuiGraphics.Blit> drawBar(LerpingBossEvent bar) {
        BossHealthOverlay overlay = new BossHealthOverlay();
        overlay.events.put(bar.m_18860_(), bar);
        GuiGraphics graphics = new GuiGraphics();
        overlay.m_280652_(graphics);
        return graphics.blits;
    }

    @Test
    void aetherBossBarSkippedForSlider() {
        level();
        GuiGraphics graphics = new GuiGraphics();
        GuiHooks.drawBossHealthBar(graphics, 0, 12, bar(spawn(ModEntityType.SLIDER.get()), 1));
        // The Slider's bar is left to the custom overlay, so the Aether hook draws nothing here.
        assertTrue(graphics.blits.isEmpty());
        GuiHooks.drawBossHealthBar(graphics, 0, 12, bar(spawn(ModEntityType.ZEPHYR_SERVANT.get()), 1));
        // The same graphics object is reused; index 0 is valid only because the Slider call added
        // no blit.
        assertEquals(new ResourceLocation("aether", "textures/gui/boss_bar.png"), graphics.blits.get(0).texture());
    }

    @Test
    void everyEntityRendererDrawsWithItsTextures() {
        level();
        EntityRenderers.registered().forEach((type, provider) -> {
            Entity entity = spawn(type);
            BufferSource buffers = render(entity);
            boolean noop = EntityRenderers.create(type) instanceof NoopRenderer;
            // A non-noop renderer must produce at least one draw with vertices, because allMatch
            // on an empty draw list is true and would equal false only for a noop renderer.
            assertEquals(noop, buffers.draws.stream().allMatch(d -> d.vertices == 0), type.toString());
            // Only textures in this mod's namespace are checked for existence in the resource
            // manager.
            buffers.draws.stream().map(d -> d.type.texture()).filter(t -> t.m_135827_().equals("fennerio"))
                    .forEach(t -> assertTrue(Minecraft.m_91087_().m_91098_().m_213713_(t).isPresent(), t.toString()));
        });
        ZombieValkyrieQueen queen = spawn(ModEntityType.ZOMBIE_VALKYRIE_QUEEN.get());
        List<MultiBufferSource.Draw> queenDraws = render(queen).drawn(Fennerio.location("textures/entity/mobs/zombie_valkyrie_queen/zombie_valkyrie_queen.png"));
        // Exactly two draws use the queen texture; the second is the one whose pose is checked.
        assertEquals(2, queenDraws.size());
        // The wings swing about y and z, never pitch about x: a wing's up axis keeps out of z.
        assertEquals(0, queenDraws.get(1).pose.transformDirection(new Vector3f(0, 1, 0)).z, 1e-6);
        GoldenSwetServant swet = spawn(ModEntityType.GOLDEN_SWET_SERVANT.get());
        swet.m_6853_(true);
        // Set on the ground and ticked once before its size getters are read.
        swet.m_8119_();
        Vector3f scale = render(swet).drawn(aether("swet/swet_golden")).get(0).pose.getScale(new Vector3f());
        // The rendered scale must be 1.5 times the swet's own height and width getters.
        assertEquals(1.5F * swet.getSwetHeight(), scale.y, 1e-4);
        assertEquals(1.5F * swet.getSwetWidth(), scale.x, 1e-4);
    }

    @Test
    void fireMinionServantDrawsAetherLayerWithSunSpiritTexture() {
        level();
        assertEquals(1, render(spawn(ModEntityType.FIRE_MINION_SERVANT.get())).drawn(aether("sun_spirit/sun_spirit")).size());
    }

    @Test
    void divineFavorCloudDrawsItsDiscAsQuads() {
        level();
        DivineFavorCloud cloud = spawn(ModEntityType.DIVINE_FAVOR_CLOUD.get());
        cloud.setRadius(2);
        List<Vector4f> p = render(cloud).drawn(Fennerio.location("textures/entity/divine_favor_cloud.png")).get(0).positions;
        // 32 quads of 4 corners each, so the disc is drawn as a 32-sided polygon.
        assertEquals(32 * 4, p.size()); // entity render types draw QUADS
        double area = 0;
        for (int i = 0; i < p.size(); i++) {
            Vector4f a = p.get(i), b = p.get(i % 4 == 3 ? i - 3 : i + 1); // shoelace over each quad's corners
            area += a.x * b.z - b.x * a.z;
        }
        // A regular 32-gon of radius 2 has area 1/2 × 32 × 4 × sin(2π/32) = 64 sin(π/16) ≈ 12.49,
        // just under the circle's 4π ≈ 12.57.
        assertEquals(16 * 4 * Math.sin(Math.PI / 16), area / 2, 1e-3);
    }

    @Test
    void sliderTurnsCriticalAndItsHurtTiltDecaysUnlessPaused() {
        level();
        Slider slider = spawn(ModEntityType.SLIDER.get());
        // At 50 health the renderer must switch to both critical textures.
        slider.m_21153_(50);
        BufferSource buffers = render(slider);
        assertEquals(1, buffers.drawn(aether("slider/slider_awake_critical")).size());
        assertEquals(1, buffers.drawn(aether("slider/slider_awake_critical_glow")).size());
        slider.setHurtAngle(1);
        slider.setHurtAngleX(1);
        render(slider);
        // One render decays the hurt angle from 1 to 0.78.
        assertEquals(0.78F, slider.getHurtAngle(), 1e-4);
        Minecraft.m_91087_().setPaused(true);
        render(slider);
        Minecraft.m_91087_().setPaused(false);
        // Rendering while paused must leave the angle at 0.78.
        assertEquals(0.78F, slider.getHurtAngle(), 1e-4);
    }

    @Test
    void reduxSwitchesPickSentryAndCockatriceTextures() {
        level();
        SentryServant sentry = spawn(ModEntityType.SENTRY_SERVANT.get());
        sentry.setAwake(true);
        CockatriceServant cockatrice = spawn(ModEntityType.COCKATRICE_SERVANT.get());
        ResourceLocation legacy = aether("cockatrice/cockatrice");
        // By default the redux switches are on, so the awake sentry uses its redux texture and the
        // cockatrice never draws the legacy one.
        assertFalse(render(sentry).drawn(aether("sentry/sentry_redux")).isEmpty());
        BufferSource redux = render(cockatrice);
        assertTrue(redux.drawn(legacy).isEmpty());
        assertEquals(1, redux.drawn(aether("cockatrice/cockatrice_redux")).size());
        ReduxConfig.CLIENT.sentry_model_upgrade.set(false);
        ReduxConfig.CLIENT.cockatrice_model_upgrade.set(false);
        // Switches are restored in finally so a failed assertion cannot leak the legacy setting
        // into other tests.
        try {
            BufferSource lit = render(sentry);
            assertFalse(lit.drawn(aether("sentry/sentry_lit")).isEmpty());
            assertFalse(lit.drawn(aether("sentry/eye")).isEmpty());
            assertFalse(render(cockatrice).drawn(legacy).isEmpty());
        } finally {
            ReduxConfig.CLIENT.sentry_model_upgrade.set(true);
            ReduxConfig.CLIENT.cockatrice_model_upgrade.set(true);
        }
    }

    @Test
    void sliderBossBarDrawsCustomBarAndFillAtHealthWidth() {
        level();
        LerpingBossEvent bar = bar(spawn(ModEntityType.SLIDER.get()), 0.5F);
        List<GuiGraphics.Blit> blits = drawBar(bar);
        assertEquals(2, blits.size());
        // Fill width is the progress times 194: 0.5 × 194 = 97.
        assertEquals(97, blits.get(0).width());
        assertEquals(Fennerio.location("textures/gui/boss_bars/slider.png"), blits.get(1).texture());
        assertEquals(194, blits.get(1).width());
        // The 194-wide frame is stretched by 200/194 so it spans 200 units.
        assertEquals(200F / 194, blits.get(1).pose().getScale(new Vector3f()).x, 1e-4);
        Config.CUSTOM_BOSS_BARS.set(false);
        try {
            assertEquals(new ResourceLocation("aether", "textures/gui/boss_bar.png"), drawBar(bar).get(0).texture());
        } finally {
            Config.CUSTOM_BOSS_BARS.set(true);
        }
    }

    @Test
    void bossBarFillScrollsFasterAtHalfAndQuarterHealth() {
        level();
        Slider slider = spawn(ModEntityType.SLIDER.get());
        slider.f_19797_ = 5;
        // With tickCount 5 the fill's u offset is 5 at 0.8, doubles to 10 at exactly 0.5 and
        // quadruples to 20 at 0.25.
        assertEquals(5, drawBar(bar(slider, 0.8F)).get(0).u());
        assertEquals(10, drawBar(bar(slider, 0.5F)).get(0).u());
        assertEquals(20, drawBar(bar(slider, 0.25F)).get(0).u());
    }

    private static List<Component> tooltip(ItemStack stack) {
        return Screen.getTooltipFromItem(Minecraft.m_91087_(), stack);
    }

    private static void assertGold(Component flowed, String text) {
        assertEquals(text, flowed.getString());
        // One sibling per character, so every letter carries its own colour.
        assertEquals(text.length(), flowed.m_7360_().size());
        Set<Integer> colours = flowed.m_7360_().stream().map(c -> c.m_7383_().m_131135_().m_131265_()).collect(Collectors.toSet());
        assertTrue(colours.size() > 1);
        // Red above green above blue, a gold-like hue; more than one distinct colour shows the
        // gradient flows.
        colours.forEach(rgb -> assertTrue((rgb >> 16) > (rgb >> 8 & 255) && (rgb >> 8 & 255) > (rgb & 255)));
    }

    @Test
    void goldFlowTooltips() {
        TestGame.load();
        assertGold(tooltip(new ItemStack(Fennerio.DIVINE_STAFF.get())).get(0), "Divine Staff");
        Component plushie = tooltip(new ItemStack(ModPlushies.GOLDEN_PLUSHIE.get())).get(0);
        // In the plushie name only the leading word is gold; "Plushie" is matched by text only.
        assertGold(plushie.m_7360_().get(0), "Golden ");
        assertEquals("Plushie", plushie.m_7360_().get(1).getString());
        // Finds the spell type line by its translation key and checks its first argument, the type
        // name, is gold.
        Component type = tooltip(new ItemStack(Fennerio.DIVINE_FAVOR_FOCUS.get())).stream()
                .filter(c -> c.m_214077_() instanceof TranslatableContents t && t.m_237508_().equals("info.goety.focus.spellType")).findFirst().orElseThrow();
        Component divine = (Component) ((TranslatableContents) type.m_214077_()).m_237523_()[0];
        assertGold(divine, divine.getString());
    }

    @Test
    void plushieDrawnAsBlockItemAndCurio() {
        level();
        ResourceLocation golden = Fennerio.location("textures/block/plushie/golden_plushie.png");
        PlushieBlockEntity block = new PlushieBlockEntity(new BlockPos(0, 0, 0), ModPlushies.GOLDEN_PLUSHIE.get().m_49966_().m_61124_(PlushieBlock.ROTATION, 4));
        BufferSource buffers = new BufferSource();
        BlockEntityRenderers.create(ModBlockEntities.PLUSHIE.get()).m_6922_(block, 0, new PoseStack(), buffers, 15728880, 0);
        // 24 vertices is one box of 6 four-cornered faces.
        assertEquals(24, buffers.drawn(golden).get(0).vertices);
        // Rotation 4 turns the model so its +z axis points along -x.
        assertEquals(-1, buffers.drawn(golden).get(0).pose.transformDirection(new Vector3f(0, 0, 1)).x, 1e-4);
        PlushieBlockEntity.startAnimating(block);
        for (int i = 0; i < 5; i++) PlushieBlockEntity.animation(block);
        BufferSource squeezed = new BufferSource();
        BlockEntityRenderers.create(ModBlockEntities.PLUSHIE.get()).m_6922_(block, 1, new PoseStack(), squeezed, 15728880, 0);
        // Five animation ticks after the squeeze starts, the highest vertex must sit lower than in
        // the resting render.
        assertTrue(top(squeezed.drawn(golden).get(0)) < top(buffers.drawn(golden).get(0)));

        ItemStack stack = new ItemStack(ModPlushies.YOYEYE_PLUSHIE.get());
        ResourceLocation yoyeye = Fennerio.location("textures/block/plushie/yoyeye_plushie.png");
        BufferSource gui = new BufferSource(), ground = new BufferSource();
        IClientItemExtensions.of(stack).getCustomRenderer().m_108829_(stack, ItemDisplayContext.GUI, new PoseStack(), gui, 15728880, 0);
        IClientItemExtensions.of(stack).getCustomRenderer().m_108829_(stack, ItemDisplayContext.GROUND, new PoseStack(), ground, 15728880, 0);
        // The item renderer must apply different transforms for GUI and ground display.
        assertNotEquals(ground.drawn(yoyeye).get(0).pose, gui.drawn(yoyeye).get(0).pose);

        ZombieValkyrieQueen wearer = spawn(ModEntityType.ZOMBIE_VALKYRIE_QUEEN.get());
        BufferSource worn = new BufferSource();
        CuriosRendererRegistry.getRenderer(stack.m_41720_()).orElseThrow().render(stack, new SlotContext("head", wearer, 0, false, true), new PoseStack(),
                (ZombieValkyrieQueenRenderer) EntityRenderers.create(ModEntityType.ZOMBIE_VALKYRIE_QUEEN.get()), worn, 15728880, 0, 0, 0, 0, 0, 0);
        // Worn on the head slot, every plushie vertex must lie at or below y = -0.5.
        assertTrue(worn.drawn(yoyeye).get(0).positions.stream().allMatch(p -> p.y <= -0.5F + 1e-4));
    }

    @Test
    void everyItemAndBlockHasAModelAndPlushiesDrawThroughModISTER() {
        level();
        var resources = Minecraft.m_91087_().m_91098_();
        // Every registered item of this mod needs an item model file and every block a blockstate
        // file.
        ForgeRegistries.ITEMS.getKeys().stream().filter(id -> id.m_135827_().equals(Fennerio.MODID))
                .forEach(id -> assertTrue(resources.m_213713_(Fennerio.location("models/item/" + id.m_135815_() + ".json")).isPresent(), id.toString()));
        ForgeRegistries.BLOCKS.getKeys().stream().filter(id -> id.m_135827_().equals(Fennerio.MODID))
                .forEach(id -> assertTrue(resources.m_213713_(Fennerio.location("blockstates/" + id.m_135815_() + ".json")).isPresent(), id.toString()));
        BufferSource buffers = new BufferSource();
        Minecraft.m_91087_().m_91291_().m_269128_(new ItemStack(ModPlushies.GOLDEN_PLUSHIE.get()), ItemDisplayContext.GUI, 15728880, 0, new PoseStack(), buffers, null, 0);
        // Rendering through the game's item renderer must reach the plushie's custom renderer,
        // drawing the same 24-vertex box.
        assertEquals(24, buffers.drawn(Fennerio.location("textures/block/plushie/golden_plushie.png")).get(0).vertices);
    }

    /**
     * Highest y among the draw's vertex positions; fails if the draw has none.
     */
    private static float top(net.minecraft.client.renderer.MultiBufferSource.Draw draw) {
        return (float) draw.positions.stream().mapToDouble(p -> p.y).max().orElseThrow();
    }
}
