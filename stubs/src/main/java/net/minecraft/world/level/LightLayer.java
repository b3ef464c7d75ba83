// Stand-in for Minecraft's LightLayer (host API, not its real code): only what this mod calls.
package net.minecraft.world.level;

public enum LightLayer { SKY, BLOCK }
