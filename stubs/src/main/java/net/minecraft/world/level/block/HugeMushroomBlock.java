// Stand-in for Minecraft's HugeMushroomBlock (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.block;

public class HugeMushroomBlock extends Block {
    public HugeMushroomBlock(Properties properties) { super(properties); }
}
