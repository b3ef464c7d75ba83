/*
 * Draws the flux storage panel with a vertical energy bar and a "stored/max FX" tooltip over it,
 * read from the block entity's energy storage on every frame. On init it adds six small buttons,
 * one for each block face, to the left of the panel. Each click advances that face's Trasmission
 * value in the block entity's map through INPUT, OUTPUT and NULL, updates the button tooltip, and
 * sends the block entity's position and m_5995_ data to the server, so the server receives each
 * change as it is made.
 */
package net.drasanix.immortalobsidian.screen;

import java.util.List;
import java.util.Optional;

import net.drasanix.immortalobsidian.menu.FluxStorageMenu;
import net.drasanix.immortalobsidian.network.CtSNBTtoEnityBlockPacket;
import net.drasanix.immortalobsidian.network.PacketHandler;
import net.drasanix.immortalobsidian.util.MouseUtil;
import net.drasanix.immortalobsidian.util.Trasmission;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import org.lwjgl.glfw.GLFW;

public class FluxStorageScreen extends AbstractContainerScreen<FluxStorageMenu> {

  private final static ResourceLocation FLUX_STORAGE_LOCATION = new ResourceLocation("immortalobsidian", "textures/gui/container/flux_storage.png");

  private final Player player;

  private float xMouse;
  private float yMouse;

  private Button buttonUp;
  private Button buttonDown;
  private Button buttonNorth;
  private Button buttonEast;
  private Button buttonSouth;
  private Button buttonWest;

  public FluxStorageScreen(FluxStorageMenu menu, Inventory plInventory, Component title) {
    super(menu, plInventory, title);
    this.player = plInventory.f_35978_;
  }

  @Override
  protected void m_7856_() {
    super.m_7856_();
    // Runs after super.m_7856_, so the base setup is complete before the buttons are placed
    // relative to f_97735_ and f_97736_.
    initButton();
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

    // The 10x62 hover area at offset 92,12 is the same rectangle as the energy bar drawn in
    // m_7286_. If one is moved, the other must move with it.
    if(isMouseAboveArea(mouseX, mouseY, i, j, 92, 12, 10, 62)) {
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
    graphics.m_280218_(FLUX_STORAGE_LOCATION, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);

    int energyScaled = this.getEnergyStoredScaled(62);
    // The fill is drawn at its scaled height and shifted down by the unused part of 62, so it
    // rises from the bottom. For example, 250 of 1000 gives 15 pixels starting 47 pixels down. The
    // 62-pixel frame at u=186 is then drawn on top.
    graphics.m_280218_(FLUX_STORAGE_LOCATION, this.f_97735_ + 92, this.f_97736_ + 12 + (62 - energyScaled), 176, 31, 10, 0 + energyScaled);
    graphics.m_280218_(FLUX_STORAGE_LOCATION, this.f_97735_ + 92, this.f_97736_ + 12, 186, 31, 10, 62);
  }

  @Override
  public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
    this.m_280273_(graphics);
    this.xMouse = (float)mouseX;
    this.yMouse = (float)mouseY;
    // The ordering draws m_280273_ beneath everything and the bar tooltip after super, so the
    // tooltip appears above the slots and items.
    super.m_88315_(graphics, mouseX, mouseY, partialTicks);
    m_280072_(graphics, mouseX, mouseY);
    super.m_280072_(graphics, mouseX, mouseY);
  }

  private boolean isMouseAboveArea(int pMouseX, int pMouseY, int x, int y, int offsetX, int offsetY, int width, int height) {
    return MouseUtil.isMouseOver(pMouseX, pMouseY, x + offsetX, y + offsetY, width, height);
  }

  public List<Component> getTooltips() {
    return List.of( Component.m_237113_(this.f_97732_.blockEntity.getEnergyStorage().getEnergyStored() + "/" + this.f_97732_.blockEntity.getEnergyStorage().getMaxEnergyStored() + " FX"));
  }

  private int getEnergyStoredScaled(int pixels) {
    int stored = this.f_97732_.blockEntity.getEnergyStorage().getEnergyStored();
    int maxStored = this.f_97732_.blockEntity.getEnergyStorage().getMaxEnergyStored();

    // A zero stored or zero max value gives 0, so an empty or capacity-less storage never divides
    // by zero. For example, 750 of 1000 at 62 pixels gives 46.
    return (stored != 0 && maxStored != 0) ? stored * pixels / maxStored : 0;
  }

