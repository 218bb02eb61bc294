// Stand-in for Minecraft 1.20.1 CreativeModeTab.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;

public class CreativeModeTab {
    private final Component title;
    private final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator generator;
    private CreativeModeTab(Builder b) { title = b.title; icon = b.icon; generator = b.generator; }
    public static Builder builder() { return new Builder(); }
    public Component m_40786_() { return title; }
    public ItemStack m_40787_() { return icon.get(); }
    /**
     * The generator gets null parameters here and each stack is kept unchecked, whereas the game
     * rejects a stack that is added twice or whose count is not one.
     */
    public List<ItemStack> buildEntries() { List<ItemStack> out = new ArrayList<>(); generator.m_257865_(null, (stack, visibility) -> out.add(stack)); return out; }
    public static class Builder {
        private Component title;
        private Supplier<ItemStack> icon;
        private DisplayItemsGenerator generator;
        public Builder m_257941_(Component c) { title = c; return this; }
        public Builder m_257737_(Supplier<ItemStack> s) { icon = s; return this; }
        public Builder m_257501_(DisplayItemsGenerator g) { generator = g; return this; }
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }
    public record ItemDisplayParameters() {}
    public interface DisplayItemsGenerator { void m_257865_(ItemDisplayParameters params, Output output); }
    public enum TabVisibility { PARENT_AND_SEARCH_TABS }
    public interface Output {
        void m_246267_(ItemStack stack, TabVisibility visibility);
        default void m_246326_(ItemLike i) { m_246267_(new ItemStack(i), TabVisibility.PARENT_AND_SEARCH_TABS); }
    }
}
