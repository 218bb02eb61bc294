// Stand-in for Forge 1.20.1 ServerStartingEvent.
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.Event;

public class ServerStartingEvent extends Event {
    /**
     * The server is dropped; Forge offers getServer.
     */
    public ServerStartingEvent(MinecraftServer server) {}
}
