/*
 * Draws the manipulator screen on top of ItemCombinerScreen's layout, using its own texture for
 * the background extras. It adds the same six face buttons as the flux storage screen. Each click
 * cycles that side's Trasmission value in the menu's block entity and pushes the block entity's
 * position and m_5995_ data to the server. m_7286_ and m_266390_ choose texture regions from the
 * m_6657_ state of menu slots 0 to 3. The empty m_5653_ and m_7934_ overrides replace the
 * inherited behaviour with nothing.
 */
package net.drasanix.immortalobsidian.screen;

import net.drasanix.immortalobsidian.menu.ManipulatorMenu;
import net.drasanix.immortalobsidian.network.CtSNBTtoEnityBlockPacket;
import net.drasanix.immortalobsidian.network.PacketHandler;
import net.drasanix.immortalobsidian.util.Trasmission;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.inventory.ItemCombinerScreen;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import org.lwjgl.glfw.GLFW;

public class ManipulatorScreen extends ItemCombinerScreen<ManipulatorMenu> {

  private final static ResourceLocation MANIPULATOR_LOCATION = new ResourceLocation("immortalobsidian", "textures/gui/container/manipulator.png");

  private final Player player;

  private Button buttonUp;
  private Button buttonDown;
  private Button buttonNorth;
  private Button buttonEast;
  private Button buttonSouth;
  private Button buttonWest;


  public ManipulatorScreen(ManipulatorMenu menu, Inventory plInventory, Component title) {
    super(menu, plInventory, title, MANIPULATOR_LOCATION);
    this.player = plInventory.f_35978_;
    // This replaces the superclass value of f_97728_ with 60, and it must stay after the super
    // call or it would be overwritten.
    this.f_97728_ = 60;
  }

  @Override
  protected void m_7856_() {
    super.m_7856_();
    // Buttons are added only after super.m_7856_ has run, so their positions use the current
    // f_97735_ and f_97736_.
    initButton();
  }

  @Override
  public void m_181908_() {
    super.m_181908_();
  }

  /**
   * This override has an empty body, so the inherited m_5653_ step does nothing on this screen.
   */
  protected void m_5653_() {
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
  protected void m_7286_(GuiGraphics graphics, float p_98481_, int p_98482_, int p_98483_) {
    super.m_7286_(graphics, p_98481_, p_98482_, p_98483_);
    // A 110x16 strip is copied from just below the panel's texture height. The v offset is
    // f_97727_ when slot 0's m_6657_ is true, and 16 pixels lower otherwise.
    graphics.m_280218_(MANIPULATOR_LOCATION, this.f_97735_ + 59, this.f_97736_ + 20, 0, this.f_97727_ + (this.f_97732_.m_38853_(0).m_6657_() ? 0 : 16), 110, 16);
  }

  @Override
  protected void m_266390_(GuiGraphics graphics, int p_98507_, int p_98508_) {
    // The 28x25 region at u=f_97726_ is drawn only when at least one of slots 0 to 3 reports
    // m_6657_ true and the slot at index m_266562_ does not. If all four are false, nothing is
    // drawn.
    if (this.f_97732_.m_38853_(0).m_6657_() || this.f_97732_.m_38853_(1).m_6657_() || this.f_97732_.m_38853_(2).m_6657_() || this.f_97732_.m_38853_(3).m_6657_()) {
      if (!this.f_97732_.m_38853_(this.f_97732_.m_266562_()).m_6657_()) {
        graphics.m_280218_(MANIPULATOR_LOCATION, p_98507_ + 99, p_98508_ + 32, this.f_97726_, 0, 28, 25);
      }
    }
  }

  /**
   * This override has an empty body, so slot change notifications from the menu cause no screen
   * update here.
   */
  @Override
  public void m_7934_(AbstractContainerMenu menu, int slotId, ItemStack itemStack) {
  }

  /**
   * The button grid matches the flux storage screen: DOWN, NORTH and UP on the upper row, then
   * WEST, SOUTH and EAST below, at x-60, x-40 and x-20. Each tooltip starts as the map's current
   * value.
   */
  private void initButton() {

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
   * This advances INPUT to OUTPUT, OUTPUT to NULL, and anything else to INPUT. It then rewrites
   * the tooltip as "DIR: value" and sends the block entity's position and m_5995_ data, which are
   * read after the new value is stored.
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
    this.f_97732_.blockEntity.getTrasmissionMap().put(dir, trasmission);
    button.m_257544_(Tooltip.m_257550_(Component.m_237115_(dir.name() + ": " + this.f_97732_.blockEntity.getTrasmissionMap().get(dir).toString())));
    PacketHandler.sendToServer(new CtSNBTtoEnityBlockPacket(this.f_97732_.getBlockEntity().m_58899_(), this.f_97732_.getBlockEntity().m_5995_()));
  }

}
