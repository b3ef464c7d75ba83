/*
 * Covers the flux scanner's two uses and the scouter overlay. On a tesla coil the scanner starts a
 * new search for receivers, but only when the scanner stack holds flux; while sneaking on a flux
 * node it reports the node's store in a chat message. The overlay test mirrors a block into the
 * client level and renders the registered flux_scouter overlay with and without the helmet.
 */
package net.drasanix.immortalobsidian.flux;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;

import org.junit.jupiter.api.Test;

import net.drasanix.immortalobsidian.JobTest;
import net.drasanix.immortalobsidian.block.flux.teslacoil.FluxTeslaCoilEntity;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitItems;
import net.drasanix.immortalobsidian.util.FluxApi.FluxHelper;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;

class ScannerTest extends JobTest {

    @Test
    void scannerReadsABlocksFluxAndStartsACoilsSearch() {
        BlockPos pos = area();
        ServerPlayer player = player(pos.m_7918_(2, 0, 0));
        place(pos.m_7918_(5, 0, 0), InitBlocks.FLUX_RECEIVER.get().m_49966_());
        FluxTeslaCoilEntity coil = TeslaCoilTest.coil(level, pos, player);
        // The receiver at +5 exists before the coil's first tick; the one at -5 is placed after,
        // so it can only show up through a later search.
        tick(1);
        place(pos.m_7918_(-5, 0, 0), InitBlocks.FLUX_RECEIVER.get().m_49966_());
        tick(1);
        assertEquals(1, coil.fluxReceivers().size(), "a linked coil does not search by itself");
        // A freshly built scanner stack gets PASS; the stack from m_7968_ below is the one that
        // succeeds and makes the coil find both receivers.
        assertEquals(InteractionResult.PASS, useOn(player, new ItemStack(InitItems.SCANNER_FLUX.get()), pos, Direction.UP), "no flux, no search");
        assertEquals(1, coil.fluxReceivers().size());
        ItemStack scanner = InitItems.SCANNER_FLUX.get().m_7968_();
        assertEquals(InteractionResult.SUCCESS, useOn(player, scanner, pos, Direction.UP));
        assertEquals(Set.of(level.m_7702_(pos.m_7918_(5, 0, 0)), level.m_7702_(pos.m_7918_(-5, 0, 0))), coil.fluxReceivers());
        // Sneaking, it reads a flux node's store.
        BlockPos node = pos.m_7918_(0, 0, 4);
        place(node, InitBlocks.FLUX_CONNECTOR.get().m_49966_());
        FluxHelper.receiveFlux(level.m_7702_(node), 1234, false);
        player.m_20260_(true);
        assertEquals(InteractionResult.SUCCESS, useOn(player, scanner, node, Direction.UP));
        // The last chat message is stored over capacity, 1234 of 10000.
        assertEquals("1234 / 10000 FX", player.messages.get(player.messages.size() - 1).getString());
    }

    @Test
    void scouterOverlayListsTheLookedAtBlocksFlux() {
        BlockPos pos = area();
        place(pos, InitBlocks.FLUX_CONNECTOR.get().m_49966_());
        FluxHelper.receiveFlux(level.m_7702_(pos), 1500, false);
        // The client's copy of the chunk: the same block and block entity data.
        Minecraft mc = Minecraft.m_91087_();
        BlockState state = level.m_8055_(pos);
        // The client level gets the same state and a block entity loaded from the server one's
        // tag, so both sides hold the same 1500 flux.
        mc.f_91073_.m_46597_(pos, state);
        var copy = ((EntityBlock) state.m_60734_()).m_142194_(pos, state);
        copy.m_142466_(level.m_7702_(pos).m_5995_());
        mc.f_91073_.m_151523_(copy);
        player(pos.m_7494_());
        mc.f_91080_ = null;
        // The hit result the overlay uses is set straight to the block's UP face.
        mc.f_91077_ = new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false);
        var overlay = RegisterGuiOverlaysEvent.OVERLAYS.stream().filter(o -> o.id().m_135815_().equals("flux_scouter")).findFirst().orElseThrow().overlay();
        GuiGraphics bare = new GuiGraphics(427);
        overlay.render(null, bare, 0, 427, 240);
        assertEquals(java.util.List.of(), bare.drawn, "no scouter worn");
        mc.f_91074_.m_8061_(EquipmentSlot.HEAD, new ItemStack(InitItems.FLUX_SCOUTER.get()));
        GuiGraphics worn = new GuiGraphics(427);
        overlay.render(null, worn, 0, 427, 240);
        assertEquals(2, worn.drawn.size(), worn.drawn.toString());
        // With the helmet two things are drawn, the second showing 1500 and 10000 divided by 1000,
        // as 1.5/10.0.
        assertTrue(worn.drawn.get(1).contains("1.5/10.0"), worn.drawn.toString());
    }
}
