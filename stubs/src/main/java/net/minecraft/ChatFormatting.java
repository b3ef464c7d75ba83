// Stand-in for Minecraft's ChatFormatting (host API, not its real code): the formats this mod names.
package net.minecraft;

public enum ChatFormatting {
    DARK_RED, DARK_PURPLE, GOLD, GRAY, DARK_GRAY, BLUE, RED, BOLD, ITALIC
}
