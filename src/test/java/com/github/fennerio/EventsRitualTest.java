/*
 * Exercises gameplay hooks in a TestGame level with one player: riding a cockatrice servant, owned
 * ice crystal damage, the divine robe against a zombie source, summoning a Slider from a block
 * mold with animation cores, the divine_sky ritual's site checks and the Patchouli slider
 * multiblock. buildMold lays the 27-block mold that both the summoning test and the Patchouli
 * check rely on, so its layout must stay in step with both.
 */
package com.github.fennerio;

import static org.junit.jupiter.api.Assertions.*;

import com.Polarice3.Goety.common.blocks.entities.RitualBlockEntity;
import com.Polarice3.Goety.common.items.ModItems;
import com.aetherteam.aether.block.AetherBlocks;
import com.aetherteam.aether.entity.projectile.crystal.IceCrystal;
import com.github.fennerio.common.entities.ModEntityType;
import com.github.fennerio.common.entities.ally.CockatriceServant;
import com.github.fennerio.common.entities.ally.Slider;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.zepalesque.redux.block.ReduxBlocks;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;
import vazkii.patchouli.api.IMultiblock;
import vazkii.patchouli.api.PatchouliAPI;

class EventsRitualTest {
    private final ServerLevel level = TestGame.level();
    private final ServerPlayer player = TestGame.player(level);
    private final BlockPos centre = new BlockPos(4, 66, 4);

    /**
     * Each index i picks one character of rows, with i / 3 as the row and i % 3 as the column; the
     * values i % 3 - 1, -(i / 9) and i / 3 % 3 - 1 go to centre.m_7918_, so rows 0 to 2, 3 to 5
     * and 6 to 8 form three layers at 0, -1 and -2. For example i = 4 reads '0' with (0, 0, 0) and
     * falls to the default VERIDIUM branch, while i = 13 reads 'G' with (0, -1, 0).
     */
    private void buildMold() {
        String[] rows = {"CCC", "C0C", "CCC", "CRC", "RGR", "CRC", "CCC", "CCC", "CCC"};
        for (int i = 0; i < 27; i++) {
            Block b = switch (rows[i / 3].charAt(i % 3)) {
                case 'C' -> AetherBlocks.CARVED_STONE.get(); case 'R' -> ReduxBlocks.RUNELIGHT.get();
                case 'G' -> ReduxBlocks.GRAVITITE_BLOCK.get(); default -> ReduxBlocks.VERIDIUM_BLOCK.get(); };
            level.m_46597_(centre.m_7918_(i % 3 - 1, -(i / 9), i / 3 % 3 - 1), b.m_49966_());
        }
    }

    /**
     * The box spans x and z from -32 to 32 and y from 0 to 256, which takes in the whole mold
     * around centre.
     */
    private List<Slider> sliders() { return level.m_45976_(Slider.class, new AABB(-32, 0, -32, 32, 256, 32)); }

    @Test
    void sneakingRiderStaysOnCockatriceInTheAir() {
        CockatriceServant bird = ModEntityType.COCKATRICE_SERVANT.get().m_20615_(level);
        bird.m_6034_(0.5, 70, 0.5);
        level.m_7967_(bird);
        assertTrue(player.m_20329_(bird));
        // With the bird at y 70 and m_20260_(true) set, m_8127_ must keep the rider seated; the
        // same call may unseat it only after the bird's m_6853_ is set to true.
        player.m_20260_(true);
        player.m_8127_();
        assertSame(bird, player.m_20202_());
        bird.m_6853_(true);
        player.m_8127_();
        assertNull(player.m_20202_());
    }

    @Test
    void ownedIceCrystalDealsConfiguredDamage() {
        Zombie target = new Zombie(level);
        target.m_6034_(3.5, 64, 0.5);
        level.m_7967_(target);
        IceCrystal crystal = new IceCrystal(level, player);
        crystal.m_20256_(new Vec3(1, 0, 0));
        level.m_7967_(crystal);
        // Five ticks must be enough for the crystal, given Vec3(1, 0, 0), to reach the zombie at x
        // 3.5; the expected health is 20 less the configured damage.
        level.runTicks(5);
        assertTrue(crystal.m_213877_());
        assertEquals(20 - Config.ICE_CRYSTAL_DAMAGE.get(), target.m_21223_(), 1e-4);
    }

