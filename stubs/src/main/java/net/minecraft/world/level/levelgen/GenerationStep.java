// Stand-in for Minecraft's GenerationStep (host API, not its real code): the generation steps the mod names.
package net.minecraft.world.level.levelgen;

public class GenerationStep {
    public enum Decoration { LAKES, UNDERGROUND_ORES, VEGETAL_DECORATION }

    public enum Carving { AIR }
}
