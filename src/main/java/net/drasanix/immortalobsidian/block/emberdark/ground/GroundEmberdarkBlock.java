/*
 * Solid ground block that sustains a plant only when the plant's reported PlantType is one of the
 * types passed at construction.
 */
package net.drasanix.immortalobsidian.block.emberdark.ground;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.PlantType;

/**
 * Emberdark ground: keeps only the plants whose plant type it lists.
 */
public class GroundEmberdarkBlock extends Block {
    private final List<PlantType> plantTypes;

    public GroundEmberdarkBlock(Properties properties, PlantType... plantTypes) {
        super(properties);
        // List.of copies the varargs into an unmodifiable list and throws on a null element; with
        // no types given the list is empty and no plant is sustained.
        this.plantTypes = List.of(plantTypes);
    }

    @Override
    public boolean canSustainPlant(BlockState state, BlockGetter world, BlockPos pos, Direction facing, IPlantable plantable) {
        return plantTypes.contains(plantable.getPlantType(world, pos.m_121945_(facing)));
    }
}
