// Stand-in for Minecraft's DamageType (host API, not its real code): the type its keys (DamageTypes) name.
package net.minecraft.world.damagesource;

public class DamageType {
}
