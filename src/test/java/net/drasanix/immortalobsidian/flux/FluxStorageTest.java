/*
 * Drives a flux storage block through its menu and screen. One test moves flux out of a scanner
 * item into the block and on into a battery, and the other changes the block's faces with the
 * screen buttons and with a client-to-server tag packet. Both open the menu with a right click on
 * the placed block, so the server menu is read from the player and the screen from the client
 * instance.
 */
package net.drasanix.immortalobsidian.flux;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.drasanix.immortalobsidian.JobTest;
import net.drasanix.immortalobsidian.block.flux.storage.FluxStorageEnity;
import net.drasanix.immortalobsidian.gui.menu.FluxStorageMenu;
import net.drasanix.immortalobsidian.gui.screen.FluxStorageScreen;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitItems;
import net.drasanix.immortalobsidian.network.PacketHandler;
import net.drasanix.immortalobsidian.network.packeges.CtSNBTtoEnityBlockPacket;
import net.drasanix.immortalobsidian.util.FluxApi.FluxHelper;
import net.drasanix.immortalobsidian.util.FluxApi.TagFlux;
import net.drasanix.immortalobsidian.util.Trasmission;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class FluxStorageTest extends JobTest {

    private FluxStorageMenu open(BlockPos pos, ServerPlayer player) {
        place(pos, InitBlocks.FLUX_STORAGE.get().m_49966_());
        useOn(player, ItemStack.f_41583_, pos, Direction.UP);
        return (FluxStorageMenu) player.f_36096_;
    }

    /**
     * Offers the stack to the slot with a PICKUP click and returns the check made right after it,
     * which the assertions read as whether the slot took the stack; the last call then gives the
     * menu ItemStack.f_41583_ so nothing from this click carries into the next one.
     */
    private static boolean put(FluxStorageMenu menu, ServerPlayer player, int slot, ItemStack stack) {
        menu.m_142503_(stack);
        menu.m_150399_(slot, 0, ClickType.PICKUP, player);
        boolean in = menu.m_142621_().m_41619_();
        menu.m_142503_(ItemStack.f_41583_);
        return in;
    }

    @Test
    void drainsAnItemIntoTheBlockAndChargesAnotherFromIt() {
        BlockPos pos = area();
        ServerPlayer player = player(pos.m_7494_());
        FluxStorageMenu menu = open(pos, player);
        FluxStorageEnity storage = (FluxStorageEnity) level.m_7702_(pos);
        FluxStorageScreen screen = assertInstanceOf(FluxStorageScreen.class, Minecraft.m_91087_().f_91080_);
        ItemStack scanner = InitItems.SCANNER_FLUX.get().m_7968_();
        ItemStack battery = new ItemStack(InitItems.BATTERY_FLUX.get());
        assertFalse(put(menu, player, 41, new ItemStack(Items.f_42398_)), "a stick holds no flux");
        assertTrue(put(menu, player, 41, scanner));
        // Thirty ticks with the scanner in slot 41: what left it is its reading taken from 3200,
        // and the block must hold exactly that 300.
        tick(30);
        TagFlux tf = new TagFlux();
        int drained = 3200 - tf.readFlux(menu.m_38853_(41).m_7993_());
        assertEquals(300, drained);
        assertEquals(300, storage.getEnergyStorage().getEnergyStored());
        assertTrue(put(menu, player, 42, battery));
        tick(10);
        // After ten ticks with the battery in slot 42 it reads 100, while the block still reads
        // 300, so the block's net change over those ticks is zero.
        assertEquals(100, FluxHelper.getFlux(menu.m_38853_(42).m_7993_()));
        assertEquals(300, storage.getEnergyStorage().getEnergyStored());
        // The screen's first tooltip line is stored over capacity, here 300 of 60000.
        assertEquals("300/60000 FX", screen.getTooltips().get(0).getString());
    }

    @Test
    void sideButtonsChangeAFaceThroughThePacket() {
        BlockPos pos = area();
        ServerPlayer player = player(pos.m_7494_());
        open(pos, player);
        FluxStorageEnity storage = (FluxStorageEnity) level.m_7702_(pos);
        FluxStorageScreen screen = (FluxStorageScreen) Minecraft.m_91087_().f_91080_;
        ((Button) screen.renderables.get(0)).m_5691_();
        ((Button) screen.renderables.get(1)).m_5691_();
        assertEquals(Trasmission.NULL, storage.getTrasmissionMap().get(Direction.UP));
        assertEquals(Trasmission.INPUT, storage.getTrasmissionMap().get(Direction.DOWN));
        // The server takes a sent side map from a player near the block, not from one far away.
        CompoundTag tag = storage.m_5995_();
        tag.m_128469_("FluxTrasmission").m_128359_("EAST", "output");
        tag.m_128405_("Flux", 60000);
        // At 20 blocks along x the packet is dropped and EAST stays NULL; at 2 blocks the same tag
        // is applied.
        player.m_6034_(pos.m_123341_() + 20, pos.m_123342_(), pos.m_123343_());
        PacketHandler.sendToServer(new CtSNBTtoEnityBlockPacket(pos, tag));
        assertEquals(Trasmission.NULL, storage.getTrasmissionMap().get(Direction.EAST));
        player.m_6034_(pos.m_123341_() + 2, pos.m_123342_(), pos.m_123343_());
        PacketHandler.sendToServer(new CtSNBTtoEnityBlockPacket(pos, tag));
        assertEquals(Trasmission.OUTPUT, storage.getTrasmissionMap().get(Direction.EAST));
        // The side map is all it takes: the flux the client wrote into the tag is not.
        assertEquals(0, storage.getEnergyStorage().getEnergyStored());
    }
}
