/*
 * Recognises and consumes a 3x3x3 shrine centred on a veridium block, then spawns an owned Slider
 * there. checkBlocks compares each offset in the layer lists against the world. spawnServant runs
 * that check on the server, allows one living Slider per player, and creates and places the
 * entity. It calls removeBlocks only after the level accepts the entity. Checking and removal read
 * the same offset lists, so editing a list changes both the required shape and which blocks get
 * broken.
 */
package com.github.fennerio.common.magic.construct;

import com.Polarice3.Goety.api.magic.IMold;
import com.github.fennerio.common.entities.ModEntityType;
import com.github.fennerio.common.entities.ally.Slider;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class SliderMold implements IMold {

    /**
     * Resolved once, when the class initialises; every check below compares against these same
     * instances.
     */
    private static final Block CARVED_STONE = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("aether", "carved_stone"));
    private static final Block VERIDIUM_BLOCK = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("aether_redux", "veridium_block"));
    private static final Block GRAVITITE_BLOCK = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("aether_redux", "gravitite_block"));
    private static final Block RUNELIGHT_BLOCK = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("aether_redux", "runelight"));

    // Positionen der Strukturblöcke relativ zum Veridium-Block
    private static final List<BlockPos> BOTTOM_CARVED_LOCATIONS = List.of(
            new BlockPos(-1, -2, -1),new BlockPos(0, -2, -1),new BlockPos(1, -2, -1),
            new BlockPos(-1, -2, 0),new BlockPos(0, -2, 0),new BlockPos(1, -2, 0),
            new BlockPos(-1, -2, 1),new BlockPos(0, -2, 1),new BlockPos(1, -2, 1)
    );

    /**
     * Layer y=-1 is a cross: carved stone on the four corners, runelight on the four edge
     * midpoints and gravitite in the middle, so these three collections cover all nine cells of
     * that layer.
     */
    private static final List<BlockPos> MIDDLE_CARVED_LOCATIONS = List.of(
            new BlockPos(-1, -1, -1),new BlockPos(1, -1, -1),
            new BlockPos(-1, -1, 1),new BlockPos(1, -1, 1)
    );
    private static final List<BlockPos> MIDDLE_RUNELIGHT_LOCATIONS = List.of(
            new BlockPos(-1, -1, 0), new BlockPos(1, -1, 0),
            new BlockPos(0, -1, -1),new BlockPos(0, -1, 1)
    );
    private static final BlockPos MIDDLE_GRAVITITE_POS =new BlockPos(0, -1, 0);

    /**
     * Layer y=0 is the veridium block's own layer; the centre (0,0,0) is left out because
     * isCenterBlock tests it separately, which leaves eight cells.
     */
    private static final List<BlockPos> TOP_CARVED_LOCATIONS = List.of(
            new BlockPos(-1, 0, -1),new BlockPos(0, 0, -1),new BlockPos(1, 0, -1),
            new BlockPos(-1, 0, 0),new BlockPos(1, 0, 0),
            new BlockPos(-1, 0, 1),new BlockPos(0, 0, 1),new BlockPos(1, 0, 1)
    );

    /**
     * Collects the failing offsets, not world positions, so an empty list means the layer is
     * complete; with the centre at (5,70,5), offset (-1,-2,-1) is tested at (4,68,4).
     */
    private static List<BlockPos> checkBottomCarved(Level level, BlockPos blockPos) {
        List<BlockPos> invalid = new ArrayList<>();
        for (BlockPos offset : BOTTOM_CARVED_LOCATIONS) {
            BlockPos checkPos = blockPos.m_121955_(offset);
            BlockState state = level.m_8055_(checkPos);
            if (!state.m_60713_(CARVED_STONE)) {
                invalid.add(offset);
            }
        }
        return invalid;
    }

    /**
     * Same scan over the four corner cells of the middle layer; callers only use whether the
     * result is empty.
     */
    private static List<BlockPos> checkMiddleCarved(Level level, BlockPos blockPos) {
        List<BlockPos> invalid = new ArrayList<>();
        for (BlockPos offset : MIDDLE_CARVED_LOCATIONS) {
            BlockPos checkPos = blockPos.m_121955_(offset);
            BlockState state = level.m_8055_(checkPos);
            if (!state.m_60713_(CARVED_STONE)) {
                invalid.add(offset);
            }
        }
        return invalid;
    }
    /**
     * Same scan, but each edge midpoint of the middle layer must be runelight rather than carved
     * stone.
     */
    private static List<BlockPos> checkMiddleRunelight(Level level, BlockPos blockPos) {
        List<BlockPos> invalid = new ArrayList<>();
        for (BlockPos offset : MIDDLE_RUNELIGHT_LOCATIONS) {
            BlockPos checkPos = blockPos.m_121955_(offset);
            BlockState state = level.m_8055_(checkPos);
            if (!state.m_60713_(RUNELIGHT_BLOCK)) {
                invalid.add(offset);
            }
        }
        return invalid;
    }
    /**
     * A single cell, so a boolean is returned instead of an offset list.
     */
    private static boolean checkMiddleGravitite(Level level, BlockPos blockPos) {
        BlockPos checkPos = blockPos.m_121955_(MIDDLE_GRAVITITE_POS);
        BlockState state = level.m_8055_(checkPos);

        if (state.m_60713_(GRAVITITE_BLOCK)) {
            return true;
        }
        return false;
    }
    /**
     * The top ring is checked last by checkBlocks, after both lower layers.
     */
    private static List<BlockPos> checkTopCarved(Level level, BlockPos blockPos) {
        List<BlockPos> invalid = new ArrayList<>();
        for (BlockPos offset : TOP_CARVED_LOCATIONS) {
            BlockPos checkPos = blockPos.m_121955_(offset);
            BlockState state = level.m_8055_(checkPos);
            if (!state.m_60713_(CARVED_STONE)) {
                invalid.add(offset);
            }
        }
        return invalid;
    }


    /**
     * Short-circuits in order (block lookups, centre, bottom, middle, gravitite, top) and stops at
     * the first layer with any mismatch.
     */
    public static boolean checkBlocks(Level level, BlockPos pos) {
        // Returns false without reading the world if any of these three registry lookups produced
        // null.
        if (CARVED_STONE == null || VERIDIUM_BLOCK==null || RUNELIGHT_BLOCK ==null) return false;

        if (!isCenterBlock(level.m_8055_(pos))) return false;

        return   checkBottomCarved(level, pos).isEmpty() &&
                checkMiddleCarved(level, pos).isEmpty() &&
                checkMiddleRunelight(level, pos).isEmpty() &&
                checkMiddleGravitite(level, pos) &&
                checkTopCarved(level, pos).isEmpty();
    }

    /**
     * Only the block type is compared; block state properties such as facing are ignored.
     */
    public static boolean isCenterBlock(BlockState state) {
        return state.m_60713_(VERIDIUM_BLOCK);
    }

    /**
     * On the server, breaks the middle layer, the top ring and finally the centre, each with the
     * break event for the state it held. The bottom carved layer is not in these loops and stays
     * in place. On the client nothing happens.
     */
    public static void removeBlocks(Level level, BlockPos pos) {
        if (!level.f_46443_) {
            // Ereignis 2001: Abbau-Partikel und -Geräusch, danach Block entfernen

            for (BlockPos offset : MIDDLE_CARVED_LOCATIONS) {
                BlockPos removePos = pos.m_121955_(offset);
                BlockState state = level.m_8055_(removePos);
                level.m_46796_(2001, removePos, Block.m_49956_(state));
                level.m_7471_(removePos, false);
            }
            for (BlockPos offset : MIDDLE_RUNELIGHT_LOCATIONS) {
                BlockPos removePos = pos.m_121955_(offset);
                BlockState state = level.m_8055_(removePos);
                level.m_46796_(2001, removePos, Block.m_49956_(state));
                level.m_7471_(removePos, false);
            }
            // The gravitite cell is a single offset, so it is handled outside the loops; removePos
            // and state are then reused by the top-layer loop.
            BlockPos removePos = pos.m_121955_(MIDDLE_GRAVITITE_POS);
            BlockState state = level.m_8055_(removePos);
            level.m_46796_(2001, removePos, Block.m_49956_(state));
            level.m_7471_(removePos, false);
            for (BlockPos offset : TOP_CARVED_LOCATIONS) {
                removePos = pos.m_121955_(offset);
                state = level.m_8055_(removePos);
                level.m_46796_(2001, removePos, Block.m_49956_(state));
                level.m_7471_(removePos, false);
            }

            // The centre block is removed only after the cells around it.
            state = level.m_8055_(pos);
            level.m_46796_(2001, pos, Block.m_49956_(state));
            level.m_7471_(pos, false);
        }
    }

    /**
     * Returns false on the client or with a null player. The block checks run before the limit
     * check, so the limit message only appears for a complete shrine.
     */
    public boolean spawnServant(Player player, ItemStack itemStack, Level level, BlockPos pos) {
        if (!(level.f_46443_) && player != null) {
            if (!level.m_8055_(pos).m_60713_(VERIDIUM_BLOCK)) return false;
            if (SliderMold.checkBlocks(level, pos)) {
                // At most one living Slider per owner: a count of 1 already blocks the summon and
                // shows the limit message on the action bar.
                if (getSliderCount(level, player) >= 1) {
                    player.m_5661_(Component.m_237115_("info.goety.summon.limit"), true);
                    return false;
                }
                Slider slider = ModEntityType.SLIDER.get().m_20615_(level);
                if (slider != null) {
                    slider.setTrueOwner(player);
                    // Spawn initialisation uses the difficulty at the shrine centre and the
                    // summoned spawn type, before the entity is positioned.
                    slider.m_6518_((ServerLevelAccessor) level, level.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
                    // Placed at the block-corner coordinates one below the centre, in the
                    // gravitite layer: centre (10,64,10) gives (10.0, 63.0, 10.0), with yaw and
                    // pitch 0.
                    slider.m_7678_(pos.m_123341_(), pos.m_123342_()-1, pos.m_123343_(), 0.0F, 0.0F);
                    // The shrine is consumed only if the level accepts the entity; if adding
                    // fails, the blocks stay and the method returns false.
                    if (level.m_7967_(slider)) {
                        removeBlocks(level, pos);
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Scans every entity in the server level and counts Sliders whose owner is the same object and
     * that are still alive. On a level that is not a ServerLevel it returns 0.
     */
    private static int getSliderCount(Level level, LivingEntity owner) {
        int count = 0;
        if (level instanceof ServerLevel serverLevel) {
            for (Entity entity : serverLevel.m_142646_().m_142273_()) {
                if (entity instanceof Slider slider) {
                    if (slider.getTrueOwner()==owner && slider.m_6084_()) {
                        count++;
                    }
                }
            }
        }
        return count;
    }
}
