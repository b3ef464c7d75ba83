// Stand-in for Minecraft's AnvilBlock (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.block;

public class AnvilBlock extends FallingBlock {
    public AnvilBlock(Properties properties) { super(properties); }
}
