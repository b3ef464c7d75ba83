/*
 * Exercises the mod's plants inside JobTest's level. Growth is driven by calling a block's random
 * tick directly instead of waiting on the server's random pick, and ages, block types, health and
 * effects are then read back. Berry bushes, the blue rose, saplings, tube worms, leaves and black
 * mais each get a test, and survives() checks which ground keeps which plant. Most tests place
 * ground first and plant second, while survives reverses that order so that laying the ground
 * updates the plant.
 */
package net.drasanix.immortalobsidian.world;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.drasanix.immortalobsidian.JobTest;
import net.drasanix.immortalobsidian.block.emberdark.TubeWormsBlock;
import net.drasanix.immortalobsidian.block.emberdark.plant.BlackMaisCropBlock;
import net.drasanix.immortalobsidian.block.emberdark.plant.base.BerryEmberdarkBushBlock;
import net.drasanix.immortalobsidian.dimension.DataRegister;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitEffects;
import net.drasanix.immortalobsidian.init.InitEnchantments;
import net.drasanix.immortalobsidian.init.InitItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.AABB;

class PlantsTest extends JobTest {
    /** The host's random tick on the block now at pos, if it ticks randomly. */
    private void randomTicks(BlockPos pos, int n) {
        // The state is reread each round because a tick may replace it with a grown stage or
        // another block; once the block at pos stops ticking randomly, the remaining rounds do
        // nothing.
        for (int i = 0; i < n; i++) {
            BlockState s = level.m_8055_(pos);
            if (s.m_60734_().m_6724_(s)) s.m_60734_().m_213898_(s, level, pos, level.f_46441_);
        }
    }

    /**
     * Reads the berry bush AGE; it is only called on bush positions.
     */
    private int age(BlockPos pos) {
        return level.m_8055_(pos).m_61143_(BerryEmberdarkBushBlock.AGE);
    }

    @Test
    void berryBushesGrowGiveBerriesAndPrick() {
        // b grows on sobpothi under open sky; dark stands 3 along x on grass with obstone three
        // blocks above it, which takes its light.
        BlockPos g = area(), b = g.m_7494_(), dark = g.m_7918_(3, 1, 0);
        place(g, InitBlocks.SOBPOTHI.get().m_49966_());
        place(b, InitBlocks.CLOUDBERRY_BUSH.get().m_49966_());
        place(dark.m_7495_(), InitBlocks.SOBPOTHI_GRASS.get().m_49966_());
        place(dark, InitBlocks.CLOUDBERRY_BUSH.get().m_49966_());
        place(dark.m_6630_(3), InitBlocks.OBSTONE.get().m_49966_());
        // 150 random ticks each: the lit bush must reach age 3 and the shaded one stay at 0.
        randomTicks(b, 150);
        randomTicks(dark, 150);
        assertEquals(3, age(b));
        assertEquals(0, age(dark), "no growth without light");

        ServerPlayer p = player(g.m_7918_(0, 1, 2));
        // The player stands 2 along z; clicking the age-0 bush passes, while clicking the age-3
        // bush is handled.
        assertEquals(InteractionResult.PASS, useOn(p, ItemStack.f_41583_, dark, Direction.UP), "a young bush gives nothing");
        assertNotEquals(InteractionResult.PASS, useOn(p, ItemStack.f_41583_, b, Direction.UP));
        // Sums cloudberries in item entities within 3 blocks around g; the harvest must drop 2 or
        // 3 and set the bush back to age 1.
        int berries = level.m_45976_(ItemEntity.class, new AABB(g).m_82400_(3)).stream()
                .mapToInt(e -> e.m_32055_().m_150930_(InitItems.CLOUDBERRY.get()) ? e.m_32055_().m_41613_() : 0).sum();
        assertTrue(berries == 2 || berries == 3, "berries " + berries);
        assertEquals(1, age(b));

        BlockPos l = g.m_7918_(6, 1, 0);
        place(l.m_7495_(), InitBlocks.SOBPOTHI.get().m_49966_());
        // The lyxy bush is set to age 2 directly, skipping growth.
        BlockState lyxy = InitBlocks.SWEET_LYXY_BUSH.get().m_49966_().m_61124_(BerryEmberdarkBushBlock.AGE, 2);
        place(l, lyxy);
        ItemStack boots = new ItemStack(InitItems.OBSIDIAN_BOOTS.get());
        // Bramblefriend at level 1 on the boots must make the first walk cost no health; the
        // second walk with empty feet must cost some.
        boots.m_41663_(InitEnchantments.BRAMBLEFRIEND.get(), 1);
        p.m_8061_(EquipmentSlot.FEET, boots);
        float health = p.m_21223_();
        walkInto(p, l, lyxy);
        assertEquals(health, p.m_21223_(), "bramble friend boots keep the thorns off");
        p.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
        walkInto(p, l, lyxy);
        assertTrue(p.m_21223_() < health, "pricked");
    }

