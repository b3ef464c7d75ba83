// Stand-in for Minecraft's ResultContainer (host API, not its real code): only what this mod calls.
package net.minecraft.world.inventory;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;

public class ResultContainer implements Container {
    private ItemStack item = ItemStack.f_41583_;

    @Override
    public int m_6643_() {
        return 1;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return item;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        this.item = stack;
    }

    // Recipe books are not kept here.
    public void m_6029_(@Nullable Recipe<?> recipe) {
    }

    // Unlocks the used recipe for the player in vanilla; recipe books are not kept here.
    public void m_58395_(Player player, List<ItemStack> items) {
    }
}
