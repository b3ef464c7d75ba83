// Stand-in for Minecraft's FenceBlock (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.block;

public class FenceBlock extends Block implements SimpleWaterloggedBlock {
    public FenceBlock(Properties properties) { super(properties); }
}
