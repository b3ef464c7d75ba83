// Stand-in for Minecraft's ConfiguredWorldCarver (host API, not its real code): a type the mod names.
package net.minecraft.world.level.levelgen.carver;

public class ConfiguredWorldCarver<WC> {
}
