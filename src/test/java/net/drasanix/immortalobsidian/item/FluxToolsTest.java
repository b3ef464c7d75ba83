/*
 * Checks three flux tools. The drill flips its Mode tag only when used while sneaking, and pays 10
 * flux per mined block and 20 per hit. At zero flux its left clicks and attacks are cancelled on
 * the event bus. The chainsaw strips a log for 10 flux and spends nothing on stone. A flux battery
 * in a flux storage block empties into the block from slot 0 and is charged back in slot 1, with
 * the total held at 5000. tf reads and changes stack flux in all three tests.
 */
package net.drasanix.immortalobsidian.item;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.drasanix.immortalobsidian.JobTest;
import net.drasanix.immortalobsidian.block.flux.storage.FluxStorageEnity;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitItems;
import net.drasanix.immortalobsidian.util.FluxApi.FluxHelper;
import net.drasanix.immortalobsidian.util.FluxApi.TagFlux;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.items.IItemHandler;

class FluxToolsTest extends JobTest {
    /**
     * Shared by every test; it keeps no state of its own between calls that the tests rely on.
     */
    private final TagFlux tf = new TagFlux();

    @Test
    void drillPaysFluxTogglesModeAndStopsAtZero() {
        BlockPos at = area(), rock = at.m_7918_(0, 0, 2);
        ServerPlayer p = player(at), victim = player(at.m_7918_(1, 0, 0));
        ItemStack drill = InitItems.IMMORTAL_OBSIDIAN_DRILL.get().m_7968_();
        place(rock, InitBlocks.OBSTONE.get().m_49966_());
        p.m_20260_(true);
        useOn(p, drill, rock, Direction.NORTH);
        // The first sneaking use sets Mode to true from its unset false, and the second flips it
        // back.
        assertTrue(drill.m_41783_().m_128471_("Mode"));
        useOn(p, drill, rock, Direction.NORTH);
        assertFalse(drill.m_41783_().m_128471_("Mode"));
        p.m_20260_(false);
        useOn(p, drill, rock, Direction.NORTH); // not sneaking: the mode stays
        assertFalse(drill.m_41783_().m_128471_("Mode"));

        p.f_8941_.m_9280_(rock); // a block costs 10 flux, a hit 20, never durability
        drill.m_41720_().m_7579_(drill, victim, p);
        // 100 000 at the start, minus 10 for the block and 20 for the hit, leaves 99 970.
        assertEquals(100_000 - 30, tf.readFlux(drill));
        assertEquals(0, drill.m_41773_());

        // post returns true only when a listener cancels the event; with flux left, the drill's
        // click goes through.
        assertFalse(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(p, rock)));
        // Subtracting the current amount brings the flux to exactly 0.
        tf.updateFlux(drill, -tf.readFlux(drill));
        assertTrue(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(p, rock)));
        assertTrue(MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(p, victim)));
        // The rock is placed again because mining it earlier removed it.
        place(rock, InitBlocks.OBSTONE.get().m_49966_());
        p.f_8941_.m_9280_(rock); // at zero it pays nothing: the flux does not go below 0
        assertEquals(0, tf.readFlux(drill));
        // a plain pickaxe is not a flux tool: never stopped
        p.m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, new ItemStack(InitItems.RUBY_PICKAXE.get()));
        // The same attack with a ruby pickaxe is not cancelled.
        assertFalse(MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(p, victim)));
    }

    @Test
    void chainsawStripsForFlux() {
        BlockPos at = area(), log = at.m_7918_(0, 0, 1), stone = at.m_7918_(1, 0, 1);
        ServerPlayer p = player(at);
        ItemStack saw = InitItems.IMMORTAL_OBSIDIAN_CHAINSAW.get().m_7968_();
        place(log, InitBlocks.DARK_SAKURA_LOG.get().m_49966_());
        place(stone, InitBlocks.OBSTONE.get().m_49966_());
        useOn(p, saw, log, Direction.UP);
        assertSame(InitBlocks.DARK_STRIPPED_SAKURA_LOG.get(), level.m_8055_(log).m_60734_());
        // Stripping the log took 10 from the full 100 000.
        assertEquals(100_000 - 10, tf.readFlux(saw));
        useOn(p, saw, stone, Direction.UP); // nothing to strip: no change, no cost
        assertSame(InitBlocks.OBSTONE.get(), level.m_8055_(stone).m_60734_());
        assertEquals(100_000 - 10, tf.readFlux(saw));
    }

    @Test
    void batteryGivesAndTakesFluxInTheStorage() {
        BlockPos pos = area();
        place(pos, InitBlocks.FLUX_STORAGE.get().m_49966_());
        FluxStorageEnity storage = (FluxStorageEnity) level.m_7702_(pos);
        // The item handler is taken with a null side.
        IItemHandler slots = storage.getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElseThrow(IllegalStateException::new);
        // full is the default stack, with 5000 flux; empty is a plain stack with none.
        ItemStack full = InitItems.BATTERY_FLUX.get().m_7968_(), empty = new ItemStack(InitItems.BATTERY_FLUX.get());
        assertEquals(5000, FluxHelper.getFlux(full));
        slots.insertItem(0, full, false);
        tick(5);
        int stored = storage.getEnergyStorage().getEnergyStored();
        // The flux that left the battery equals what the block now stores, so nothing is lost in
        // the move.
        assertEquals(5000 - stored, FluxHelper.getFlux(slots.getStackInSlot(0)));
        assertTrue(stored > 0);
        slots.insertItem(1, empty, false);
        tick(3);
        // 30 after 3 ticks, which matches 10 a tick.
        assertEquals(30, FluxHelper.getFlux(slots.getStackInSlot(1)));
        // Battery, battery and block together still hold the original 5000.
        assertEquals(5000, FluxHelper.getFlux(slots.getStackInSlot(0)) + FluxHelper.getFlux(slots.getStackInSlot(1)) + storage.getEnergyStorage().getEnergyStored());
        // a battery holds no more than 5000
        assertFalse(FluxHelper.addFlux(full, 1));
    }
}
