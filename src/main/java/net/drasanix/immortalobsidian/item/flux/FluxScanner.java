/*
 * A flux tool used on blocks in two ways, chosen by the player's m_6144_ check. Without it and
 * with at least 10 stored flux, clicking a flux block entity succeeds, and a Tesla coil is also
 * told to search for receivers from its own position. With it, clicking any block entity reads
 * that block's FLUX_BLOCK capability on the clicked face and shows stored and maximum FX. Both
 * successful paths cost one wear point, and the tooltip adds help lines.
 */
package net.drasanix.immortalobsidian.item.flux;

import java.util.List;

import net.drasanix.immortalobsidian.block.base.entity.FluxBlockEntityBase;
import net.drasanix.immortalobsidian.block.flux.teslacoil.FluxTeslaCoilEntity;
import net.drasanix.immortalobsidian.util.FluxApi.CapabilityFlux;
import net.drasanix.immortalobsidian.util.FluxApi.IFluxBlock;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class FluxScanner extends ItemFluxBase {
    public FluxScanner(Item.Properties properties) {
        // Passes a capacity of 3200 to ItemFluxBase.
        super(properties, 3200);
    }

    @Override
    public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) {
        Player player = context.m_43723_();

        // Below 10 flux without the m_6144_ check, neither branch runs and the use falls through
        // to super.
        if (this.tf.readFlux(stack) >= 10 && !player.m_6144_()) {
            BlockEntity tileEntity = context.m_43725_().m_7702_(context.m_8083_());

                // With enough flux, a block that is not a flux block entity returns PASS here
                // without reaching super.
                if (tileEntity != null && tileEntity instanceof FluxBlockEntityBase) {
                    if (tileEntity instanceof FluxTeslaCoilEntity teslaCoilEntity) {
                        teslaCoilEntity.searchReceiver(context.m_43725_(), teslaCoilEntity.m_58899_());
                    }

                    stack.m_41622_(1, player, (user) -> {
                        user.m_21166_(EquipmentSlot.MAINHAND);
                    });
                    return InteractionResult.SUCCESS;
                }

                return InteractionResult.PASS;

        } else if (player.m_6144_()) {
            BlockEntity tileEntity = context.m_43725_().m_7702_(context.m_8083_());

            if(tileEntity != null) {
                // SUCCESS and wear follow even when the capability is absent and no message is
                // shown.
                tileEntity.getCapability(CapabilityFlux.FLUX_BLOCK, context.m_43719_()).ifPresent(capability -> {
                    IFluxBlock storage = (IFluxBlock) capability;
                    Component energy = Component.m_237115_(storage.getFluxStored() +" / " + storage.getMaxFluxStored() + " FX").m_130940_(ChatFormatting.GOLD);
                    player.m_5661_(energy, true);
                });

                stack.m_41622_(1, player, (user) -> {
                    user.m_21166_(EquipmentSlot.MAINHAND);
                });

                return InteractionResult.SUCCESS;
            } else return InteractionResult.PASS;

        }
        return super.onItemUseFirst(stack, context);
    }

    @Override
    public void  m_7373_(ItemStack itemStack, Level level, List<Component> tooltip, TooltipFlag pIsAdvanced) {
        super.m_7373_(itemStack, level, tooltip, pIsAdvanced);
        // Help lines follow the parent's lines; the SHIFT state picks the detail lines or the
        // prompt.
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_("§r[§6RightClick + SHIFT§r]"));
            tooltip.add(Component.m_237115_("§eYou can activate the tesla coil search function to find receivers."));
        } else {
            tooltip.add(Component.m_237115_("§7Press §r[§6SHIFT§r] §7for more Information!"));
        }
    }
}
