// Stand-in for Patchouli PatchouliAPI.
package vazkii.patchouli.api;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class PatchouliAPI {
    private static final IPatchouliAPI API = new IPatchouliAPI() {
        private final Map<ResourceLocation, IMultiblock> multiblocks = new HashMap<>();
        public IMultiblock registerMultiblock(ResourceLocation id, IMultiblock mb) { multiblocks.put(id, mb); return mb; }
        public IMultiblock getMultiblock(ResourceLocation id) { return multiblocks.get(id); }
        public Map<ResourceLocation, IMultiblock> getMultiblocks() { return Map.copyOf(multiblocks); }
        // The display block is ignored in this stub, unlike Patchouli, which keeps it as the state
        // shown when the structure is previewed.
        public IStateMatcher predicateMatcher(Block display, Predicate<BlockState> predicate) { return (level, pos, state) -> predicate.test(state); }
        public IMultiblock makeMultiblock(String[][] pattern, Object... targets) { return new Multiblock(pattern, targets); }
    };

    public static IPatchouliAPI get() { return API; }

    public interface IPatchouliAPI {
        IMultiblock registerMultiblock(ResourceLocation id, IMultiblock multiblock);
        IMultiblock getMultiblock(ResourceLocation id);
        Map<ResourceLocation, IMultiblock> getMultiblocks();
        IStateMatcher predicateMatcher(Block display, Predicate<BlockState> predicate);
        IMultiblock makeMultiblock(String[][] pattern, Object... targets);
    }
}
