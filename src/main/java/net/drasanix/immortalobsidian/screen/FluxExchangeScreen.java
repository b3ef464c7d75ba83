/*
 * Draws the flux exchange panel and shows the menu's fuel, exchange progress and stored flux,
 * reading each value from the menu on every frame. m_7286_ layers onto the base texture a fuel
 * strip, a progress column, a cycling bubble sprite, and a scaled energy bar under its frame.
 * m_280072_ shows a "stored/max FX" tooltip while the mouse is over that bar. m_88315_ runs these
 * steps in order, then sends the block entity's position and m_5995_ data to the server through
 * PacketHandler on every call.
 */
package net.drasanix.immortalobsidian.screen;

import java.util.List;
import java.util.Optional;

import net.drasanix.immortalobsidian.block.flux.exchange.FluxExchangeEnity;
import net.drasanix.immortalobsidian.menu.FluxExchangeMenu;
import net.drasanix.immortalobsidian.network.CtSNBTtoEnityBlockPacket;
import net.drasanix.immortalobsidian.network.PacketHandler;
import net.drasanix.immortalobsidian.util.FluxApi.FluxHelper;
import net.drasanix.immortalobsidian.util.MouseUtil;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import org.lwjgl.glfw.GLFW;

public class FluxExchangeScreen extends AbstractContainerScreen<FluxExchangeMenu> {

  private final static ResourceLocation FLUX_EXTRACTOR_LOCATION = new ResourceLocation("immortalobsidian", "textures/gui/container/flux_exchange.png");

  /**
   * Bubble heights in pixels, indexed by exchange tick; the last entry is 0, so one step of the
   * seven-step cycle draws no bubble.
   */
  private static final int[] BUBBLELENGTHS = new int[]{29, 24, 20, 16, 11, 6, 0};
  private final Player player;
  
  private float xMouse;
  private float yMouse;

  private Button buttonUp;
  private Button buttonDown;
  private Button buttonNorth;
  private Button buttonEast;
  private Button buttonSouth;
  private Button buttonWest;

  public FluxExchangeScreen(FluxExchangeMenu menu, Inventory plInventory, Component title) {
    super(menu, plInventory, title);
    this.player = plInventory.f_35978_;
  }

  @Override
  protected void m_7856_() {
    super.m_7856_();
  }

  @Override
  public void m_181908_() {
    super.m_181908_();
  }

  public void m_6574_(Minecraft minecraft, int width, int height) {
    this.m_6575_(minecraft, width, height);
  }

