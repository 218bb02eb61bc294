// Stand-in for Goety RitualType.
package com.Polarice3.Goety.api.ritual;

import com.Polarice3.Goety.common.blocks.entities.RitualBlockEntity;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public abstract class RitualType {
    private static final Map<String, RitualType> RITUAL_TYPES = new LinkedHashMap<>();

    public static void addRitualType(String name, RitualType type) { RITUAL_TYPES.put(name, type); }
    public static RitualType getRitualType(String name) { return RITUAL_TYPES.get(name); }
    public static Map<String, RitualType> getRitualTypes() { return Collections.unmodifiableMap(RITUAL_TYPES); }

    public abstract String getName();
    public abstract ItemStack getJeiIcon();
    public abstract boolean getRequirement(RitualBlockEntity tileEntity, @Nullable Player player, BlockPos pos, Level level);
}
