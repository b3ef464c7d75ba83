// Stand-in for Minecraft's MobSpawnType (host API, not its real code): only what this mod calls.
package net.minecraft.world.entity;

public enum MobSpawnType { NATURAL, SPAWN_EGG }
