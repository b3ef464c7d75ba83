// Stand-in for Minecraft's RuleTest (host API, not its real code): which blocks an ore may replace.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public abstract class RuleTest {
}
