/*
 * Runs the press, pulverizer and exchange through whole jobs in the test level. Each test
 * assembles its machine as a player would: build places the controller and three frames, then uses
 * an empty hand on the controller. After that the machine is reached only from outside, with flux
 * fed into the west frame's south face and items moved through the controller's item handler.
 * Progress and stored flux are checked after set numbers of ticks, which pins down the per-tick
 * cost, waiting without flux, and when output appears.
 */
package net.drasanix.immortalobsidian.machine;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.drasanix.immortalobsidian.JobTest;
import net.drasanix.immortalobsidian.block.flux.exchange.FluxExchangeEntity;
import net.drasanix.immortalobsidian.block.flux.press.FluxPressEntity;
import net.drasanix.immortalobsidian.block.flux.pulverizer.FluxPulverizerEntity;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitItems;
import net.drasanix.immortalobsidian.util.FluxApi.CapabilityFlux;
import net.drasanix.immortalobsidian.util.FluxApi.FluxHelper;
import net.drasanix.immortalobsidian.util.FluxApi.IFluxBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

class MachinesTest extends JobTest {
    /**
     * Controller position of the machine built last; feed reads it, so build must run first in
     * each test.
     */
    private BlockPos c;

    /** An assembled machine (controller and its three frames), as a player builds it. */
    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> T build(Block machine) {
        c = area();
        place(c, machine.m_49966_());
        // The frames go west of, west-above and above the controller.
        for (BlockPos f : new BlockPos[] {c.m_122024_(), c.m_122024_().m_7494_(), c.m_7494_()}) place(f, InitBlocks.BISMUTH_FRAME.get().m_49966_());
        // The player stands two blocks north and uses an empty hand on the controller's north
        // face, which assembles it.
        useOn(player(c.m_7918_(0, 0, -2)), ItemStack.f_41583_, c, Direction.NORTH);
        // The unchecked cast relies on the caller naming the right T; a mismatch fails with
        // ClassCastException at the caller's assignment.
        return (T) level.m_7702_(c);
    }

    /** Flux as a source feeds it: through the west frame's south face. */
    private void feed(int flux) {
        // A missing capability throws IllegalStateException, and the assert needs the whole amount
        // accepted, so feeding more than the buffer's free room fails the test.
        assertEquals(flux, level.m_7702_(c.m_122024_()).getCapability(CapabilityFlux.FLUX_BLOCK, Direction.SOUTH).orElseThrow(IllegalStateException::new).receiveFlux(flux, false));
    }

