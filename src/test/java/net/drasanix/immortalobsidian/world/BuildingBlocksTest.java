/*
 * Drives the mod's building blocks through JobTest's level, player and tick helpers, then checks
 * each result by reading block states back. Buttons and a pressure plate are pressed and timed in
 * ticks, a door, a gate and a trapdoor are clicked open, and hoe and axe uses convert a row of
 * blocks. The painting variants are looked up in the registry and the placeable tag. Each test
 * lays its blocks at spaced offsets from its own area() position, so the pieces within one test do
 * not sit side by side.
 */
package net.drasanix.immortalobsidian.world;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.drasanix.immortalobsidian.JobTest;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitItems;
import net.drasanix.immortalobsidian.init.InitPaints;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.PaintingVariantTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.VanillaShapes;

class BuildingBlocksTest extends JobTest {
    /**
     * Reads the powered flag of whatever stands at pos; it is only called on buttons and the plate
     * here.
     */
    private boolean powered(BlockPos pos) {
        return level.m_8055_(pos).m_61143_(BlockStateProperties.f_61448_);
    }

    /**
     * Reads the open flag; it is called on both door halves, the gate and the trapdoor.
     */
    private boolean open(BlockPos pos) {
        return level.m_8055_(pos).m_61143_(VanillaShapes.OPEN);
    }

    @Test
    void buttonsAndPlatesPowerAsTheirSetSays() {
        // sakura shares g's position, while bismuth and plate sit 2 and 6 blocks along x, so no
        // button touches the plate; the player stands 3 blocks along z.
        BlockPos g = area(), sakura = g, bismuth = g.m_7918_(2, 0, 0), plate = g.m_7918_(6, 0, 0);
        ServerPlayer p = player(g.m_7918_(0, 0, 3));
        place(sakura, InitBlocks.DARK_SAKURA_BUTTON.get().m_49966_());
        place(bismuth, InitBlocks.BISMUTH_BUTTON.get().m_49966_());
        useOn(p, ItemStack.f_41583_, sakura, Direction.NORTH);
        useOn(p, ItemStack.f_41583_, bismuth, Direction.NORTH);
        // Timing example: after 10 ticks the bismuth button must already be off while dark sakura
        // is still on; 20 more ticks, 30 in total, must release dark sakura as well.
        tick(10);
        assertFalse(powered(bismuth), "bismuth stays pressed 10 ticks");
        assertTrue(powered(sakura));
        tick(20);
        assertFalse(powered(sakura), "dark sakura stays pressed 30 ticks");

        place(plate, InitBlocks.POLISHED_OBSTONE_PRESSURE_PLATE.get().m_49966_());
        // An item entity dropped on the plate's centre must not press it; only the player moved
        // onto the plate in the next step may.
        level.m_7967_(new ItemEntity(level, plate.m_123341_() + 0.5, plate.m_123342_(), plate.m_123343_() + 0.5, new ItemStack(InitItems.BISMUTH.get())));
        tick(1);
        assertFalse(powered(plate), "an item does not press a players' plate");
        p.m_6021_(plate.m_123341_() + 0.5, plate.m_123342_(), plate.m_123343_() + 0.5);
        tick(1);
        assertTrue(powered(plate));
        // The player steps back to where it started; 21 ticks later the plate must read unpowered
        // again.
        p.m_6021_(g.m_123341_(), g.m_123342_(), g.m_123343_() + 3);
        tick(21);
        assertFalse(powered(plate));
    }

