// Stand-in for Minecraft's MobCategory (host API, not its real code): only what this mod calls.
package net.minecraft.world.entity;

public enum MobCategory { MONSTER, CREATURE, AMBIENT, MISC }
