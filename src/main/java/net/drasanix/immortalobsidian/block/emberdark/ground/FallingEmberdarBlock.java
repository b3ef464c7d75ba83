/*
 * Sand-like falling ground that sustains a plant only when the plant's reported PlantType equals
 * the single type fixed at construction.
 */
package net.drasanix.immortalobsidian.block.emberdark.ground;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.PlantType;

/**
 * Falling Emberdark ground (the ash block): keeps only the plants of its plant type.
 */
public class FallingEmberdarBlock extends FallingBlock {
    private final PlantType plantType;

    public FallingEmberdarBlock(Properties properties, PlantType plantType) {
        super(properties);
        this.plantType = plantType;
    }

    @Override
    public boolean canSustainPlant(BlockState state, BlockGetter world, BlockPos pos, Direction facing, IPlantable plantable) {
        // The plant is asked for its type at the neighbouring position on the facing side, where
        // it stands; equals makes every other type, vanilla ones included, fail.
        return plantType.equals(plantable.getPlantType(world, pos.m_121945_(facing)));
    }
}
