/*
 * Checks the flux spawner in one scenario. A spawn egg used on it sets its mob, which appears
 * nearby after some ticks. The block broken in creative drops one spawner whose tooltip ends with
 * the mob's translation key. Shears used twice on a fresh spawner give back one egg and no more.
 * The drops helper gathers the dropped stacks and clears them between checks.
 */
package net.drasanix.immortalobsidian.flux;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.drasanix.immortalobsidian.JobTest;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitEntityTypes;
import net.drasanix.immortalobsidian.init.InitItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.phys.AABB;

class SpawnerTest extends JobTest {

    /**
     * Collects the stacks of every item entity in the box around pos, grown by 2 on each side. It
     * calls m_146870_ on each one, so a later call counts only new drops.
     */
    private List<ItemStack> drops(BlockPos pos) {
        List<ItemStack> out = new ArrayList<>();
        for (ItemEntity e : level.m_45976_(ItemEntity.class, new AABB(pos).m_82400_(2))) {
            out.add(e.m_32055_());
            e.m_146870_();
        }
        return out;
    }

    @Test
    void anEggSetsTheMobThatSpawnsShearsTakeItBackAndTheBrokenBlockKeepsIt() {
        BlockPos pos = area();
        ServerPlayer player = player(pos.m_7918_(2, 0, 0));
        place(pos, InitBlocks.FLUX_SPAWNER.get().m_49966_());
        // Shears with 238 uses. The last check expects damage 1 after two uses, so only the use
        // that returned an egg wore them.
        ItemStack shears = new ItemStack(new ShearsItem(new Item.Properties().m_41503_(238)));
        useOn(player, shears, pos, Direction.UP);
        // Shears on a spawner with no mob set must drop nothing.
        assertEquals(List.of(), drops(pos), "an empty spawner gives no egg");
        ItemStack eggs = new ItemStack(InitItems.MAGMA_CRAB_SPAWN_EGG.get(), 2);
        useOn(player, eggs, pos, Direction.UP);
        // One of the two eggs was used up in setting the mob; the other is kept for the second
        // spawner below.
        assertEquals(1, eggs.m_41613_());
        // The ticks give the spawner time to bring out a crab inside the box grown by 5.
        tick(25);
        assertFalse(level.m_6443_(net.minecraft.world.entity.Entity.class, new AABB(pos).m_82400_(5),
                e -> e.m_6095_() == InitEntityTypes.MAGMA_CRAB.get()).isEmpty());
        // The broken block (creative) drops a spawner that names its mob.
        player.m_150110_().f_35937_ = true;
        level.destroyBlockAsPlayer(player, pos);
        List<ItemStack> dropped = drops(pos);
        assertEquals(1, dropped.size());
        List<Component> tooltip = new ArrayList<>();
        InitBlocks.FLUX_SPAWNER.get().m_5871_(dropped.get(0), level, tooltip, () -> false);
        // The mob's name is the last tooltip line, read as plain text.
        assertEquals("entity.immortalobsidian.magma_crab", tooltip.get(tooltip.size() - 1).getString());
        // Shears take the egg back once; the spawner keeps no mob.
        player.m_150110_().f_35937_ = false;
        place(pos, InitBlocks.FLUX_SPAWNER.get().m_49966_());
        // The egg left over from the first stack sets the mob on the newly placed block.
        useOn(player, eggs, pos, Direction.UP);
        useOn(player, shears, pos, Direction.UP);
        // The second shear use finds no mob, so it drops nothing and costs no durability.
        useOn(player, shears, pos, Direction.UP);
        // The returned egg is looked for around the block above the spawner.
        List<ItemStack> eggsBack = drops(pos.m_7494_());
        assertEquals(1, eggsBack.size());
        assertSame(InitItems.MAGMA_CRAB_SPAWN_EGG.get(), eggsBack.get(0).m_41720_());
        assertEquals(1, shears.m_41773_());
    }
}
