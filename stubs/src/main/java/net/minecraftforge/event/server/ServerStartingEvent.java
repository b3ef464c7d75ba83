// Stand-in for Forge's ServerStartingEvent (host API, not its real code): fired by the launcher once the overworld exists.
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.Event;

public class ServerStartingEvent extends Event {
    public ServerStartingEvent(MinecraftServer server) {
    }
}