    /** The host moves the entity through the bush: it was half a block away before this move. */
    private void walkInto(ServerPlayer p, BlockPos pos, BlockState bush) {
        // Puts the player at the block centre, then moves its previous x back half a block so the
        // step into the bush has a length before the bush's entity handler is called directly,
        // outside any server tick.
        p.m_6021_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        p.f_19790_ -= 0.5;
        bush.m_60734_().m_7892_(bush, level, pos, p);
    }

    @Test
    void blueRoseBleedsWhoTouchesIt() {
        BlockPos g = area();
        place(g, InitBlocks.OBSTONE.get().m_49966_());
        place(g.m_7494_(), InitBlocks.BLUE_ROSE_BUSH.get().m_49966_());
        // Both halves of the rose are placed; one player stands in the lower half and the other 3
        // blocks along x.
        place(g.m_6630_(2), InitBlocks.BLUE_ROSE_BUSH.get().m_49966_().m_61124_(DoublePlantBlock.f_52858_, DoubleBlockHalf.UPPER));
        ServerPlayer p = player(g.m_7494_());
        ServerPlayer away = player(g.m_7918_(3, 1, 0));
        // One tick must give bleeding to the touching player and not to the distant one.
        tick(1);
        assertTrue(p.m_21023_(InitEffects.BLEEDING.get()));
        assertFalse(away.m_21023_(InitEffects.BLEEDING.get()));
    }

    @Test
    void saplingsGrowTheirTree() {
        BlockPos g = area(), square = g.m_7918_(4, 0, 0);
        SaplingBlock sapling = (SaplingBlock) InitBlocks.DARK_SAKURA_SAPLING.get();
        place(g, InitBlocks.SOBPOTHI_FARMLAND.get().m_49966_());
        place(g.m_7494_(), sapling.m_49966_());
        // The sapling block is one shared registered instance, so its grower's lastGrown may still
        // hold an earlier value; clearing it means the check sees only this growth.
        sapling.treeGrower.lastGrown = null;
        // 300 random ticks on a lone sapling on farmland must end with the plain dark sakura tree
        // chosen.
        randomTicks(g.m_7494_(), 300);
        assertEquals(DataRegister.DARK_SAKURA_TREE, sapling.treeGrower.lastGrown);
        // Lays a 2x2 of sobpothi with saplings on top, 4 along x from g; lastGrown held the plain
        // tree before, so reading the mega tree after ticking the (1,1,1) corner shows the square
        // grew it.
        for (int x = 0; x < 2; x++) for (int z = 0; z < 2; z++) {
            place(square.m_7918_(x, 0, z), InitBlocks.SOBPOTHI.get().m_49966_());
            place(square.m_7918_(x, 1, z), sapling.m_49966_());
        }
        randomTicks(square.m_7918_(1, 1, 1), 300);
        assertEquals(DataRegister.MEGA_DARK_SAKURA_TREE, sapling.treeGrower.lastGrown, "four saplings grow the mega tree");
    }

    @Test
    void tubeWormsClickedWithTubeWormsStack() {
        BlockPos g = area(), w = g.m_7494_();
        place(g, InitBlocks.OBSTONE.get().m_49966_());
        ServerPlayer p = player(g.m_7918_(0, 1, 2));
        // A stack of 4: the first use on obstone's top places worms at w, and the second use on w
        // must raise TUBERS to 2.
        ItemStack worms = new ItemStack(InitBlocks.TUBE_WORMS.get().m_5456_(), 4);
        useOn(p, worms, g, Direction.UP);
        useOn(p, worms, w, Direction.UP);
        assertEquals(2, level.m_8055_(w).m_61143_(TubeWormsBlock.TUBERS));
        // With sneaking on, the same click must leave the count at 2.
        p.m_20260_(true);
        useOn(p, worms, w, Direction.UP);
        assertEquals(2, level.m_8055_(w).m_61143_(TubeWormsBlock.TUBERS), "a sneaking click does not stack");
    }