  @Override
  public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
    if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
      this.f_96541_.f_91074_.m_6915_();
    }
    return super.m_7933_(keyCode, scanCode, modifiers);
  }

  @Override
  protected void m_280072_(GuiGraphics pGuiGraphics, int mouseX, int mouseY) {
    int i = (this.f_96543_ - this.f_97726_) / 2;
    int j = (this.f_96544_ - this.f_97727_) / 2;

    // i and j are the panel origin, centred by halving each leftover screen dimension. The 10x62
    // area at offset 151,12 matches the offsets and size of the energy bar drawn in m_7286_.
    if(isMouseAboveArea(mouseX, mouseY, i, j, 151, 12, 10, 62)) {
      pGuiGraphics.m_280677_(this.f_96547_, this.getTooltips(), Optional.empty(), mouseX, mouseY);
    }
  }

  protected void m_280003_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY) {
    pGuiGraphics.m_280614_(this.f_96547_, this.f_96539_, this.f_97728_, this.f_97729_, 4210752, false);
    pGuiGraphics.m_280614_(this.f_96547_,
            Component.m_237115_(this.f_169604_.getString()).m_130940_(ChatFormatting.DARK_PURPLE),
            this.f_97730_, this.f_97731_, 4210752, false);
  }

  @Override
  protected void m_7286_(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY) {
    graphics.m_280218_(FLUX_EXTRACTOR_LOCATION, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);

    int fuelWidth;

    int fuel = this.f_97732_.getFuel();
    this.f_97732_.getBlockEntity();
    this.f_97732_.getBlockEntity();
    // This is ceiling division of fuel into 40ths of an 18-pixel strip, then clamped. For example,
    // fuel 1 gives 57/40 = 1 pixel, fuel 20 gives 399/40 = 9, and fuel 40 or more gives 18.
    fuelWidth = Mth.m_14045_((18 * fuel + 40 - 1) / 40, 0, 18);

    if (fuelWidth > 0) {
      graphics.m_280218_(FLUX_EXTRACTOR_LOCATION, this.f_97735_ + 60, this.f_97736_ + 44, 176, 29, fuelWidth, 4);
    }

    int exchangeTicks = this.f_97732_.getExchaningTicks();

    if (exchangeTicks > 0) {
      this.f_97732_.getBlockEntity();
      // The column shrinks as ticks rise: 28 pixels near zero, 14 at half of exchangeTimeMax, and
      // 0 at the maximum. A non-positive height is skipped.
      int height = (int) (28.0F * (1.0F - (float) exchangeTicks / FluxExchangeEnity.exchangeTimeMax));
      if (height > 0) {
        graphics.m_280218_(FLUX_EXTRACTOR_LOCATION, this.f_97735_ + 97, this.f_97736_ + 16, 176, 0, 9, height);
      }

      // Every two ticks the index moves one step along the seven lengths. For example, tick 5
      // gives 5/2 % 7 = 2, which is 20 pixels. The sprite is bottom-aligned, with both the screen
      // y and the texture v raised by the same height, so it grows upward within its 29-pixel box.
      height = BUBBLELENGTHS[exchangeTicks / 2 % 7];
      if (height > 0) {
        graphics.m_280218_(FLUX_EXTRACTOR_LOCATION, this.f_97735_ + 63, this.f_97736_ + 14 + 29 - height, 185, 29 - height, 12, height);
      }
    }

    // The fill is drawn first and pushed down by 62 minus its height, so it rises from the bottom.
    // For example, half full gives 31 pixels starting 31 pixels lower. The frame at u=186 is then
    // drawn over the full 62 pixels.
    int energyScaled = getEnergyStoredScaled(62);
    graphics.m_280218_(FLUX_EXTRACTOR_LOCATION, this.f_97735_ + 151, this.f_97736_ + 12 + (62 - energyScaled), 176, 33, 10, 0 + energyScaled);
    graphics.m_280218_(FLUX_EXTRACTOR_LOCATION, this.f_97735_ + 151, this.f_97736_ + 12, 186, 33, 10, 62);
  }

  @Override
  public void m_88315_(GuiGraphics graphics, int xMouse, int yMouse, float partialTicks) {
    this.m_280273_(graphics);
    this.xMouse = (float)xMouse;
    this.yMouse = (float)yMouse;
    super.m_88315_(graphics, xMouse, yMouse, partialTicks);
    m_280072_(graphics, xMouse, yMouse);
    super.m_280072_(graphics, xMouse, yMouse);
    PacketHandler.sendToServer(new CtSNBTtoEnityBlockPacket(this.f_97732_.getBlockEntity().m_58899_(), this.f_97732_.getBlockEntity().m_5995_()));
  }

  private boolean isMouseAboveArea(int pMouseX, int pMouseY, int x, int y, int offsetX, int offsetY, int width, int height) {
    return MouseUtil.isMouseOver(pMouseX, pMouseY, x + offsetX, y + offsetY, width, height);
  }

  public List<Component> getTooltips() {
    return List.of( Component.m_237113_(FluxHelper.getFluxStored(this.f_97732_.blockEntity) + "/" + FluxHelper.getMaxFluxStored(this.f_97732_.blockEntity) + " FX"));
  }


  private int getEnergyStoredScaled(int pixels) {
    int stored = FluxHelper.getFluxStored(this.f_97732_.blockEntity);
    int maxStored = FluxHelper.getMaxFluxStored(this.f_97732_.blockEntity);

    // If either value is zero the result is 0, which avoids dividing by zero. Otherwise the bar
    // height is stored*pixels/max, for example 500 of 1000 at 62 pixels gives 31.
    return (stored != 0 && maxStored != 0) ? stored * pixels / maxStored : 0;
  }

}
