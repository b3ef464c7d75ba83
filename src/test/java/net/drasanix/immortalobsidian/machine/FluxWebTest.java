package net.drasanix.immortalobsidian.machine;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.drasanix.immortalobsidian.JobTest;
import net.drasanix.immortalobsidian.block.web.FluxWeb;
import net.drasanix.immortalobsidian.block.web.FluxWebProvider;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitItems;
import net.drasanix.immortalobsidian.util.FluxApi.FluxHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

class FluxWebTest extends JobTest {
    private ServerPlayer p;
    private final ItemStack wrench = new ItemStack(InitItems.FLUX_WRENCH.get());

    /** Sneak-click the first node, then click the second one with the Flux Wrench; returns the last message. */
    private String link(BlockPos from, BlockPos to) {
        p.m_20260_(true);
        useOn(p, wrench, from, Direction.UP);
        p.m_20260_(false);
        useOn(p, wrench, to, Direction.UP);
        return p.messages.get(p.messages.size() - 1).getString();
    }

    @Test
    void wrenchLinksAConnectorToAMachineAndTheWebMovesFlux() {
        BlockPos a = area(), press = a.m_7918_(10, 0, 0), far = a.m_7918_(0, 0, 17), other = a.m_7918_(0, 0, 4);
        place(a, InitBlocks.FLUX_CONNECTOR.get().m_49966_());
        place(press, InitBlocks.FLUX_PRESS.get().m_49966_());
        place(far, InitBlocks.FLUX_CONNECTOR.get().m_49966_());
        place(other, InitBlocks.FLUX_PULVERIZER.get().m_49966_());
        p = player(a.m_7918_(0, 1, 0));
        FluxWeb web = FluxWebProvider.get(level);
        // refused: a link longer than 16 blocks, a link with no connector at either end
        assertEquals("Too far!", link(a, far));
        assertEquals("There must be at least one Connector", link(press, other));
        assertFalse(web.isLinked(a, far) || web.isLinked(press, other));
        // a click on a machine's frame links its controller
        for (BlockPos f : new BlockPos[] {press.m_122024_(), press.m_122024_().m_7494_(), press.m_7494_()}) place(f, InitBlocks.BISMUTH_FRAME.get().m_49966_());
        useOn(p, ItemStack.f_41583_, press, Direction.UP);
        assertTrue(link(a, press.m_122024_()).startsWith("Link created!"));
        assertTrue(link(a, other).startsWith("Link created!"));
        assertTrue(web.isLinked(a, press) && web.isLinked(a, other));
        // the connector buffers 10 000 flux and splits it over its outputs each level tick
        assertEquals(10000, FluxHelper.receiveFlux(level.m_7702_(a), 12000, false));
        tick(1);
        assertEquals(0, FluxHelper.getFluxStored(level.m_7702_(a)));
        assertEquals(5000, FluxHelper.getFluxStored(level.m_7702_(press)));
        assertEquals(5000, FluxHelper.getFluxStored(level.m_7702_(other)));
        // taking the machine apart is no break of the node: the link stays
        level.destroyBlockAsPlayer(p, press.m_7494_());
        assertTrue(web.isLinked(a, press));
        // the link is kept in the level's saved data
        CompoundTag saved = level.saveStandIn();
        web.removeLink(a, press);
        level.loadStandIn(saved);
        assertTrue(FluxWebProvider.get(level).isLinked(a, press));
        // breaking a node drops its links
        level.destroyBlockAsPlayer(p, press);
        assertFalse(FluxWebProvider.get(level).isLinked(a, press));
    }
}
