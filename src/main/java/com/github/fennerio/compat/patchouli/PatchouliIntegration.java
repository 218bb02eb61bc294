/*
 * Registers a Patchouli multiblock preview of the same 3x3x3 Slider shrine that SliderMold checks.
 * setup needs PatchouliAPI to be available. The multiblock itself is built lazily on first access
 * to SLIDER and then reused.
 */
package com.github.fennerio.compat.patchouli;

import com.github.fennerio.Fennerio;
import com.google.common.base.Suppliers;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

import vazkii.patchouli.api.IMultiblock;
import vazkii.patchouli.api.IStateMatcher;
import vazkii.patchouli.api.PatchouliAPI;

public class PatchouliIntegration {
   public static void setup() {
      PatchouliAPI.get().registerMultiblock(Fennerio.location("slider"), SLIDER.get());
   }

   private static Block getBlock(String namespace, String name) {
      Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(namespace, name));
      // Unregistered blocks become air, so the matchers never receive null.
      return block != null ? block : Blocks.f_50016_;
   }

   /**
    * Memoized, so the four matchers and the layout are created once, on the first get.
    */
   public static final Supplier<IMultiblock> SLIDER = Suppliers.memoize(() -> {
      IStateMatcher carvedStone = PatchouliAPI.get().predicateMatcher(getBlock("aether", "carved_stone"),
              state -> state.m_60713_(getBlock("aether", "carved_stone")));
      IStateMatcher runelight = PatchouliAPI.get().predicateMatcher(getBlock("aether_redux", "runelight"),
              state -> state.m_60713_(getBlock("aether_redux", "runelight")));
      IStateMatcher gravitite = PatchouliAPI.get().predicateMatcher(getBlock("aether_redux", "gravitite_block"),
              state -> state.m_60713_(getBlock("aether_redux", "gravitite_block")));
      IStateMatcher veridium = PatchouliAPI.get().predicateMatcher(getBlock("aether_redux", "veridium_block"),
              state -> state.m_60713_(getBlock("aether_redux", "veridium_block")));
      // Layers run top to bottom and '0' marks the centre. The top layer is the veridium ring, the
      // middle is the gravitite and runelight cross, and the bottom is solid carved stone,
      // matching SliderMold's y=0, -1 and -2 offsets.
      return PatchouliAPI.get().makeMultiblock(
              new String[][] {
                      {"CCC", "C0C", "CCC"},
                      {"CRC", "RGR", "CRC"},
                      {"CCC", "CCC", "CCC"}},

              new Object[] {
                      'C', carvedStone, 'R',runelight,
                      'G', gravitite,
                      '0', veridium
              }
      );
   });
}
