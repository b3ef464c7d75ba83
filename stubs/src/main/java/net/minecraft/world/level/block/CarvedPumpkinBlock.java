// Stand-in for Minecraft's CarvedPumpkinBlock (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.block;

public class CarvedPumpkinBlock extends Block {
    public CarvedPumpkinBlock(Properties properties) { super(properties); }
}
