// Stand-in for Minecraft's FallingBlock (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.block;

// Falling (a FallingBlockEntity) is physics, which is not played here.
public class FallingBlock extends Block {
    public FallingBlock(Properties properties) { super(properties); }
}