    @Test
    void leavesFarFromLogsDecay() {
        // near is directly east of the log and far is 9 blocks east; the leaves go down before the
        // log, so placing the log must update them.
        BlockPos log = area(), near = log.m_122029_(), far = log.m_7918_(9, 0, 0);
        BlockState leaves = InitBlocks.DARK_SAKURA_LEAVES.get().m_49966_();
        place(near, leaves);
        place(far, leaves);
        place(log, InitBlocks.DARK_SAKURA_LOG.get().m_49966_());
        // Two ticks let the update reach near, whose distance must read 1.
        tick(2);
        assertEquals(1, level.m_8055_(near).m_61143_(LeavesBlock.f_54418_));
        // One random tick each: near stays, while far, with no log in reach, must turn to air.
        randomTicks(near, 1);
        randomTicks(far, 1);
        assertTrue(level.m_8055_(near).m_60713_(InitBlocks.DARK_SAKURA_LEAVES.get()));
        assertTrue(level.m_46859_(far), "far leaves decayed");
    }

    @Test
    void blackMaisGrowsOnSobpothiFarmland() {
        BlockPos g = area(), bare = g.m_7918_(2, 0, 0);
        place(g, InitBlocks.SOBPOTHI_FARMLAND.get().m_49966_());
        place(bare, InitBlocks.SOBPOTHI_FARMLAND.get().m_49966_());
        place(g.m_7494_(), InitBlocks.BLACK_MAIS_CROP.get().m_49966_());
        // 300 random ticks on farmland must take black mais to age 9.
        randomTicks(g.m_7494_(), 300);
        assertEquals(9, level.m_8055_(g.m_7494_()).m_61143_(BlackMaisCropBlock.AGE));
        // A random tick on the farmland under the crop keeps it farmland; the bare plot 2 along x
        // must revert to sobpothi.
        randomTicks(g, 1);
        randomTicks(bare, 1);
        assertTrue(level.m_8055_(g).m_60713_(InitBlocks.SOBPOTHI_FARMLAND.get()));
        assertTrue(level.m_8055_(bare).m_60713_(InitBlocks.SOBPOTHI.get()), "bare farmland turns back");
    }

    /** The plant stands first; the ground laid under it updates it, and it stays only if the ground keeps its plant type. */
    private boolean survives(Block ground, Block plant) {
        // Each call takes its own area() spot, so the seven checks below share no blocks.
        BlockPos g = area();
        place(g.m_7494_(), plant.m_49966_());
        place(g, ground.m_49966_());
        return level.m_8055_(g.m_7494_()).m_60713_(plant);
    }

    @Test
    void groundKeepsOnlyItsPlantTypes() {
        // Pairs: cloudberry lives on sobpothi grass but not obstone, the blue rose lives on
        // obstone, black mais lives on farmland but not plain sobpothi, and the ash palm sapling
        // lives on ash where the dark sakura sapling fails.
        assertTrue(survives(InitBlocks.SOBPOTHI_GRASS.get(), InitBlocks.CLOUDBERRY_BUSH.get()));
        assertFalse(survives(InitBlocks.OBSTONE.get(), InitBlocks.CLOUDBERRY_BUSH.get()));
        assertTrue(survives(InitBlocks.OBSTONE.get(), InitBlocks.BLUE_ROSE_BUSH.get()));
        assertTrue(survives(InitBlocks.SOBPOTHI_FARMLAND.get(), InitBlocks.BLACK_MAIS_CROP.get()));
        assertFalse(survives(InitBlocks.SOBPOTHI.get(), InitBlocks.BLACK_MAIS_CROP.get()));
        assertTrue(survives(InitBlocks.ASH_BLOCK.get(), InitBlocks.ASH_PALM_SAPLING.get()));
        assertFalse(survives(InitBlocks.ASH_BLOCK.get(), InitBlocks.DARK_SAKURA_SAPLING.get()));
    }
}
