/*
 * Server-to-client packet carrying a theme id as a single int, written and read in the same order.
 * On the client's main thread it stores GUITheme.byId of that id in the PLAYER_THEME capability of
 * mc.f_91074_, so unknown ids become DARK_MODE. It then calls m_6575_ on the screen held in
 * f_91080_.
 */
package net.drasanix.immortalobsidian.network.packeges;

import java.util.function.Supplier;

import net.drasanix.immortalobsidian.network.GUITheme;
import net.drasanix.immortalobsidian.network.PlayerThemeProvider;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SyncThemePacket {
    private final int themeId;

    public SyncThemePacket(int themeId) {
        this.themeId = themeId;
    }

    public static void encode(SyncThemePacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.themeId);
    }

    public static SyncThemePacket decode(FriendlyByteBuf buf) {
        return new SyncThemePacket(buf.readInt());
    }

    public static void handle(SyncThemePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            // Nothing is applied unless f_91074_ is set, because the capability is read from it.
            if (mc.f_91074_ != null) {
                mc.f_91074_.getCapability(PlayerThemeProvider.PLAYER_THEME)
                        .ifPresent(cap -> cap.setMode(GUITheme.byId(msg.themeId)));

                Screen current = Minecraft.m_91087_().f_91080_;
                if (current != null) {
                    // The screen is given its own f_96543_ and f_96544_ values, after the
                    // capability update, so this call already sees the new mode.
                    current.m_6575_(Minecraft.m_91087_(), current.f_96543_, current.f_96544_);
                }
            }
        });
        // The packet is marked handled immediately; the queued task runs later.
        ctx.get().setPacketHandled(true);
    }
}
