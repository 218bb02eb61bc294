/*
 * Runs at the end of every dart's block-hit handling and, for poison darts whose persistent data
 * passes m_128471_ on the PoisonDartRain key, calls m_146870_ on the dart.
 */
package com.github.fennerio.mixin;

import com.aetherteam.aether.entity.projectile.dart.AbstractDart;
import com.aetherteam.aether.entity.projectile.dart.PoisonDart;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Because the target is the base dart class, this hook runs for every dart type, which is why the
 * PoisonDart check below is needed.
 */
@Mixin(AbstractDart.class)
public class PoisonDartMixin {
    // Poison darts tagged as rain darts are removed once they hit a block.
    @Inject(method = "onHitBlock", at = @At("TAIL"))
    private void onHitBlock(BlockHitResult result, CallbackInfo ci) {
        // The cast goes through Object because the mixin class is not statically an AbstractDart,
        // even though at runtime this is the dart instance.
        AbstractDart dart = (AbstractDart) (Object) this;

        if (dart instanceof PoisonDart) {
            CompoundTag data = dart.getPersistentData();
            if (data != null && data.m_128471_("PoisonDartRain")) {
                dart.m_146870_();
            }
        }
    }
}
