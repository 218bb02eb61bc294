/*
 * Forces the rarity of any item stack in the Aether's bronze, silver or gold dungeon loot tag to
 * AetherItems.AETHER_LOOT. It does this by injecting at the head of Item.getRarity.
 */
package com.github.fennerio.mixin;

import com.aetherteam.aether.AetherTags;
import com.aetherteam.aether.item.AetherItems;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Item.class)
public abstract class ItemRarityMixin {

    @Inject(method = "getRarity", at = @At("HEAD"), cancellable = true)
    private void goetyAetherDungeonRarity(ItemStack stack, CallbackInfoReturnable<Rarity> cir) {
        // The three tags are checked in order, and the first match short-circuits the rest. A
        // stack in none of them leaves the callback uncancelled, so the normal getRarity body
        // runs.
        if (stack.m_204117_(AetherTags.Items.BRONZE_DUNGEON_LOOT) ||
                stack.m_204117_(AetherTags.Items.SILVER_DUNGEON_LOOT) ||
                stack.m_204117_(AetherTags.Items.GOLD_DUNGEON_LOOT)) {
            cir.setReturnValue(AetherItems.AETHER_LOOT);
        }
    }
}
