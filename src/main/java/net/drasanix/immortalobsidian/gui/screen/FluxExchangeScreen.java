/*
 * Draws the client screen for the flux exchange menu. The background texture comes from the
 * player's theme capability, or from the time of day when the theme is neither dark nor light. On
 * top go a fuel bar, a progress arrow with cycling bubbles while crafting, and a 60-pixel flux
 * gauge whose hover tooltip formats stored and maximum flux. Fuel and progress come from the menu,
 * while flux comes from its block entity through FluxHelper. Every render call also sends the
 * block entity's position and m_5995_ data to the server in a CtSNBTtoEnityBlockPacket.
 */
package net.drasanix.immortalobsidian.gui.screen;

import java.util.List;
import java.util.Optional;

import net.drasanix.immortalobsidian.gui.ThemeButton;
import net.drasanix.immortalobsidian.gui.menu.FluxExchangeMenu;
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
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class FluxExchangeScreen extends AbstractContainerScreen<FluxExchangeMenu> {
    private static final ResourceLocation TEXTURE_DARK =new ResourceLocation("immortalobsidian", "textures/gui/container/flux_exchange_dark.png");
    private static final ResourceLocation TEXTURE_LIGHT =new ResourceLocation("immortalobsidian", "textures/gui/container/flux_exchange_light.png");
    /**
     * Bubble sprite heights for seven animation steps; the last step is 0, which draws nothing.
     */
    private static final int[] BUBBLELENGTHS = new int[]{29, 24, 20, 16, 11, 6, 0};
    /**
     * Filled from the capability in m_7856_ only when the player has it.
     */
    private GUITheme mode;
    private final Player player;

    public FluxExchangeScreen(FluxExchangeMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.player = playerInventory.f_35978_;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        player.getCapability(PlayerThemeProvider.PLAYER_THEME).ifPresent(playerTheme -> this.mode= playerTheme.getMode());
        this.f_97730_ = 8;
        // Places the inventory label at half the panel height minus 8; for example, a 166-pixel
        // panel gives y = 75.
        this.f_97731_ = this.f_97727_ / 2 - 8;
        this.f_97728_ = 8;
        this.f_97729_ = 4;
        // The button sits 20 px left of the panel and 25 px above its bottom edge. It reads mode
        // through a lambda, so it sees later changes.
        this.m_142416_(new ThemeButton(this.f_97735_ - 20, this.f_97736_+ f_97727_ - 25,()-> this.mode));
    }

    @Override
    protected void m_280072_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY) {
        super.m_280072_(pGuiGraphics, pMouseX, pMouseY);
        // Recomputes the centred panel origin from the screen and panel sizes.
        int i = (this.f_96543_ - this.f_97726_) / 2;
        int j = (this.f_96544_ - this.f_97727_) / 2;
        // The hover box is 8 by 60 px at offset (8, 13), matching the flux gauge.
        if (isMouseAboveArea(pMouseX, pMouseY, i, j, 8, 13, 8, 60)) {
            pGuiGraphics.m_280677_(this.f_96547_ , this.getTooltips(), Optional.empty(), pMouseX, pMouseY);
        }

    }
    @Override
    protected void m_280003_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY) {
        //Title
        pGuiGraphics.m_280614_(this.f_96547_, this.f_96539_, this.f_97728_, this.f_97729_, 4210752,false);
        //Inventory
        pGuiGraphics.m_280614_(this.f_96547_, Component.m_237115_(this.f_169604_.getString()).m_130940_(ChatFormatting.DARK_PURPLE), this.f_97730_, this.f_97731_, 4210752, false);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // Time calculation
        long gameTime = this.player.m_9236_().m_46468_();
        // Time modulo 24000 below 12000 counts as day; for example, 30000 gives 6000, which is
        // day.
        boolean isDaytime = (gameTime % 24000) >= 0 && (gameTime % 24000) < 12000;
        ResourceLocation TEXTURE_LOCATION = switch (mode) {
            case DARK_MODE -> TEXTURE_DARK;
            case LIGHT_MODE -> TEXTURE_LIGHT;
            default ->  isDaytime ? TEXTURE_LIGHT : TEXTURE_DARK;

        };

        // Background
        graphics.m_280218_(TEXTURE_LOCATION, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);

        int i = this.f_97732_.getFuel();
        // Skips the fuel bar when the maximum is 0, which also avoids dividing by zero.
        if (this.f_97732_.getMaxFuel() != 0) {
            // Fuel
            int k = Mth.m_14045_((18 * i + f_97732_.getMaxFuel() - 1) / f_97732_.getMaxFuel(), 0, 18);
            if (k > 0) {
                graphics.m_280218_(TEXTURE_LOCATION, this.f_97735_ + 61, this.f_97736_ + 40, 176, 27, k, 4);
            }
        }
        int l;
        if (this.f_97732_.isCrafting()) {
            // The arrow is 9 px wide and grows downward up to 27 px.
            l = this.f_97732_.getScaledProgress(27);

            //Arrow
            graphics.m_280218_(TEXTURE_LOCATION, this.f_97735_ + 97, this.f_97736_ + 12, 176, 0, 9, l);
            // The remaining progress is halved and taken modulo 7 to cycle the bubbles. For
            // example, max 400 and progress 385 give 15 / 2 = 7, which is index 0 and height 29.
            // The bubble is drawn from y + 39 − height, so it grows upward.
            int i1 = BUBBLELENGTHS[(this.f_97732_.getMaxProgress() - this.f_97732_.getProgress()) / 2 % 7];
            if (i1 > 0) {
                //Bubble
                graphics.m_280218_(TEXTURE_LOCATION, this.f_97735_ + 64, this.f_97736_ + 12 + 27 - i1, 185, 27 - i1, 12, i1);
            }
        }

        //Flux
        l = this.getFluxStoredScaled(60);
        // The gauge starts at y + 73 − l so it fills upward from the bottom; the border is drawn
        // afterwards, over it.
        graphics.m_280218_(TEXTURE_LOCATION, this.f_97735_ + 8, this.f_97736_ + 13 + 60 - l, 176, 31, 8, l);
        //Border
        graphics.m_280218_(TEXTURE_LOCATION, this.f_97735_ + 7, this.f_97736_ + 12, 184, 31,10, 60);

    }

    @Override
    public void m_88315_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        // Draws the backdrop first, then the container contents, then tooltips, so tooltips end up
        // on top.
        this.m_280273_(pGuiGraphics);
        super.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
        this.m_280072_(pGuiGraphics, pMouseX, pMouseY);
        // Runs on every frame, so a packet is sent each frame while the screen is open.
        PacketHandler.sendToServer(new CtSNBTtoEnityBlockPacket(f_97732_.getBlockEntity().m_58899_(),f_97732_.getBlockEntity().m_5995_()));
    }

    private boolean isMouseAboveArea(int pMouseX, int pMouseY, int pX, int pY, int pOffsetX, int pOffsetY, int pWidth, int pHeight) {
        return MouseUtil.isMouseOver(pMouseX, pMouseY, pX + pOffsetX, pY + pOffsetY, pWidth, pHeight);
    }

    public List<Component> getTooltips() {
        return List.of(
                Component.m_237113_(UnitConversionUtil.formatFlux(FluxHelper.getFluxStored(this.f_97732_.getBlockEntity()),FluxHelper.getMaxFluxStored(this.f_97732_.getBlockEntity())))
        );
    }

    private int getFluxStoredScaled(int pPixels) {
        int i = FluxHelper.getFluxStored(this.f_97732_.getBlockEntity());
        int j = FluxHelper.getMaxFluxStored(this.f_97732_.getBlockEntity());
        // Returns 0 when either value is 0; for example, 500 of 1000 flux gives 500 × 60 / 1000 =
        // 30 px.
        return i != 0 && j != 0 ? i * pPixels / j : 0;
    }
}
