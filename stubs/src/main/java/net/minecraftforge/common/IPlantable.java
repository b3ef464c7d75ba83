// Stand-in for Forge's IPlantable (host API, not its real code): the plant type a BushBlock reports.
package net.minecraftforge.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;

public interface IPlantable {
    default PlantType getPlantType(BlockGetter level, BlockPos pos) {
        return PlantType.get("plains");
    }
}
