/*
 * Opens each flux machine's screen through a right click and checks both menus and the screen,
 * then runs one press job through quick moves and the client menu's synced values. open() places
 * machine blocks already assembled and other blocks in their default state. The slot numbers here
 * follow the press menu's order: player inventory first, then the machine's slots from 36.
 */
package net.drasanix.immortalobsidian.flux;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.drasanix.immortalobsidian.JobTest;
import net.drasanix.immortalobsidian.block.machine.MachineBlock;
import net.drasanix.immortalobsidian.gui.ThemeButton;
import net.drasanix.immortalobsidian.gui.menu.FluxPressMenu;
import net.drasanix.immortalobsidian.gui.screen.FluxExchangeScreen;
import net.drasanix.immortalobsidian.gui.screen.FluxPressScreen;
import net.drasanix.immortalobsidian.gui.screen.FluxPulverizerScreen;
import net.drasanix.immortalobsidian.gui.screen.FluxStorageScreen;
import net.drasanix.immortalobsidian.gui.screen.ManipulatorScreen;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitItems;
import net.drasanix.immortalobsidian.util.FluxApi.FluxHelper;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkHooks;

class ScreensTest extends JobTest {

    private Screen open(Block block, BlockPos pos, ServerPlayer player) {
        BlockState state = block.m_49966_();
        if (block instanceof MachineBlock machine) state = state.m_61124_(machine.getAssembledProperty(), true);
        place(pos, state);
        useOn(player, ItemStack.f_41583_, pos, Direction.UP);
        return Minecraft.m_91087_().f_91080_;
    }

    @Test
    void machineScreensOpenOnBothSidesWithTheirSlotsAndOneThemeButton() {
        BlockPos pos = area();
        ServerPlayer player = player(pos.m_7494_());
        // Each entry gives the screen class, the slot count expected on both server and client,
        // and whether one ThemeButton is shown; the counts include the player's 36 slots, so the
        // press has 3 machine slots and the storage 7.
        Map<Block, List<Object>> expected = Map.of(
                InitBlocks.FLUX_PRESS.get(), List.of(FluxPressScreen.class, 39, true),
                InitBlocks.FLUX_PULVERIZER.get(), List.of(FluxPulverizerScreen.class, 40, true),
                InitBlocks.FLUX_EXCHANGE.get(), List.of(FluxExchangeScreen.class, 39, true),
                InitBlocks.FLUX_STORAGE.get(), List.of(FluxStorageScreen.class, 43, false),
                InitBlocks.FLUX_MANIPULATOR.get(), List.of(ManipulatorScreen.class, 41, false));
        int x = 0;
        for (Map.Entry<Block, List<Object>> e : expected.entrySet()) {
            // Map.of has no fixed order, so which block lands at which x varies; each still gets
            // its own spot three blocks apart, with the player moved above it.
            BlockPos at = pos.m_7918_(x++ * 3, 0, 0);
            player.m_6034_(at.m_123341_(), at.m_123342_() + 1, at.m_123343_());
            Screen screen = open(e.getKey(), at, player);
            String name = e.getKey().toString();
            assertInstanceOf((Class<?>) e.getValue().get(0), screen, name);
            AbstractContainerMenu server = player.f_36096_, client = NetworkHooks.clientMenu;
            assertSame(server.getClass(), client.getClass());
            assertEquals(List.of(e.getValue().get(1), e.getValue().get(1)), List.of(server.f_38839_.size(), client.f_38839_.size()), name);
            // Two renders and a re-init at 427 by 240 must not add renderables, so the buttons
            // must not pile up across inits.
            int buttons = screen.renderables.size();
            screen.m_88315_(new GuiGraphics(427), 0, 0, 0);
            screen.m_88315_(new GuiGraphics(427), 0, 0, 0);
            screen.m_6575_(Minecraft.m_91087_(), 427, 240);
            assertEquals(buttons, screen.renderables.size());
            assertEquals(e.getValue().get(2).equals(true) ? 1 : 0, screen.renderables.stream().filter(ThemeButton.class::isInstance).count(), name);
        }
    }

    @Test
    void pressScreenShowsProgressAndFluxAndQuickMoveFillsTheMachine() {
        BlockPos pos = area();
        ServerPlayer player = player(pos.m_7494_());
        FluxPressScreen screen = (FluxPressScreen) open(InitBlocks.FLUX_PRESS.get(), pos, player);
        FluxPressMenu menu = (FluxPressMenu) player.f_36096_, client = (FluxPressMenu) NetworkHooks.clientMenu;
        FluxHelper.receiveFlux(level.m_7702_(pos), 5000, false);
        player.m_150109_().m_6836_(0, new ItemStack(InitItems.BISMUTH.get(), 3));
        player.m_150109_().m_6836_(1, new ItemStack(InitItems.PLATE_MOLD.get()));
        // Menu slots 27 and 28 are the player's inventory slots 0 and 1 here; quick move sends the
        // three bismuth to slot 36 and the mold to 37.
        menu.m_150399_(27, 0, ClickType.QUICK_MOVE, player);
        menu.m_150399_(28, 0, ClickType.QUICK_MOVE, player);
        assertEquals(3, menu.m_38853_(36).m_7993_().m_41613_());
        assertSame(InitItems.PLATE_MOLD.get(), menu.m_38853_(37).m_7993_().m_41720_());
        assertTrue(player.m_150109_().m_8020_(0).m_41619_());
        // The output slot takes nothing in.
        assertFalse(menu.m_38853_(38).m_5857_(new ItemStack(InitItems.BISMUTH.get())));
        assertFalse(client.isCrafting());
        // Halfway through the 60-tick press, progress scaled to 22 is 30 / 60 × 22 = 11 and the
        // stored flux is 5000 − 30 × 20 = 4400, both read from the client menu.
        tick(30);
        assertTrue(client.isCrafting());
        assertEquals(11, client.getScaledProgress(22));
        assertEquals(4400, FluxHelper.getFluxStored(client.getBlockEntity()));
        assertTrue(screen.getFluxTooltips().get(0).getString().contains("4"), screen.getFluxTooltips().get(0).getString());
        // Quick-moving the finished plate back puts it in the player's inventory.
        tick(30);
        assertSame(InitItems.BISMUTH_PLATE.get(), menu.m_38853_(38).m_7993_().m_41720_());
        // The plate is expected in inventory slot 9, not in slot 0, which was emptied by the first
        // quick move.
        menu.m_150399_(38, 0, ClickType.QUICK_MOVE, player);
        assertTrue(menu.m_38853_(38).m_7993_().m_41619_());
        assertSame(InitItems.BISMUTH_PLATE.get(), player.m_150109_().m_8020_(9).m_41720_());
    }
}
