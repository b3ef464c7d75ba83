// Stand-in for Minecraft's UseAnim (host API, not its real code): only what this mod calls.
package net.minecraft.world.item;

public enum UseAnim {
    NONE, EAT, DRINK, BOW, SPEAR
}
