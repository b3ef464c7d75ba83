/*
 * Sets up the mod's SimpleChannel on immortalobsidian:main and registers its client-to-server
 * block-entity packet. Client and server accept a peer only when its version string equals exactly
 * "1". register must run before any CtSNBTtoEnityBlockPacket is sent.
 */
package net.drasanix.immortalobsidian.network;

import java.util.function.Supplier;

import net.drasanix.immortalobsidian.network.packeges.CtSNBTtoEnityBlockPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class PacketHandler {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * The message index for the one packet registered here; any other message on this channel
     * needs a different index.
     */
    private static final int id = 564709532;

    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("immortalobsidian", "main"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version)
    );

    public static void sendToServer(Object msg) {
        INSTANCE.sendToServer(msg);
    }

    public static void handle(Object msg, Supplier<NetworkEvent.Context> ctx) {
        // The queued task only reads the sender and discards it; the packet is then marked handled
        // right away.
        ctx.get().enqueueWork(() -> ctx.get().getSender());
        ctx.get().setPacketHandled(true);
    }

    public static void handlePacket(Object msg, Supplier<NetworkEvent.Context> ctx) {

    }

    public static void register() {
        // consumerMainThread routes the handler onto the main thread, so handlePacket runs without
        // its own enqueueWork call.
        INSTANCE.messageBuilder(CtSNBTtoEnityBlockPacket.class, id, NetworkDirection.PLAY_TO_SERVER)
                .encoder(CtSNBTtoEnityBlockPacket::encoder)
                .decoder(CtSNBTtoEnityBlockPacket::decoder)
                .consumerMainThread(CtSNBTtoEnityBlockPacket::handlePacket)
                .add();

    }
}
