/*
 * Draws the client screen for the flux press menu. The dark or light texture is picked from the
 * player's theme capability, falling back to the time of day for any other theme. While the menu
 * is crafting, two progress sprites grow, one vertical up to 17 px and one horizontal up to 22 px.
 * A bordered 60-pixel flux gauge sits on the left, and hovering over it shows formatted stored and
 * maximum flux. Each render call also sends the block entity's position and m_5995_ data to the
 * server.
 */
package net.drasanix.immortalobsidian.gui.screen;

import java.util.List;
import java.util.Optional;

import net.drasanix.immortalobsidian.gui.ThemeButton;
import net.drasanix.immortalobsidian.gui.menu.FluxPressMenu;
import net.drasanix.immortalobsidian.network.GUITheme;
import net.drasanix.immortalobsidian.network.PacketHandler;
import net.drasanix.immortalobsidian.network.PlayerThemeProvider;
import net.drasanix.immortalobsidian.network.packeges.CtSNBTtoEnityBlockPacket;
import net.drasanix.immortalobsidian.util.FluxApi.FluxHelper;
import net.drasanix.immortalobsidian.util.MouseUtil;
import net.drasanix.immortalobsidian.util.UnitConversionUtil;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class FluxPressScreen extends AbstractContainerScreen<FluxPressMenu> {
    private static final ResourceLocation TEXTURE_DARK =new ResourceLocation("immortalobsidian", "textures/gui/container/flux_press_dark.png");
    private static final ResourceLocation TEXTURE_LIGHT =new ResourceLocation("immortalobsidian", "textures/gui/container/flux_press_light.png");
   /**
    * Supplied to ThemeButton through a lambda, so a value set after construction is still read.
    */
   private GUITheme mode;
   private final Player player;

    public FluxPressScreen(FluxPressMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.player = playerInventory.f_35978_;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Mode is read again each time m_7856_ runs, for example when the screen is resized.
        player.getCapability(PlayerThemeProvider.PLAYER_THEME).ifPresent(playerTheme -> this.mode= playerTheme.getMode());
        this.f_97730_ = 8;
        // Moves the inventory label to half the panel height minus 8 px.
        this.f_97731_ = this.f_97727_ / 2 - 8;
        this.f_97728_ = 8;
        this.f_97729_ = 4;
        // Anchors the theme button 20 px left of the panel and 25 px above its bottom edge.
        this.m_142416_(new ThemeButton(this.f_97735_ - 20, this.f_97736_+ f_97727_ - 25,()-> this.mode));
    }

    @Override
    public void m_88315_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        // Draws the backdrop, then the container, then tooltips, so tooltips render last.
        this.m_280273_(pGuiGraphics);
        super.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
        this.m_280072_(pGuiGraphics, pMouseX, pMouseY);
        // Sends a packet on each frame the screen is drawn, not only when a value changes.
        PacketHandler.sendToServer(new CtSNBTtoEnityBlockPacket(f_97732_.getBlockEntity().m_58899_(),f_97732_.getBlockEntity().m_5995_()));
    }
    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // Time calculation
        long gameTime = this.player.m_9236_().m_46468_();
        // Day is the first 12000 ticks of each 24000-tick cycle; negative remainders fail the
        // first test and count as night.
        boolean isDaytime = (gameTime % 24000) >= 0 && (gameTime % 24000) < 12000;
        ResourceLocation TEXTURE_LOCATION = switch (mode) {
            case DARK_MODE -> TEXTURE_DARK;
            case LIGHT_MODE -> TEXTURE_LIGHT;
            default ->  isDaytime ? TEXTURE_LIGHT : TEXTURE_DARK;

        };

        // Background
        graphics.m_280218_(TEXTURE_LOCATION, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);

        // The vertical sprite is 16 px wide and grows to 17 px high, and the horizontal one is 16
        // px high and grows to 22 px wide, both scaled from progress by the menu.
        if (this.f_97732_.isCrafting()) {
                //Arrow
                graphics.m_280218_(TEXTURE_LOCATION, this.f_97735_ + 26 , this.f_97736_ + 34, 176, 0, 16, this.f_97732_.getScaledProgress(17));
            // The texture's u = 193 column holds the horizontal progress sprite.
            graphics.m_280218_(TEXTURE_LOCATION, this.f_97735_ + 49 , this.f_97736_ +35, 193, 0, this.f_97732_.getScaledProgress(22), 16);
        }

        // The gauge is drawn from y + 73 − j so it fills upward; for example, 250 of 1000 flux
        // gives 15 px.
        int j = this.getFluxStoredScaled(60);
        //Flux
        graphics.m_280218_(TEXTURE_LOCATION, this.f_97735_ + 8, this.f_97736_ + 13 + 60 - j, 176, 31, 10, j);
        //Border
        graphics.m_280218_(TEXTURE_LOCATION, this.f_97735_ + 7, this.f_97736_ + 12, 186, 33,10, 62);
    }
    @Override
    protected void m_280003_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY) {
        //Title
        pGuiGraphics.m_280614_(this.f_96547_, this.f_96539_, this.f_97728_, this.f_97729_, 4210752,false);
        //Inventory
        pGuiGraphics.m_280614_(this.f_96547_, Component.m_237115_(this.f_169604_.getString()).m_130940_(ChatFormatting.DARK_PURPLE), this.f_97730_, this.f_97731_, 4210752, false);
    }

    @Override
    protected void m_280072_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY) {
        super.m_280072_(pGuiGraphics, pMouseX, pMouseY);
        //Tooltip

        int i = (this.f_96543_ - this.f_97726_) / 2;
        int j = (this.f_96544_ - this.f_97727_) / 2;
        // The hover box covers 8 × 60 px from offset (8, 13) on the centred panel.
        if (isMouseAboveArea(pMouseX, pMouseY, i, j, 8, 13, 8, 60)) {
            pGuiGraphics.m_280677_(this.f_96547_ , this.getFluxTooltips(), Optional.empty(), pMouseX, pMouseY);
        }
    }
    private boolean isMouseAboveArea(int pMouseX, int pMouseY, int pX, int pY, int pOffsetX, int pOffsetY, int pWidth, int pHeight) {
        return MouseUtil.isMouseOver(pMouseX, pMouseY, pX + pOffsetX, pY + pOffsetY, pWidth, pHeight);
    }
    public List<Component> getFluxTooltips() {
        return List.of(
                Component.m_237113_(UnitConversionUtil.formatFlux(FluxHelper.getFluxStored(this.f_97732_.getBlockEntity()),FluxHelper.getMaxFluxStored(this.f_97732_.getBlockEntity())))
        );
    }
    private int getFluxStoredScaled(int pixels) {
        int i = FluxHelper.getFluxStored(this.f_97732_.getBlockEntity());
        int j = FluxHelper.getMaxFluxStored(this.f_97732_.getBlockEntity());
        // Returns 0 when either value is 0, which avoids dividing by zero.
        return i != 0 && j != 0 ? i * pixels / j : 0;
    }
}
