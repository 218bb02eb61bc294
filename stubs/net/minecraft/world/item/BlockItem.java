// Stand-in for Minecraft 1.20.1 BlockItem.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.gameevent.*;

public class BlockItem extends Item {
    private final Block block;
    public BlockItem(Block b, Properties p) { super(p); block = b; f_41373_.put(b, this); }
    public Block m_40614_() { return block; }
    public String m_5524_() { return block.m_7705_(); }
    public InteractionResult m_6225_(UseOnContext u) {
        BlockPlaceContext ctx = new BlockPlaceContext(u);
        Level level = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_();
        // Placement here only needs a replaceable target and a state from the block, whereas the
        // game also checks that the state can survive there and is not blocked by entities.
        BlockState state = ctx.m_7059_() ? block.m_5573_(ctx) : null;
        if (state == null || !level.m_7731_(pos, state, 11)) return InteractionResult.FAIL;
        Player player = ctx.m_43723_();
        ItemStack stack = ctx.m_43722_();
        BlockState placed = level.m_8055_(pos);
        if (placed.m_60713_(block)) block.m_6402_(level, pos, placed, player, stack);
        level.m_5594_(player, pos, placed.m_60827_().m_56777_(), SoundSource.BLOCKS, 1.0F, 0.8F);
        level.m_220407_(GameEvent.f_157797_, pos, new GameEvent.Context(player, placed));
        if (player == null || !player.m_150110_().f_35937_) stack.m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
