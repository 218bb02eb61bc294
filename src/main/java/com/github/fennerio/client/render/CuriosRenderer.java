package com.github.fennerio.client.render;

import com.github.fennerio.client.render.block.PlushieBlockEntityRenderer;
import com.github.fennerio.init.ModPlushies;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;
import top.theillusivec4.curios.api.client.ICurioRenderer;

public class CuriosRenderer {

    /**
     * Called from client setup, after the plushie items are registered.
     */
    public static void register() {
        CuriosRendererRegistry.register(ModPlushies.GOLDEN_PLUSHIE.get().m_5456_(), PlushieCurioRenderer::new);
        CuriosRendererRegistry.register(ModPlushies.YOYEYE_PLUSHIE.get().m_5456_(), PlushieCurioRenderer::new);
    }

    /**
     * Draws a worn plushie sitting on the wearer's head and turning with it.
     */
    public static class PlushieCurioRenderer implements ICurioRenderer {
        @Override
        public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext, PoseStack poseStack, RenderLayerParent<T, M> renderLayerParent, MultiBufferSource buffer, int light, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
            if (!(stack.m_41720_() instanceof BlockItem blockItem)) return;
            poseStack.m_85836_();
            // Only a humanoid model has a head to follow; other wearers keep the plushie at the
            // model origin.
            if (renderLayerParent.m_7200_() instanceof HumanoidModel<?> humanoid) {
                humanoid.f_102808_.m_104299_(poseStack);
            }
            // Up to the top of the 8 px head. Model space points y down, so the scale turns the
            // plushie upright (half a block tall) and the last move centres its block on the head.
            poseStack.m_252880_(0.0F, -0.5F, 0.0F);
            poseStack.m_85841_(0.5F, -0.5F, -0.5F);
            poseStack.m_252880_(-0.5F, 0.0F, -0.5F);
            PlushieBlockEntityRenderer.renderItemPlushie(stack, blockItem.m_40614_().m_49966_(), 180, poseStack, buffer, light);
            poseStack.m_85849_();
        }
    }
}
