// Stand-in for Minecraft's ServerPlayer (host API, not its real code): only what this mod calls.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.network.NetworkHooks;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);
    private BlockPos respawnPosition;
    private ResourceKey<Level> respawnDimension = Level.f_46428_;

    // Made by the launcher (StandInLauncher) in its overworld; joins the server's player list.
    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
        if (level.m_7654_() != null) level.m_7654_().m_6846_().add(this);
    }

    // A server tick also sends the open menu's data to the client's twin of it (vanilla's broadcastChanges).
    @Override
    public void m_8119_() {
        super.m_8119_();
        AbstractContainerMenu client = NetworkHooks.clientMenu;
        if (f_36096_ != null && client != null && client.f_38840_ == f_36096_.f_38840_) f_36096_.sendDataStandIn(client);
    }

    public BlockPos m_8961_() { return respawnPosition; }
    public ResourceKey<Level> m_8963_() { return respawnDimension; }
    public void m_9158_(ResourceKey<Level> dimension, BlockPos pos, float angle, boolean forced, boolean sendMessage) {
        respawnDimension = dimension;
        respawnPosition = pos;
    }

    @Override
    public Entity changeDimension(ServerLevel dest, ITeleporter teleporter) {
        Entity e = super.changeDimension(dest, teleporter);
        if (e != null) MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this));
        return e;
    }

    public void m_240418_(Component message, boolean overlay) { messages.add(message); }
}
