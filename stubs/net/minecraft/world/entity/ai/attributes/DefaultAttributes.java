// Stand-in for Minecraft 1.20.1 DefaultAttributes; put is a stand-in helper.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
    /**
     * Only three types are preset here, while Minecraft presets every vanilla living entity type.
     */
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(EntityType.f_20532_, Player.m_36340_().m_22265_(), EntityType.f_20501_, Zombie.m_34328_().m_22265_(), EntityType.f_20551_, Monster.m_33035_().m_22265_()));
    public static synchronized void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) { SUPPLIERS.put(type, supplier); }
    public static synchronized boolean m_22301_(EntityType<?> type) { return SUPPLIERS.containsKey(type); }
    public static synchronized AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) { return SUPPLIERS.get(type); }
}
