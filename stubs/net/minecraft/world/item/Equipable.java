// Stand-in for Minecraft 1.20.1 Equipable.
package net.minecraft.world.item;

import net.minecraft.world.entity.*;

public interface Equipable {
    EquipmentSlot m_40402_();
}
