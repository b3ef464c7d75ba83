// Stand-in for Minecraft's ClickType (host API, not its real code): the clicks the stand-in plays.
package net.minecraft.world.inventory;

public enum ClickType {
    PICKUP, QUICK_MOVE
}
