// Stand-in for Forge's NetworkHooks (host API, not its real code): opens a menu on both sides of the one run.
package net.minecraftforge.network;

import java.util.function.Consumer;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

// The server menu comes from the provider; the client menu is built from the written extra data through the
// MenuType's IContainerFactory (loop-back), and its screen is shown.
public class NetworkHooks {
    private static int windowId;
    /** The menu the loop-back client made last (what the open screen shows). */
    public static AbstractContainerMenu clientMenu;

    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
        openScreen(player, containerSupplier, buf -> buf.m_130064_(pos));
    }

    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
        int id = windowId = windowId % 100 + 1;
        AbstractContainerMenu menu = containerSupplier.m_7208_(id, player.m_150109_(), player);
        if (menu == null) return;
        player.f_36096_ = menu;
        FriendlyByteBuf buf = new FriendlyByteBuf();
        extraDataWriter.accept(buf);
        clientMenu = menu.m_6772_().create(id, player.m_150109_(), buf);
        MenuScreens.open(menu.m_6772_(), clientMenu, player.m_150109_(), containerSupplier.m_5446_());
    }
}