    @Test
    void woodSetDoorsGatesAndTrapdoorsOpen() {
        BlockPos g = area();
        ServerPlayer p = player(g.m_7918_(0, 0, 3));
        BlockState door = InitBlocks.DARK_SAKURA_DOOR.get().m_49966_();
        place(g, door);
        // The door's upper half is placed by hand as the same state with only its half switched to
        // UPPER.
        place(g.m_7494_(), door.m_61124_(BlockStateProperties.f_61401_, DoubleBlockHalf.UPPER));
        place(g.m_7918_(2, 0, 0), InitBlocks.ASH_PALM_FENCE_GATE.get().m_49966_());
        place(g.m_7918_(4, 0, 0), InitBlocks.BISMUTH_TRAPDOOR.get().m_49966_());
        // x = 0, 2 and 4 hits the door, the gate and the trapdoor; each empty-hand click must be
        // handled rather than passed.
        for (int x = 0; x <= 4; x += 2) assertNotEquals(InteractionResult.PASS, useOn(p, ItemStack.f_41583_, g.m_7918_(x, 0, 0), Direction.NORTH));
        // Only the lower door half was clicked, so the upper half opening too shows that the
        // halves move together.
        assertTrue(open(g) && open(g.m_7494_()) && open(g.m_7918_(2, 0, 0)) && open(g.m_7918_(4, 0, 0)));
        // Breaking the lower half without drops must leave air where the upper half stood.
        level.m_46961_(g, false);
        assertTrue(level.m_46859_(g.m_7494_()), "the upper half falls with the lower");
    }

    @Test
    void hoeTillsSobpothiAndAxeStripsDarkSakura() {
        BlockPos g = area();
        ServerPlayer p = player(g.m_7918_(0, 1, 3));
        // from and to pair up by index: entries 0 to 2 take the hoe and 3 to 5 the axe; obstone
        // (2) and sobpothi under the axe (5) must stay as they were.
        Block[] from = {InitBlocks.SOBPOTHI.get(), InitBlocks.SOBPOTHI_GRASS.get(), InitBlocks.OBSTONE.get(), InitBlocks.DARK_SAKURA_LOG.get(), InitBlocks.DARK_SAKURA_WOOD.get(), InitBlocks.SOBPOTHI.get()};
        Block[] to = {InitBlocks.SOBPOTHI_FARMLAND.get(), InitBlocks.SOBPOTHI_FARMLAND.get(), InitBlocks.OBSTONE.get(), InitBlocks.DARK_STRIPPED_SAKURA_LOG.get(), InitBlocks.DARK_STRIPPED_SAKURA_WOOD.get(), InitBlocks.SOBPOTHI.get()};
        ItemStack hoe = new ItemStack(InitItems.OBSIDIAN_IRON_HOE.get()), axe = new ItemStack(InitItems.OBSIDIAN_IRON_AXE.get());
        for (int i = 0; i < from.length; i++) {
            BlockPos pos = g.m_7918_(2 * i, 0, 0);
            // Only the log at index 3, x offset 6, is laid along x, so the axis check below can
            // show that stripping keeps the axis.
            place(pos, i == 3 ? from[i].m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X) : from[i].m_49966_());
            useOn(p, i < 3 ? hoe : axe, pos, Direction.UP);
            assertTrue(level.m_8055_(pos).m_60713_(to[i]), "tool use " + i);
        }
        assertEquals(Direction.Axis.X, level.m_8055_(g.m_7918_(6, 0, 0)).m_61143_(RotatedPillarBlock.f_55923_), "a log lying along x stays so");
        // Worked count: the hoe is used three times, but only sobpothi and its grass change, so
        // its damage must be 2.
        assertEquals(2, hoe.m_41773_(), "one wear per tilled block, none on obstone");
        assertFalse(InitBlocks.DARK_SAKURA_LOG.get().isFlammable(level.m_8055_(g.m_7918_(6, 0, 0)), level, g, Direction.UP), "the mod's logs do not burn");
    }

    @Test
    void paintingsRegisterAsPlaceable() {
        // Each painting id must resolve to the very object InitPaints holds, and both variants
        // must carry the placeable tag.
        var paintings = BuiltInRegistries.registry(Registries.f_256836_);
        assertSame(InitPaints.FOREST_MONSTER.get(), paintings.m_7745_(new ResourceLocation("immortalobsidian", "forest_monster")));
        assertSame(InitPaints.OCCHIO_AL_PAVIMENTO.get(), paintings.m_7745_(new ResourceLocation("immortalobsidian", "occhio_al_pavimento")));
        assertTrue(PaintingVariantTags.f_215870_.contains(InitPaints.FOREST_MONSTER.get()) && PaintingVariantTags.f_215870_.contains(InitPaints.OCCHIO_AL_PAVIMENTO.get()));
    }
}
