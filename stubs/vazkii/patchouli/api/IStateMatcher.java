// Stand-in for Patchouli IStateMatcher.
package vazkii.patchouli.api;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public interface IStateMatcher { boolean test(BlockGetter level, BlockPos pos, BlockState state); }