    @Test
    void divineRobeCutsUndeadDamage() {
        CuriosApi.getWorn(player).add(new ItemStack(Fennerio.DIVINE_ROBE.get()));
        Zombie zombie = new Zombie(level);
        // While the robe is worn, a 10-point hit from a zombie source must leave 12 health.
        player.m_6469_(zombie.m_269291_().m_269333_(zombie), 10.0F);
        assertEquals(12.0F, player.m_21223_(), 1e-4);
    }

    @Test
    void sliderMoldSummonsOneOwnedSlider() {
        ItemStack core = new ItemStack(ModItems.ANIMATION_CORE.get(), 3);
        player.m_21008_(InteractionHand.MAIN_HAND, core);
        buildMold();
        // m_7471_ at (1, -2, 1) hits the carved stone in row "CCC", column 2 of the bottom layer,
        // so the first use meets an incomplete mold; even rebuilt, the mold must summon nothing
        // until bronze_dungeon is awarded.
        level.m_7471_(centre.m_7918_(1, -2, 1), false);
        player.useItemOn(centre, Direction.UP, InteractionHand.MAIN_HAND);
        buildMold();
        player.useItemOn(centre, Direction.UP, InteractionHand.MAIN_HAND);
        assertEquals(0, sliders().size());
        player.awardAdvancement(new ResourceLocation("aether", "bronze_dungeon"));
        player.useItemOn(centre, Direction.UP, InteractionHand.MAIN_HAND);
        assertEquals(1, sliders().size());
        assertSame(player, sliders().get(0).getTrueOwner());
        assertTrue(level.m_8055_(centre).m_60795_() && level.m_8055_(centre.m_7918_(0, -1, 0)).m_60795_());
        assertFalse(level.m_8055_(centre.m_7918_(0, -2, 0)).m_60795_());
        // core is the same stack object held in the hand, so its count shows what summons took: 3
        // to 2 after the one summon, and still 2 after the last use on a rebuilt mold.
        assertEquals(2, core.m_41613_());
        buildMold();
        player.useItemOn(centre, Direction.UP, InteractionHand.MAIN_HAND);
        assertEquals(1, sliders().size());
        assertEquals(2, core.m_41613_());
    }

    @Test
    void divineSkyRitualNeedsClearSkyAercloudsAndAmbrosium() {
        BlockPos pos = new BlockPos(0, 130, 0);
        RitualBlockEntity ritual = new RitualBlockEntity(pos, Blocks.f_50016_.m_49966_());
        ritual.m_142339_(level);
        // i % 4 and i / 4 lay sixteen golden aerclouds as a 4 by 4 square from (0, 0) to (3, 3) in
        // the layer under the ritual; these alone must not let it start.
        for (int i = 0; i < 16; i++) level.m_46597_(pos.m_7918_(i % 4, -1, i / 4), AetherBlocks.GOLDEN_AERCLOUD.get().m_49966_());
        assertFalse(ritual.startRitual(player, "divine_sky"));
        // Four ambrosium blocks in column x = -1, two layers down, complete the site.
        for (int i = 0; i < 4; i++) level.m_46597_(pos.m_7918_(-1, -2, i), AetherBlocks.AMBROSIUM_BLOCK.get().m_49966_());
        assertTrue(ritual.startRitual(player, "divine_sky"));
        // After level.m_8606_ with these arguments the ritual must refuse again, matching the
        // clear sky requirement.
        level.m_8606_(0, 6000, true, false);
        assertFalse(ritual.startRitual(player, "divine_sky"));
    }

    @Test
    void patchouliSliderMultiblockMatchesBuiltMold() {
        IMultiblock mold = PatchouliAPI.get().getMultiblock(new ResourceLocation("fennerio", "slider"));
        buildMold();
        assertEquals(Rotation.NONE, mold.validate(level, centre));
        // Offset (1, -1, 0) is row "RGR", column 2 of the middle layer, a runelight; taking it
        // alone must make validate return null.
        level.m_7471_(centre.m_7918_(1, -1, 0), false);
        assertNull(mold.validate(level, centre));
    }
}
