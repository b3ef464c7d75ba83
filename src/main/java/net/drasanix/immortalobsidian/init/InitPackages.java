/*
 * Registers the theme packets on PacketHandler.INSTANCE and wraps the two send directions. Each
 * registration takes the next id from packetId, so register must run exactly once on each side, in
 * the same order, before any packet is sent. ChangeThemePacket goes from client to server and
 * SyncThemePacket comes back; both are handled on the main thread.
 */
package net.drasanix.immortalobsidian.init;

import net.drasanix.immortalobsidian.network.PacketHandler;
import net.drasanix.immortalobsidian.network.packeges.ChangeThemePacket;
import net.drasanix.immortalobsidian.network.packeges.SyncThemePacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.PacketDistributor;

/**
 * The theme packets, on PacketHandler's channel (immortalobsidian:main) with their own ids: the
 * theme button asks the server to change the theme, and the server syncs it back.
 */
public class InitPackages {
    /**
     * Next free packet id: ChangeThemePacket gets 0 and SyncThemePacket gets 1.
     */
    private static int packetId = 0;

    public static void register() {
        // The direction is fixed here, so a ChangeThemePacket arriving on a client is not
        // accepted.
        PacketHandler.INSTANCE.messageBuilder(ChangeThemePacket.class, packetId++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(ChangeThemePacket::encode)
                .decoder(ChangeThemePacket::decode)
                .consumerMainThread(ChangeThemePacket::handle)
                .add();
        PacketHandler.INSTANCE.messageBuilder(SyncThemePacket.class, packetId++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(SyncThemePacket::encode)
                .decoder(SyncThemePacket::decode)
                .consumerMainThread(SyncThemePacket::handle)
                .add();
    }

    public static void sendToServer(Object msg) {
        PacketHandler.INSTANCE.sendToServer(msg);
    }

    public static void sendToPlayer(Object msg, ServerPlayer player) {
        // Sends only over the given player's connection.
        PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), msg);
    }
}
