// Stand-in for Curios CuriosApi. What an entity wears: adding a stack puts it into the first slot
// whose item tag curios:<slot> holds its item, and refuses it when no slot's tag does.
package top.theillusivec4.curios.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public final class CuriosApi {
    private static final List<String> SLOTS = List.of("head", "necklace", "back", "body", "bracelet", "hands", "ring", "belt", "charm", "curio");
    private static final Map<LivingEntity, List<ItemStack>> WORN = new WeakHashMap<>();
    public static synchronized List<ItemStack> getWorn(LivingEntity entity) {
        return WORN.computeIfAbsent(entity, e -> new ArrayList<>() {
            public boolean add(ItemStack stack) {
                return SLOTS.stream().anyMatch(slot -> stack.m_204117_(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("curios", slot)))) && super.add(stack);
            }
        });
    }
}
