// Stand-in for Minecraft's Rarity (host API, not its real code): only what this mod calls.
package net.minecraft.world.item;

public enum Rarity {
    RARE, EPIC
}
