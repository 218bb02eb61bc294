/*
 * Stops Aether from drawing its own health bar for bosses whose entity type path is slider,
 * sun_spirit or valkyrie_queen, while the CUSTOM_BOSS_BARS config is on. It cancels
 * GuiHooks.drawBossHealthBar at its head. The boss event is resolved to an entity through
 * GuiHooks.BOSS_EVENTS and the client level, and the entity type's registry path is then checked
 * against the set.
 */
package com.github.fennerio.mixin.client;

import com.aetherteam.aether.client.event.hooks.GuiHooks;
import com.github.fennerio.Config;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = GuiHooks.class, remap = false)
public abstract class AetherBossBarMixin {

    /**
     * These are entity type paths whose Aether boss bar is skipped while the custom boss bars are
     * on (BossBarEvents draws them then). Only the path is compared, so
     * the names match under any namespace.
     */
    private static final Set<String> CUSTOM_BOSS_BARS = Set.of(
            "slider",
            "sun_spirit",
            "valkyrie_queen"
    );

    /**
     * Every guard below returns without cancelling, so Aether draws the bar normally. Only a chain
     * of successful lookups ending in a listed path cancels the draw.
     */
    @Inject(method = "drawBossHealthBar", at = @At("HEAD"), cancellable = true)
    private static void skipCustomizedBossBars(GuiGraphics guiGraphics, int x, int y, LerpingBossEvent bossEvent, CallbackInfo ci) {
        if (!Config.CUSTOM_BOSS_BARS.get()) {
            return;
        }
        // BOSS_EVENTS is keyed by bossEvent.m_18860_(); an event with no entry there cannot be
        // tied to an entity.
        Integer entityID = GuiHooks.BOSS_EVENTS.get(bossEvent.m_18860_());
        if (entityID == null) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) {
            return;
        }
        Entity entity = mc.f_91073_.m_6815_(entityID);
        if (entity == null) {
            return;
        }
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        // getKey gives null for a type not in the registry, which also leaves the bar drawn.
        if (key != null && CUSTOM_BOSS_BARS.contains(key.m_135815_())) {
            ci.cancel();
        }
    }
}
