// Stand-in for Minecraft's MobEffectCategory (host API, not its real code): only what this mod calls.
package net.minecraft.world.effect;

public enum MobEffectCategory { BENEFICIAL, HARMFUL, NEUTRAL }
