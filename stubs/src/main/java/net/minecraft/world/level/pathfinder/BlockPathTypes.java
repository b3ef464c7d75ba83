// Stand-in for Minecraft's BlockPathTypes (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes { WATER, LAVA, DANGER_FIRE, DAMAGE_FIRE }
