package com.github.fennerio.client;

import com.aetherteam.aether.client.event.hooks.GuiHooks;
import com.github.fennerio.Config;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Client-only listener on the Forge game bus, the default when no bus is given.
 */
@Mod.EventBusSubscriber(modid = "fennerio", value = Dist.CLIENT)
public class BossBarEvents {

    // Fill is a 16px tall texture scrolled forward; bar is the 16px tall UI frame.
    private static class BossBarInfo {
        final ResourceLocation bar;       // bar art, 16px tall, frame spans [frameMinX, frameMinX+frameW)
        final ResourceLocation fill;
        int fullW;      // full bar texture width (px)
        int frameMinX;  // first x with alpha in bar art
        int frameW;     // trimmed frame width — fill + display are scaled to this
        int fillW;      // fill texture content width (from fill png)
        ResourceLocation seamlessFill; // 2*frameW wide, tiled, for seamless scrolling

        BossBarInfo(ResourceLocation bar, ResourceLocation fill) {
            this.bar = bar;
            this.fill = fill;
        }
    }

    // Each boss has its own bar + fill shipped with the mod.
    private static final BossBarInfo SLIDER = new BossBarInfo(
            new ResourceLocation("fennerio", "textures/gui/boss_bars/slider.png"),
            new ResourceLocation("fennerio", "textures/gui/boss_bars/slider_fill.png"));
    private static final BossBarInfo SUN_SPIRIT = new BossBarInfo(
            new ResourceLocation("fennerio", "textures/gui/boss_bars/sun_spirit.png"),
            new ResourceLocation("fennerio", "textures/gui/boss_bars/sun_spirit_fill.png"));
    private static final BossBarInfo VALKYRIE_QUEEN = new BossBarInfo(
            new ResourceLocation("fennerio", "textures/gui/boss_bars/valkyrie_queen.png"),
            new ResourceLocation("fennerio", "textures/gui/boss_bars/valkyrie_queen_fill.png"));

    // Bake the fill texture once: seamlessFill is the tiled (2x wide) version used
    // for the seamless scroll; fullW/fillW feed the UV math in onRenderBossBar.
    private static void bake(BossBarInfo info) {
        // Leaving fullW at 0 (missing fill or bar resource) makes onRenderBossBar call bake again
        // on the next frame. Setting it and then returning leaves seamlessFill null for good.
        Minecraft mc = Minecraft.m_91087_();
        try {
            Optional<Resource> barRes = mc.m_91098_().m_213713_(info.bar);
            Optional<Resource> fillRes = mc.m_91098_().m_213713_(info.fill);
            if (fillRes.isEmpty()) return;

            // Measure the bar art: full width and the alpha-bounded frame it ends up in.
            if (barRes.isPresent()) {
                try (NativeImage barImg = NativeImage.m_85058_(barRes.get().m_215507_())) {
                    info.fullW = barImg.m_84982_();
                    int bminX = -1, bmaxX = -1;
                    for (int fx = 0; fx < info.fullW; fx++) {
                        for (int fy = 0; fy < barImg.m_85084_(); fy++) {
                            // Alpha is the top byte of the pixel. A column counts as content if
                            // any pixel in it has alpha > 0; the inner break stops at the first
                            // such pixel.
                            if (((barImg.m_84985_(fx, fy) >>> 24) & 0xFF) > 0) {
                                if (bminX < 0) bminX = fx;
                                bmaxX = fx;
                                break;
                            }
                        }
                    }
                    // frameW spans first to last opaque column, including any transparent columns
                    // between. Opaque columns 3..196 give frameMinX 3 and frameW 194.
                    if (bminX >= 0) { info.frameMinX = bminX; info.frameW = bmaxX - bminX + 1; }
                }
            }
            if (info.fullW <= 0 || info.frameW <= 0) return;

            NativeImage fillImg;
            try (NativeImage src = NativeImage.m_85058_(fillRes.get().m_215507_())) {
                int srcW = src.m_84982_();
                int minX = -1, maxX = -1;
                for (int fx = 0; fx < srcW; fx++) {
                    for (int fy = 0; fy < src.m_85084_(); fy++) {
                        if (((src.m_84985_(fx, fy) >>> 24) & 0xFF) > 0) {
                            if (minX < 0) minX = fx;
                            maxX = fx;
                            break;
                        }
                    }
                }
                // A fully transparent fill leaves fillW at 0 and seamlessFill null, so the vanilla
                // bar is used.
                if (minX < 0) return;
                int content = maxX - minX + 1;
                info.fillW = content;

                // The fill content repeats every content px. With frameW 100 and content 30, outW
                // is 200 and source columns minX..minX+29 repeat about 6.7 times.
                int outW = info.frameW * 2;
                NativeImage seamless = new NativeImage(outW, 16, true);
                for (int ox = 0; ox < outW; ox++) {
                    int sx = minX + (ox % content);
                    for (int oy = 0; oy < 16; oy++) {
                        // Rows 0..15 of the source are read, so the fill PNG must be at least 16
                        // px tall or the catch below takes over.
                        seamless.m_84988_(ox, oy, src.m_84985_(sx, oy));
                    }
                }
                fillImg = seamless;
            }
            DynamicTexture dyn = new DynamicTexture(fillImg);
            dyn.m_117985_();
            info.seamlessFill = mc.m_91097_().m_118490_("fennerio_boss_bar_fill", dyn);
        } catch (Throwable e) {
            // Any failure here leaves seamlessFill null, which makes onRenderBossBar fall back to
            // the vanilla bar.
            info.seamlessFill = null;
        }
    }

