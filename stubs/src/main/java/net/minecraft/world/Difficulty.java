// Stand-in for Minecraft's Difficulty (host API, not its real code): only what this mod calls.
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL, NORMAL
}
