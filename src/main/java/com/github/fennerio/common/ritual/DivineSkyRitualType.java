/*
 * Defines the divine_sky ritual, which adds a weather condition and two surrounding-block
 * conditions to the base sky ritual requirements. getRequirement runs its checks in a fixed order
 * and stops at the first failure. Only that failure's message is shown, and only when a player is
 * present, since the player may be null.
 */
package com.github.fennerio.common.ritual;

import com.Polarice3.Goety.common.blocks.entities.RitualBlockEntity;
import com.Polarice3.Goety.common.ritual.RitualChecker;
import com.Polarice3.Goety.common.ritual.RitualRequirements;
import com.Polarice3.Goety.common.ritual.type.SkyRitualType;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class DivineSkyRitualType extends SkyRitualType {
    @Override
    public String getName() {
        return "divine_sky";
    }

    @Override
    public ItemStack getJeiIcon() {
        // The looked-up block is wrapped directly as an item stack to serve as the JEI icon.
        return new ItemStack(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("aether","golden_aercloud")));
    }

    @Override
    public boolean getRequirement(RitualBlockEntity pTileEntity, @Nullable Player pPlayer, BlockPos pPos, Level pLevel) {
        // The base sky ritual checks run first; any message they produce comes from them, not from
        // this method.
        if (!RitualRequirements.skyRitual(pPlayer, pTileEntity, pLevel, pPos)) {
            return false;
        }
        // Rain or thunder in the level stops the ritual before any block scan is made.
        if (pLevel.m_46471_() || pLevel.m_46470_()) {
            if (pPlayer != null){
                pPlayer.m_5661_(Component.m_237115_("info.fennerio.ritual.structure.weather"), true);
            }
            return false;
        }
        // The tag key and its predicate are rebuilt on every call; matching is by tag membership,
        // so any block in the aerclouds tag counts.
        TagKey<Block> aercloudTag = BlockTags.create(new ResourceLocation("aether","aerclouds"));
        Predicate<BlockState> aercloudFinder = (blockState) -> blockState.m_204336_(aercloudTag);
        // 16 is the amount handed to the checker for aerclouds within RitualRequirements.RANGE,
        // against 4 for the ambrosium check below.
        RitualChecker aercloudChecker = new RitualChecker(pLevel, pPos, aercloudFinder, RitualRequirements.RANGE, 16);
        if (!aercloudChecker.checkBlocks()){
            if (pPlayer != null){
                pPlayer.m_5661_(Component.m_237110_("info.goety.ritual.structure.noBlocks", Component.m_237115_("tag.block.aether.aerclouds")), true);
            }
            return false;
        }

        // The ambrosium block is looked up in the registry each time the predicate tests a state.
        Predicate<BlockState> ambrosiumFinder = (blockState) -> blockState.m_60713_(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("aether", "ambrosium_block")));
        RitualChecker ambrosiumChecker = new RitualChecker(pLevel, pPos, ambrosiumFinder, RitualRequirements.RANGE, 4);
        if (!ambrosiumChecker.checkBlocks()){
            if (pPlayer != null){
                pPlayer.m_5661_(Component.m_237110_("info.goety.ritual.structure.noBlocks", Component.m_237115_("block.aether.ambrosium_block")), true);
            }
            return false;
        }
        return true;
    }
}
