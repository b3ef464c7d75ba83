// Stand-in for Minecraft's BlockItem (host API, not its real code): only what this mod calls.
package net.minecraft.world.item;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        f_41373_.put(block, this);
    }

    public Block m_40614_() {
        return block;
    }

    @Nullable
    public static CompoundTag m_186336_(ItemStack stack) {
        return stack.m_41782_() && stack.m_41783_().m_128441_("BlockEntityTag") ? stack.m_41783_().m_128469_("BlockEntityTag") : null;
    }
}
