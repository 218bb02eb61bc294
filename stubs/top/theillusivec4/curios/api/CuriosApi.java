// Stand-in for Curios CuriosApi.
package top.theillusivec4.curios.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public final class CuriosApi {
    private static final Map<LivingEntity, List<ItemStack>> WORN = new WeakHashMap<>();
    public static synchronized List<ItemStack> getWorn(LivingEntity entity) { return WORN.computeIfAbsent(entity, e -> new ArrayList<>()); }
}