    private IItemHandler items(BlockEntity machine) {
        // The controller's item handler is taken from its down face.
        return machine.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.DOWN).orElseThrow(IllegalStateException::new);
    }

    private static ItemStack stack(Item item, int count) {
        return new ItemStack(item, count);
    }

    @Test
    void pressWaitsWithoutFluxKeepsProgressAndPressesAPlate() {
        FluxPressEntity press = build(InitBlocks.FLUX_PRESS.get());
        IItemHandler slots = items(press);
        // no recipe for a ruby with the plate mold: nothing runs, no flux spent
        slots.insertItem(0, stack(InitItems.RUBY.get(), 1), false);
        slots.insertItem(2, stack(InitItems.PLATE_MOLD.get(), 1), false);
        feed(100);
        tick(5);
        // With no recipe, 5 ticks leave progress at 0 and all 100 flux still stored.
        assertEquals(0, press.getProgress());
        assertEquals(100, FluxHelper.getFluxStored(press));
        slots.extractItem(0, 1, false);
        slots.insertItem(0, stack(InitItems.BISMUTH.get(), 2), false);
        // bismuth + plate mold: 60 ticks at 20 flux; 100 + 500 flux carry it 30 ticks, then it waits
        feed(500);
        tick(40);
        assertEquals(30, press.getProgress());
        assertEquals(0, FluxHelper.getFluxStored(press));
        // 600 more flux pays for the remaining 30 ticks: after 29 the output slot is still empty,
        // and the 30th tick, tick 60 of the job, yields the plate.
        feed(600);
        tick(29);
        assertTrue(slots.getStackInSlot(1).m_41619_());
        tick(1);
        assertEquals(InitItems.BISMUTH_PLATE.get(), slots.getStackInSlot(1).m_41720_());
        // One plate takes one of the two bismuth.
        assertEquals(1, slots.getStackInSlot(0).m_41613_());
        assertEquals(1, slots.getStackInSlot(2).m_41613_()); // the plate mold is no consumable mold
        assertEquals(0, press.getProgress());
    }

    @Test
    void pulverizerWaitsWithoutFluxAndGrindsOre() {
        FluxPulverizerEntity mill = build(InitBlocks.FLUX_PULVERIZER.get());
        IItemHandler slots = items(mill);
        slots.insertItem(0, stack(InitItems.RUBY.get(), 1), false);
        feed(1000);
        tick(5);
        assertEquals(1000, FluxHelper.getFluxStored(mill));
        slots.extractItem(0, 1, false);
        // ruby ore: 200 ticks at 20 flux, a ruby and a 40% extra ruby
        slots.insertItem(0, stack(InitBlocks.RUBY_ORE.get().m_5456_(), 1), false);
        // 1000 flux at 20 per tick pays for 50 ticks, so progress stops at 50 of 200 and stays
        // there over the next 10 ticks.
        tick(60);
        assertEquals(50, mill.getProgress());
        tick(10);
        assertEquals(50, mill.getProgress());
        // 3000 flux is exactly 150 ticks x 20 for the rest of the job, which leaves storage at 0.
        feed(3000);
        tick(150);
        assertEquals(InitItems.RUBY.get(), slots.getStackInSlot(1).m_41720_());
        assertTrue(slots.getStackInSlot(0).m_41619_() && slots.getStackInSlot(2).m_41619_());
        // The extra ruby is random, so slot 3 is either empty or holds ruby.
        assertTrue(slots.getStackInSlot(3).m_41619_() || slots.getStackInSlot(3).m_150930_(InitItems.RUBY.get()));
        assertEquals(0, FluxHelper.getFluxStored(mill));
    }

    @Test
    void exchangeMakesFluxThenBurnsFuelToSpendIt() {
        FluxExchangeEntity exchange = build(InitBlocks.FLUX_EXCHANGE.get());
        IItemHandler slots = items(exchange);
        // flux flakes into flakes: 500 ticks making 20 flux each, no fuel
        slots.insertItem(0, stack(InitItems.OBSIDIAN_FLUX_FLAKES.get(), 1), false);
        // Each of 499 ticks adds 20 flux, and the 500th tick finishes the job, bringing storage to
        // 500 x 20 = 10000.
        tick(499);
        assertEquals(499 * 20, FluxHelper.getFluxStored(exchange));
        tick(1);
        assertEquals(InitItems.OBSIDIAN_FLAKES.get(), slots.getStackInSlot(1).m_41720_());
        assertEquals(10000, FluxHelper.getFluxStored(exchange));
        slots.extractItem(1, 1, false);
        // cloudberry into rainbow cloudberry needs 10 fuel: without a magma shell fragment nothing runs
        slots.insertItem(0, stack(InitItems.CLOUDBERRY.get(), 1), false);
        // Without fuel the cloudberry does not start, and storage stays at 10000.
        tick(5);
        assertEquals(10000, FluxHelper.getFluxStored(exchange));
        slots.insertItem(2, stack(InitItems.MAGMA_SHELL_FRAGMENT.get(), 1), false);
        // The 10000 fed here must all be accepted, so the buffer holds 20000, and all of it is
        // gone once the 500 ticks end.
        feed(10000);
        tick(500);
        assertEquals(InitItems.RAINBOW_CLOUDBERRY.get(), slots.getStackInSlot(1).m_41720_());
        assertTrue(slots.getStackInSlot(0).m_41619_() && slots.getStackInSlot(2).m_41619_());
        assertEquals(0, FluxHelper.getFluxStored(exchange));
        // 10 fuel was used and 30 is left in the tag's Fuel entry, so the one magma shell fragment
        // was worth 40 fuel.
        assertEquals(30, exchange.m_5995_().m_128445_("Fuel"));
    }
}
