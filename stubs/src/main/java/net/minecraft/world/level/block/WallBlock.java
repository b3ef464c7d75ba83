// Stand-in for Minecraft's WallBlock (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.block;

public class WallBlock extends Block implements SimpleWaterloggedBlock {
    public WallBlock(Properties properties) { super(properties); }
}
