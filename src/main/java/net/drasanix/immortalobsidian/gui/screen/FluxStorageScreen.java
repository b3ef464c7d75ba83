/*
 * Client screen for the flux storage menu that draws a 62-pixel energy gauge with a hover tooltip
 * and six side buttons, one per Direction. Each button shows and changes that side's Trasmission
 * setting in the block entity's map. initButton builds the buttons from the map's current values
 * when m_7856_ runs. A click goes through a per-direction handler into funButton, which advances
 * the value in the map, relabels the tooltip and sends the block entity's position and m_5995_
 * data to the server. The gauge and the tooltip both read the block entity's energy storage
 * directly through the menu.
 */
package net.drasanix.immortalobsidian.gui.screen;

import java.util.List;
import java.util.Optional;

import net.drasanix.immortalobsidian.gui.menu.FluxStorageMenu;
import net.drasanix.immortalobsidian.network.PacketHandler;
import net.drasanix.immortalobsidian.network.packeges.CtSNBTtoEnityBlockPacket;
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
    private static final ResourceLocation FLUX_STORAGE_LOCATION = new ResourceLocation(
            "immortalobsidian", "textures/gui/container/flux_storage.png"
    );
    private final Player player;
    private float xMouse;
    private float yMouse;
    private Button buttonUp;
    private Button buttonDown;
    private Button buttonNorth;
    private Button buttonEast;
    private Button buttonSouth;
    private Button buttonWest;

    public FluxStorageScreen(FluxStorageMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.player = playerInventory.f_35978_;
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
    public void m_6574_(Minecraft minecraft, int i, int j) {
        this.m_6575_(minecraft, i, j);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Escape first triggers f_96541_.f_91074_.m_6915_(), and the key is then still passed on
        // to super, so the superclass handling runs as well.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            this.f_96541_.f_91074_.m_6915_();
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    /**
     * Does not call super, which is why m_88315_ calls both this method and super.m_280072_.
     */
    @Override
    protected void m_280072_(GuiGraphics graphics, int pMouseX, int pMouseY) {
        // Centers f_97726_ in f_96543_ and f_97727_ in f_96544_ to get the panel's corner; the 92,
        // 12 offset and 10 by 62 size below match where m_7286_ places the gauge.
        int x = (f_96543_ - f_97726_) / 2;
        int y = (f_96544_ - f_97727_) / 2;

        if(isMouseAboveArea(pMouseX, pMouseY, x, y, 92, 12, 10, 62)) {
            graphics.m_280677_(f_96547_, getTooltips(), Optional.empty(), pMouseX, pMouseY);
        }
    }

    @Override
    protected void m_280003_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY) {
        pGuiGraphics.m_280614_(this.f_96547_, this.f_96539_, this.f_97728_, this.f_97729_, 4210752, false);
        pGuiGraphics.m_280614_(this.f_96547_, Component.m_237115_(this.f_169604_.getString()).m_130940_(ChatFormatting.DARK_PURPLE),
                f_97730_, f_97731_, 4210752, false);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.m_280218_(FLUX_STORAGE_LOCATION, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);
        int p = getEnergyStoredScaled(62);
        // The top edge at 12 + 62 - p keeps the fill's bottom at offset 74 and grows it upward;
        // with a p of 31 it starts at offset 43. The height 0 + p equals p.
        graphics.m_280218_(FLUX_STORAGE_LOCATION, this.f_97735_ + 92, this.f_97736_ + 12 + 62 - p, 176, 31, 10, 0 + p);
        // Drawn after the fill, so this full 62-pixel piece from texture column 186 overlays it.
        graphics.m_280218_(FLUX_STORAGE_LOCATION, this.f_97735_ + 92, this.f_97736_ + 12, 186, 31, 10, 62);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        this.xMouse = mouseX;
        this.yMouse = mouseY;
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        // Calls this class's own tooltip step first and then the superclass's, since the override
        // does not chain to it.
        this.m_280072_(graphics, mouseX, mouseY);
        super.m_280072_(graphics, mouseX, mouseY);
    }

    private boolean isMouseAboveArea(int pMouseX, int pMouseY, int x, int y, int offsetX, int offsetY, int width, int height) {
        return MouseUtil.isMouseOver(pMouseX, pMouseY, x + offsetX, y + offsetY, width , height);
    }

    /**
     * Builds one line of raw numbers with an FX suffix, for example 500/10000 FX, unlike the
     * formatted text from UnitConversionUtil that the pulverizer screen uses.
     */
    public List<Component> getTooltips() {
        return List.of(Component.m_237113_(f_97732_.blockEntity.getEnergyStorage().getEnergyStored() + "/"
                + f_97732_.blockEntity.getEnergyStorage().getMaxEnergyStored() + " FX"));
    }

    /**
     * Uses the same integer scaling as the pulverizer gauge: 2500 of 10000 with 62 pixels gives
     * 155000 / 10000 = 15. A zero stored or maximum value returns 0 without dividing.
     */
    private int getEnergyStoredScaled(int pixels) {
        int i = f_97732_.blockEntity.getEnergyStorage().getEnergyStored();
        int j = f_97732_.blockEntity.getEnergyStorage().getMaxEnergyStored();
        return i != 0 && j != 0 ? i * pixels / j : 0;
    }

    /**
     * Lays out two rows of three 15-pixel buttons to the left of f_97735_. DOWN, NORTH and UP sit
     * at x offsets -60, -40 and -20 in the row at +5; WEST, SOUTH and EAST use the same offsets in
     * the row at +25. Each starts with a blank label and a tooltip holding only the side's current
     * value, read from the map at this moment.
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
     * Each handler only fixes the Direction passed to funButton, so all six buttons share one
     * update path.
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
     * Cycles a side from INPUT to OUTPUT to NULL and back to INPUT; every value other than INPUT
     * and OUTPUT becomes INPUT.
     */
    private void funButton (Button button, Direction dir){
        var value = switch (f_97732_.blockEntity.getTrasmissionMap().get(dir))
        {
            case INPUT -> Trasmission.OUTPUT;
            case OUTPUT -> Trasmission.NULL;
            default -> Trasmission.INPUT;
        };
        // Writes into the client's copy of the map before the packet is built from the same block
        // entity.
        f_97732_.blockEntity.getTrasmissionMap().put(dir, value);
        // The replacement tooltip adds the direction name, such as NORTH: OUTPUT, which the
        // initial tooltips from initButton do not carry.
        button.m_257544_(Tooltip.m_257550_(Component.m_237115_(dir.name() + ": " + f_97732_.blockEntity.getTrasmissionMap().get(dir).toString())));
        // Sends the block entity's position and m_5995_ result to the server once per click, after
        // the map write.
        PacketHandler.sendToServer(new CtSNBTtoEnityBlockPacket(f_97732_.getBlockEntity().m_58899_(), f_97732_.getBlockEntity().m_5995_()));
    }
}
