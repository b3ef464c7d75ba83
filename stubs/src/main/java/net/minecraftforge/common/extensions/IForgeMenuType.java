// Stand-in for Forge's IForgeMenuType (host API, not its real code): MenuType implements it.
package net.minecraftforge.common.extensions;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.network.IContainerFactory;

// create(factory) makes a MenuType whose client menus are built from the server's extra data.
public interface IForgeMenuType<T> {
    static <T extends AbstractContainerMenu> MenuType<T> create(IContainerFactory<T> factory) {
        return new MenuType<>(factory, FeatureFlagSet.ALL);
    }

    T create(int windowId, Inventory playerInv, FriendlyByteBuf extraData);
}