  /**
   * Six 15x15 buttons sit in a two-row grid to the left of the panel. The row at y+5 holds DOWN,
   * NORTH and UP at x-60, x-40 and x-20, and the row at y+25 holds WEST, SOUTH and EAST. Each
   * route goes through funButton with its own Direction.
   */
  private void initButton() {
    // The first tooltip shows only the map value, while funButton later writes "DIR: value". Each
    // of the six directions needs an entry in the map, because toString is called on whatever get
    // returns.
    this.buttonUp = this.m_142416_(Button.m_253074_(Component.m_237115_(" "), this::buttonUp)
            .m_252987_(this.f_97735_ - 20, this.f_97736_ + 5, 15, 15)
            .m_257505_(Tooltip.m_257550_(Component.m_237115_(this.f_97732_.blockEntity.getTrasmissionMap().get(Direction.UP).toString()))).m_253136_());

    this.buttonDown = this.m_142416_(Button.m_253074_(Component.m_237115_(" "), this::buttonDown)
            .m_252987_(this.f_97735_ - 60, this.f_97736_ + 5, 15, 15)
            .m_257505_(Tooltip.m_257550_(Component.m_237115_(this.f_97732_.blockEntity.getTrasmissionMap().get(Direction.DOWN).toString()))).m_253136_());


    this.buttonNorth = this.m_142416_(Button.m_253074_(Component.m_237115_(" "), this::buttonNorth)
            .m_252987_(this.f_97735_ - 40, this.f_97736_ + 5, 15, 15)
            .m_257505_(Tooltip.m_257550_(Component.m_237115_(this.f_97732_.blockEntity.getTrasmissionMap().get(Direction.NORTH).toString()))).m_253136_());

    this.buttonEast = this.m_142416_(Button.m_253074_(Component.m_237115_(" "), this::buttonEast)
            .m_252987_(this.f_97735_ - 20, this.f_97736_ + 25, 15, 15)
            .m_257505_(Tooltip.m_257550_(Component.m_237115_(this.f_97732_.blockEntity.getTrasmissionMap().get(Direction.EAST).toString()))).m_253136_());

    this.buttonSouth = this.m_142416_(Button.m_253074_(Component.m_237115_(" "), this::buttonSouth)
            .m_252987_(this.f_97735_ - 40, this.f_97736_ + 25, 15, 15)
            .m_257505_(Tooltip.m_257550_(Component.m_237115_(this.f_97732_.blockEntity.getTrasmissionMap().get(Direction.SOUTH).toString()))).m_253136_());

    this.buttonWest = this.m_142416_(Button.m_253074_(Component.m_237115_(" "), this::buttonWest)
            .m_252987_(this.f_97735_ - 60, this.f_97736_ + 25, 15, 15)
            .m_257505_(Tooltip.m_257550_(Component.m_237115_(this.f_97732_.blockEntity.getTrasmissionMap().get(Direction.WEST).toString()))).m_253136_());
  }

  private void buttonUp(Button button) { funButton(button, Direction.UP); }

  private void buttonDown(Button button) { funButton(button, Direction.DOWN); }

  private void buttonNorth(Button button) { funButton(button, Direction.NORTH); }

  private void buttonEast(Button button) { funButton(button, Direction.EAST); }

  private void buttonSouth(Button button) { funButton(button, Direction.SOUTH); }

  private void buttonWest(Button button) { funButton(button, Direction.WEST); }

  /**
   * The cycle is INPUT to OUTPUT to NULL and back to INPUT. Because of the default branch, any
   * value other than INPUT or OUTPUT restarts at INPUT. A missing map entry would fail when the
   * switch reads it.
   */
  private void funButton(Button button, Direction dir) {
    Trasmission trasmission;

    switch (this.f_97732_.blockEntity.getTrasmissionMap().get(dir)) {
      case INPUT -> {
        trasmission = Trasmission.OUTPUT;
      }
      case OUTPUT -> {
        trasmission = Trasmission.NULL;
      }
      default -> {
        trasmission = Trasmission.INPUT;
      }
    }
    // The change is written into the client-side map before the packet is built. This way the
    // m_5995_ data sent next is taken after the new value is stored.
    this.f_97732_.blockEntity.getTrasmissionMap().put(dir, trasmission);
    button.m_257544_(Tooltip.m_257550_(Component.m_237115_(dir.name() + ": " + this.f_97732_.blockEntity.getTrasmissionMap().get(dir).toString())));
    PacketHandler.sendToServer(new CtSNBTtoEnityBlockPacket(this.f_97732_.getBlockEntity().m_58899_(), this.f_97732_.getBlockEntity().m_5995_()));
  }

}
