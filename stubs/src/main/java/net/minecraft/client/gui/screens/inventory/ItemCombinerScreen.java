// Stand-in for Minecraft's ItemCombinerScreen (host API, not its real code): only what this mod calls.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.item.ItemStack;

public abstract class ItemCombinerScreen<T extends ItemCombinerMenu> extends AbstractContainerScreen<T> {
    private final ResourceLocation menuResource;

    public ItemCombinerScreen(T menu, Inventory inventory, Component title, ResourceLocation menuResource) {
        super(menu, inventory, title);
        this.menuResource = menuResource;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Minecraft then adds the screen as a slot listener on its menu, but this stub registers
        // nothing, so m_7934_ gets no slot changes that way.
        m_5653_();
    }

    protected void m_5653_() {
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.m_280218_(menuResource, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);
        m_266390_(graphics, f_97735_, f_97736_);
    }

    protected abstract void m_266390_(GuiGraphics graphics, int x, int y);

    public void m_7934_(AbstractContainerMenu menu, int slot, ItemStack stack) {
    }
}
