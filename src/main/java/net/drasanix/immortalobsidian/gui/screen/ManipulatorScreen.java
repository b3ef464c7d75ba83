/*
 * Client screen for the manipulator menu, built on ItemCombinerScreen with its own texture. It
 * adds two state-dependent overlays and the same six-side Trasmission buttons as the flux storage
 * screen. m_7856_ lets the superclass set up first and then adds the buttons. A click cycles a
 * side's value in the block entity's map, retitles that button's tooltip and sends the block
 * entity's position and m_5995_ data to the server. m_5653_ and m_7934_ are overridden with empty
 * bodies, so whatever the superclass does there is skipped.
 */
package net.drasanix.immortalobsidian.gui.screen;

import net.drasanix.immortalobsidian.gui.menu.ManipulatorMenu;
import net.drasanix.immortalobsidian.network.PacketHandler;
import net.drasanix.immortalobsidian.network.packeges.CtSNBTtoEnityBlockPacket;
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
    private static final ResourceLocation MANIPULATOR_LOCATION = new ResourceLocation(
            "immortalobsidian", "textures/gui/container/manipulator.png"
    );
    private final Player player;
    private Button buttonUp;
    private Button buttonDown;
    private Button buttonNorth;
    private Button buttonEast;
    private Button buttonSouth;
    private Button buttonWest;

    public ManipulatorScreen(ManipulatorMenu menu, Inventory playerInventory, Component title) {
        // Hands the texture to the superclass as well, then sets f_97728_ to 60 after the
        // superclass constructor has run.
        super(menu, playerInventory, title, MANIPULATOR_LOCATION);
        this.player = playerInventory.f_35978_;
        this.f_97728_ = 60;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        this.initButton();

    }

    @Override
    public void m_181908_() {
        super.m_181908_();
    }

    @Override
    protected void m_5653_() {}

    @Override
    public void m_6574_(Minecraft minecraft, int i, int j) {
        this.m_6575_(minecraft, i, j);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            this.f_96541_.f_91074_.m_6915_();
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        super.m_7286_(graphics, partialTick, mouseX, mouseY);
        // After the superclass draws, overlays a 110 by 16 strip at 59, 20, taken from just below
        // the first f_97727_ rows of the texture. It uses the upper variant when slot 0's m_6657_
        // is true and the one 16 rows lower otherwise.
        graphics.m_280218_(MANIPULATOR_LOCATION, this.f_97735_ + 59, this.f_97736_ + 20, 0, this.f_97727_ + (this.f_97732_.m_38853_(0).m_6657_() ? 0 : 16), 110, 16);
    }

    @Override
    protected void m_266390_(GuiGraphics pGuiGraphics, int pX, int pY) {
        // Draws the 28 by 25 piece from column f_97726_ only when at least one of slots 0 to 3 has
        // m_6657_ true and the slot at index m_266562_() does not.
        if ((this.f_97732_.m_38853_(0).m_6657_() || this.f_97732_.m_38853_(1).m_6657_() || this.f_97732_.m_38853_(2).m_6657_() || this.f_97732_.m_38853_(3).m_6657_()) && !this.f_97732_.m_38853_(this.f_97732_.m_266562_()).m_6657_()) {
            pGuiGraphics.m_280218_(MANIPULATOR_LOCATION, pX + 99, pY + 32, this.f_97726_, 0, 28, 25);
        }
    }

    @Override
    public void m_7934_(AbstractContainerMenu pContainerToSend, int pDataSlotIndex, ItemStack pStack) {}

    /**
     * Uses the same layout as the flux storage screen: top row DOWN, NORTH, UP and bottom row
     * WEST, SOUTH, EAST, at x offsets -60, -40 and -20 from f_97735_. The tooltips start as the
     * bare Trasmission value.
     */
    private void initButton() {
        buttonUp = m_142416_(Button.m_253074_(Component.m_237115_(" "), this::buttonUp)
                .m_252987_(this.f_97735_ - 20, this.f_97736_ + 5, 15, 15)
                .m_257505_(Tooltip.m_257550_(Component.m_237115_(f_97732_.blockEntity.getTrasmissionMap().get(Direction.UP).toString()))).m_253136_());
        buttonDown = m_142416_(Button.m_253074_(Component.m_237115_(" "), this::buttonDown)
                .m_252987_(this.f_97735_ - 60, this.f_97736_ + 5, 15, 15)
                .m_257505_(Tooltip.m_257550_(Component.m_237115_(f_97732_.blockEntity.getTrasmissionMap().get(Direction.DOWN).toString()))).m_253136_());
        buttonNorth = m_142416_(Button.m_253074_(Component.m_237115_(" "), this::buttonNorth)
                .m_252987_(this.f_97735_ - 40, this.f_97736_ + 5, 15, 15)
                .m_257505_(Tooltip.m_257550_(Component.m_237115_(f_97732_.blockEntity.getTrasmissionMap().get(Direction.NORTH).toString()))).m_253136_());
        buttonEast = m_142416_(Button.m_253074_(Component.m_237115_(" "), this::buttonEast)
                .m_252987_(this.f_97735_ - 20, this.f_97736_ + 25, 15, 15)
                .m_257505_(Tooltip.m_257550_(Component.m_237115_(f_97732_.blockEntity.getTrasmissionMap().get(Direction.EAST).toString()))).m_253136_());
        buttonSouth = m_142416_(Button.m_253074_(Component.m_237115_(" "), this::buttonSouth)
                .m_252987_(this.f_97735_ - 40, this.f_97736_ + 25, 15, 15)
                .m_257505_(Tooltip.m_257550_(Component.m_237115_(f_97732_.blockEntity.getTrasmissionMap().get(Direction.SOUTH).toString()))).m_253136_());
        buttonWest = m_142416_(Button.m_253074_(Component.m_237115_(" "), this::buttonWest)
                .m_252987_(this.f_97735_ - 60, this.f_97736_ + 25, 15, 15)
                .m_257505_(Tooltip.m_257550_(Component.m_237115_(f_97732_.blockEntity.getTrasmissionMap().get(Direction.WEST).toString()))).m_253136_());
    }

    /**
     * The per-direction handlers exist only to bind a Direction for funButton.
     */
    private void buttonUp(Button button)
    {
        funButton(button, Direction.UP);
    }
    private void buttonDown(Button button)
    {
        funButton(button, Direction.DOWN);
    }
    private void buttonNorth(Button button)
    {
        funButton(button, Direction.NORTH);
    }
    private void buttonEast(Button button)
    {
        funButton(button, Direction.EAST);
    }
    private void buttonSouth(Button button)
    {
        funButton(button, Direction.SOUTH);
    }
    private void buttonWest(Button button)
    {
        funButton(button, Direction.WEST);
    }

    /**
     * Advances INPUT to OUTPUT and OUTPUT to NULL, while NULL and any other value go to INPUT. A
     * side that starts at one of those three values returns to it after three clicks.
     */
    private void funButton (Button button, Direction dir){
        var value = switch (f_97732_.blockEntity.getTrasmissionMap().get(dir))
        {
            case INPUT -> Trasmission.OUTPUT;
            case OUTPUT -> Trasmission.NULL;
            default -> Trasmission.INPUT;
        };
        // The map change happens before the packet is built from the block entity.
        f_97732_.blockEntity.getTrasmissionMap().put(dir, value);
        // The tooltip becomes the direction plus the new value, for example WEST: INPUT.
        button.m_257544_(Tooltip.m_257550_(Component.m_237115_(dir.name() + ": " + f_97732_.blockEntity.getTrasmissionMap().get(dir).toString())));
        // Sends one packet per click, carrying the block entity's position and m_5995_ result.
        PacketHandler.sendToServer(new CtSNBTtoEnityBlockPacket(f_97732_.getBlockEntity().m_58899_(), f_97732_.getBlockEntity().m_5995_()));
    }
}
