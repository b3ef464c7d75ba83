package net.drasanix.immortalobsidian.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Pillar block of the mod's logs and woods, flammable like wood unless a subclass says otherwise.
 */
public class FlammablePillarBlockCustom extends RotatedPillarBlock {

    public FlammablePillarBlockCustom(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return true;
    }
}
