/*
 * Runs a flux manipulator through its menu: three ingredients and a sword go into slots 0 to 3,
 * the result in slot 4 carries the enchantment, and taking it uses up the inputs. It also checks
 * that the client menu and screen opened alongside the server's and that a side button changes a
 * face of the block.
 */
package net.drasanix.immortalobsidian.flux;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.drasanix.immortalobsidian.JobTest;
import net.drasanix.immortalobsidian.gui.menu.ManipulatorMenu;
import net.drasanix.immortalobsidian.gui.screen.ManipulatorScreen;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitEnchantments;
import net.drasanix.immortalobsidian.init.InitItems;
import net.drasanix.immortalobsidian.util.Trasmission;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.network.NetworkHooks;

class ManipulatorTest extends JobTest {

    /**
     * Unlike FluxStorageTest's helper, this one leaves whatever the click returned with the menu,
     * so a refused stack has to be cleared by the caller, as after the stick.
     */
    private static void put(ManipulatorMenu menu, ServerPlayer player, int slot, ItemStack stack) {
        menu.m_142503_(stack);
        menu.m_150399_(slot, 0, ClickType.PICKUP, player);
    }

    @Test
    void enchantsTheItemWithTheManipulatorRecipe() {
        BlockPos pos = area();
        ServerPlayer player = player(pos.m_7494_());
        place(pos, InitBlocks.FLUX_MANIPULATOR.get().m_49966_());
        useOn(player, ItemStack.f_41583_, pos, Direction.UP);
        ManipulatorMenu menu = (ManipulatorMenu) player.f_36096_;
        ManipulatorMenu client = (ManipulatorMenu) NetworkHooks.clientMenu;
        ManipulatorScreen screen = assertInstanceOf(ManipulatorScreen.class, Minecraft.m_91087_().f_91080_);
        // The client menu must point at the very block entity in the level.
        assertSame(level.m_7702_(pos), client.getBlockEntity());
        assertTrue(menu.m_6875_(player));
        put(menu, player, 0, new ItemStack(InitItems.OBSIDIAN_LAPIS.get()));
        put(menu, player, 1, new ItemStack(InitItems.OBSIDIAN_FLAKES.get(), 2));
        put(menu, player, 3, new ItemStack(InitItems.IMMORTAL_OBSIDIAN_SWORD.get()));
        put(menu, player, 2, new ItemStack(Items.f_42398_));
        assertFalse(menu.m_142621_().m_41619_(), "a stick is no addition");
        menu.m_142503_(ItemStack.f_41583_);
        // With a stick in slot 2 the recipe is incomplete and slot 4 stays empty.
        assertFalse(menu.m_38853_(4).m_6657_());
        put(menu, player, 2, new ItemStack(InitItems.IMMORTAL_OBSIDIAN_INGOT.get()));
        ItemStack result = menu.m_38853_(4).m_7993_();
        assertEquals(1, EnchantmentHelper.m_44843_(InitEnchantments.BERSERKER.get(), result));
        // Taking the result uses one of each input: the lapis and the sword are gone and the two
        // flakes drop to one.
        menu.m_150399_(4, 0, ClickType.PICKUP, player);
        assertSame(InitItems.IMMORTAL_OBSIDIAN_SWORD.get(), menu.m_142621_().m_41720_());
        assertTrue(menu.m_38853_(0).m_7993_().m_41619_());
        assertEquals(1, menu.m_38853_(1).m_7993_().m_41613_());
        assertTrue(menu.m_38853_(3).m_7993_().m_41619_());
        // The screen's side buttons are locked sides here too, yet they cycle the face.
        ((Button) screen.renderables.get(1)).m_5691_();
        assertEquals(Trasmission.OUTPUT, ((net.drasanix.immortalobsidian.block.flux.manipulator.FluxManipulatorEntity) level.m_7702_(pos)).getTrasmissionMap().get(Direction.DOWN));
    }
}