    /**
     * Only boss events that Aether's GuiHooks maps to an entity ID are handled; cancelling below
     * stops the default drawing.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onRenderBossBar(CustomizeGuiOverlayEvent.BossEventProgress event) {
        if (!Config.CUSTOM_BOSS_BARS.get()) return;

        LerpingBossEvent bossEvent = event.getBossEvent();
        Integer entityID = GuiHooks.BOSS_EVENTS.get(bossEvent.m_18860_());
        if (entityID == null) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) return;
        Entity entity = mc.f_91073_.m_6815_(entityID);
        if (entity == null) return;

        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        // Only the path is compared, so an entity type with this path in any namespace matches.
        String bossName = key.m_135815_();

        BossBarInfo info;
        if (bossName.equals("slider")) info = SLIDER;
        else if (bossName.equals("sun_spirit")) info = SUN_SPIRIT;
        else if (bossName.equals("valkyrie_queen")) info = VALKYRIE_QUEEN;
        else return;

        // fullW == 0 marks "not baked yet".
        if (info.fullW == 0) bake(info);
        // Fall back to the vanilla bar if the fill never bakes (missing/unreadable PNG).
        if (info.seamlessFill == null || info.frameW <= 0) return;

        // Cancelled only after every check passes; any early return above leaves the vanilla bar
        // in place.
        event.setCanceled(true);
        GuiGraphics guiGraphics = event.getGuiGraphics();
        int screenW = mc.m_91268_().m_85445_();
        int y = event.getY();

        // Fit the bar art to 200px by scaling the whole PoseStack; the fill scrolls
        // faster as health drops.
        float progress = bossEvent.m_142717_();
        // Example: progress 0.5 with frameW 194 gives fillWidth 97 columns of fill.
        int fillWidth = (int) (progress * info.frameW);
        // Scroll speed is 1x above half health, 2x at or below 50%, and 4x at or below 25%. fillW
        // is > 0 whenever seamlessFill is set.
        int offset = (int) ((entity.f_19797_ + event.getPartialTick()) % info.fillW);
        if (progress <= 0.25f) {
            offset = (int) ((entity.f_19797_ + event.getPartialTick()) * 4f % info.fillW);
        } else if (progress <= 0.5f) {
            offset = (int) ((entity.f_19797_ + event.getPartialTick()) * 2f % info.fillW);
        }

        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);

        // Draw centred: bar and fill share one scale and one origin, so the fill
        // can never drift behind the frame. The fill is clipped to the
        // remaining-health width; the frame draws over it.
        guiGraphics.m_280168_().m_85836_();
        // Example: frameW 194 gives scale ≈ 1.031, so the frame is drawn 200 px wide.
        float scale = 200f / info.frameW;
        guiGraphics.m_280168_().m_252880_(screenW / 2f, y, 0f);
        guiGraphics.m_280168_().m_85841_(scale, scale, 1f);
        // Integer division: an odd frameW such as 195 shifts by -97, not -97.5.
        guiGraphics.m_280168_().m_252880_(-info.frameW / 2, 0f, 0f);

        if (fillWidth > 0) {
            // Fill first so the frame draws over it.
            guiGraphics.m_280163_(info.seamlessFill, 0, 0, offset, 0,
                    fillWidth, 16, info.frameW * 2, 16);
        }
        // Frame on top.
        guiGraphics.m_280163_(info.bar, 0, 0, info.frameMinX, 0,
                info.frameW, 16, info.fullW, 16);

        // Pops the pose pushed before scaling, so the name below is drawn unscaled.
        guiGraphics.m_280168_().m_85849_();

        // Name: centred above the bar in unscaled screen space.
        Component name = bossEvent.m_18861_();
        Font font = mc.f_91062_;
        int nameLength = font.m_92852_(name);
        int nameX = screenW / 2 - nameLength / 2;
        // 9 px above the bar, in white (0xFFFFFF).
        guiGraphics.m_280430_(font, name, nameX, y - 9, 16777215);

        // Adds 21 px to the spacing before the next bar.
        event.setIncrement(event.getIncrement() + 21);
    }
}
