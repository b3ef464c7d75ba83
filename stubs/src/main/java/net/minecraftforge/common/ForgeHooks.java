// Stand-in for Forge's ForgeHooks (host API, not its real code): only what this mod calls.
package net.minecraftforge.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class ForgeHooks {
    /** No listener can veto crop growth here: the block's own chance decides. */
    public static boolean onCropsGrowPre(LevelAccessor level, BlockPos pos, BlockState state, boolean def) {
        return def;
    }

    public static void onCropsGrowPost(LevelAccessor level, BlockPos pos, BlockState state) {
    }

    public static boolean hasNoElements(Ingredient ingredient) {
        return ingredient.m_43908_().length == 0;
    }
}
