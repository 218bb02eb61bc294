// Stand-in for Minecraft 1.20.1 ItemRenderer: an item reaches its IClientItemExtensions renderer only
// when its model file assets/<ns>/models/item/<id>.json names builtin/entity as its parent.
package net.minecraft.client.renderer.entity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import java.io.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class ItemRenderer {
    private static final ResourceLocation BUILTIN_ENTITY = new ResourceLocation("builtin/entity");

    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack ps, MultiBufferSource buffers, Level level, int seed) {
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_());
        var model = Minecraft.m_91087_().m_91098_().m_213713_(new ResourceLocation(id.m_135827_(), "models/item/" + id.m_135815_() + ".json"));
        if (model.isEmpty()) return;
        try (Reader reader = new InputStreamReader(model.get().m_215507_())) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            // Checks only this file's direct parent and draws nothing for other items; Minecraft
            // resolves the whole parent chain and renders baked quads otherwise.
            if (json.has("parent") && BUILTIN_ENTITY.equals(new ResourceLocation(json.get("parent").getAsString())))
                IClientItemExtensions.of(stack).getCustomRenderer().m_108829_(stack, context, ps, buffers, light, overlay);
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
