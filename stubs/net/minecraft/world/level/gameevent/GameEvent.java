// Stand-in for Minecraft 1.20.1 GameEvent.
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.state.*;

public class GameEvent {
    public static final GameEvent f_157816_ = new GameEvent("fluid_pickup"), f_157769_ = new GameEvent("fluid_place"), f_157797_ = new GameEvent("block_place"),
        f_157794_ = new GameEvent("block_destroy"), f_157810_ = new GameEvent("entity_place"), f_223702_ = new GameEvent("block_activate");
    private final String name;
    public GameEvent(String n) { name = n; }
    public record Context(Entity sourceEntity, BlockState affectedState) {}
}
