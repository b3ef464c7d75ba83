/*
 * Checks the GUI theme cycle. Using an assembled flux pulverizer with an empty hand opens a screen
 * with a theme button. Each press changes the player's server-side theme, which is synced to the
 * client player and rebuilds the open screen. The tested order is dark, light, solar cycle, then
 * dark again, and a theme packet with an unknown id ends on dark.
 */
package net.drasanix.immortalobsidian.flux;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.drasanix.immortalobsidian.JobTest;
import net.drasanix.immortalobsidian.block.machine.MachineBlock;
import net.drasanix.immortalobsidian.gui.ThemeButton;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitPackages;
import net.drasanix.immortalobsidian.network.GUITheme;
import net.drasanix.immortalobsidian.network.PlayerThemeProvider;
import net.drasanix.immortalobsidian.network.packeges.ChangeThemePacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

class ThemeTest extends JobTest {

    private static GUITheme theme(Player player) {
        // Throws when the player has no theme capability, so a missing attachment fails the test
        // at once.
        return player.getCapability(PlayerThemeProvider.PLAYER_THEME).orElseThrow(IllegalStateException::new).getMode();
    }

    private static ThemeButton button(Screen screen) {
        // Returns the first ThemeButton among the screen's renderables. It is looked up again
        // after each press because the synced packet re-initialises the screen, which replaces the
        // button.
        return (ThemeButton) screen.renderables.stream().filter(ThemeButton.class::isInstance).findFirst().orElseThrow();
    }

    @Test
    void theThemeButtonCyclesTheServerThemeWhichSyncsBackToTheClient() {
        BlockPos pos = area();
        ServerPlayer player = player(pos.m_7494_());
        MachineBlock machine = (MachineBlock) InitBlocks.FLUX_PULVERIZER.get();
        // The machine is placed with its assembled property true; the test expects the use to open
        // its screen.
        place(pos, machine.m_49966_().m_61124_(machine.getAssembledProperty(), true));
        useOn(player, ItemStack.f_41583_, pos, Direction.UP);
        // The screen open on the client after the use.
        Screen screen = Minecraft.m_91087_().f_91080_;
        assertEquals(GUITheme.DARK_MODE, theme(player));
        button(screen).m_5691_();
        assertEquals(GUITheme.LIGHT_MODE, theme(player));
        // The server theme has reached the client player.
        assertEquals(GUITheme.LIGHT_MODE, theme(Minecraft.m_91087_().f_91074_));
        // The synced packet re-initialised the open screen: one new button, drawn in the new theme.
        assertEquals(1, screen.renderables.stream().filter(ThemeButton.class::isInstance).count());
        // This GuiGraphics records what is drawn in its drawn list, which the next check searches
        // for a light button texture.
        GuiGraphics graphics = new GuiGraphics(427);
        button(screen).m_88315_(graphics, 0, 0, 0);
        assertTrue(graphics.drawn.stream().anyMatch(d -> d.contains("button_light")), graphics.drawn.toString());
        button(screen).m_5691_();
        assertEquals(GUITheme.SOLAR_CYCLE_MODE, theme(Minecraft.m_91087_().f_91074_));
        button(screen).m_5691_();
        assertEquals(GUITheme.DARK_MODE, theme(player), "the cycle wraps round");
        // An unknown theme id falls back to dark.
        InitPackages.sendToServer(new ChangeThemePacket(1));
        // Id 1 is sent before 9, so the last check does not rest only on the dark theme the cycle
        // ended on.
        InitPackages.sendToServer(new ChangeThemePacket(9));
        assertEquals(GUITheme.DARK_MODE, theme(Minecraft.m_91087_().f_91074_));
    }
}
