package net.drasanix.immortalobsidian.network.packeges;

import java.util.function.Supplier;

import net.drasanix.immortalobsidian.network.GUITheme;
import net.drasanix.immortalobsidian.network.PlayerThemeProvider;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class ChangeThemePacket {
    private final int themeId;

    public ChangeThemePacket(int themeId) {
        this.themeId = themeId;
    }

    // Scrive i dati nel buffer per la rete
    public static void encode(ChangeThemePacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.themeId);
    }

    // Legge i dati dal buffer di rete
    public static ChangeThemePacket decode(FriendlyByteBuf buf) {
        return new ChangeThemePacket(buf.readInt());
    }

    // Logica eseguita sul SERVER
    public static void handle(ChangeThemePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer serverPlayer = ctx.get().getSender();

            if (serverPlayer != null) {
                serverPlayer.getCapability(PlayerThemeProvider.PLAYER_THEME).ifPresent(cap -> {
                    // Aggiorna il tema
                    cap.setMode(GUITheme.byId(msg.themeId));

                    // Sincronizza la modifica con il client del giocatore
                    PlayerThemeProvider.sync(serverPlayer);
                });
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
