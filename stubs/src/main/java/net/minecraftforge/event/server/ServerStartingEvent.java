// Stand-in for Forge: posted on the Forge bus when the server starts (after its level exists).
package net.minecraftforge.event.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.eventbus.api.Event;

public class ServerStartingEvent extends Event {
    public ServerStartingEvent(ServerLevel level) {}
}
