// Stand-in for Minecraft 1.20.1 ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int age;
    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) { this(EntityType.f_20461_, level); m_6034_(x, y, z); item = stack; m_20334_(f_19796_.m_188500_() * 0.2 - 0.1, 0.2, f_19796_.m_188500_() * 0.2 - 0.1); }
    protected void m_8097_() {}
    public ItemStack m_32055_() { return item; }
    public void m_32064_() { age = -6000; }
    public void m_8119_() {
        super.m_8119_();
        m_20256_(m_20184_().m_82520_(0, m_20068_() ? 0 : -0.04, 0));
        m_6478_(MoverType.SELF, m_20184_());
        // Ground friction is fixed at 0.6 times 0.98, whereas Minecraft reads the friction of the
        // block below.
        m_20256_(m_20184_().m_82542_(m_20096_() ? 0.588 : 0.98, 0.98, m_20096_() ? 0.588 : 0.98));
        if (!m_9236_().f_46443_ && (++age >= 6000 || item.m_41619_())) m_146870_();
    }
    /**
     * Only Age is saved here.
     */
    protected void m_7380_(CompoundTag tag) { tag.m_128405_("Age", age); }
    protected void m_7378_(CompoundTag tag) { age = tag.m_128451_("Age"); }
}
