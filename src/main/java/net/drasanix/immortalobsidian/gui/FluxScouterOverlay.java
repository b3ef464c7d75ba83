/*
 * Draws flux readings for the block under the crosshair while the player wears the Flux Scouter
 * and no screen is open. If the targeted block entity implements IFluxInfoProvider, it fills a
 * list of components. The overlay then draws that list at a spot computed from the GUI width.
 */
package net.drasanix.immortalobsidian.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.drasanix.immortalobsidian.item.flux.FluxScouter;
import net.drasanix.immortalobsidian.util.FluxApi.IFluxInfoProvider;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class FluxScouterOverlay implements IIngameOverlay {

    @Override
    public void renderOverlay(final PoseStack poseStack, final float partialTicks, final Minecraft mc, final GuiGraphics gfx) {
        // This is the same field the wrapper hands to shouldRender. A non-null value means a
        // screen is open, so nothing is drawn.
        if (mc.f_91080_ != null) return;

        final LocalPlayer player = mc.f_91074_;
        if (player == null) return;

        if (!FluxScouter.isWearing(player)) return;

        // --- Find block under crosshair ---
        final HitResult hitResult = mc.f_91077_;

        if (hitResult instanceof BlockHitResult blockHit) {
            final BlockPos pos = blockHit.m_82425_();
            final BlockEntity be = player.m_9236_().m_7702_(pos);

            // --- Check if BlockEntity implements IFluxInfoProvider ---
            if (be instanceof IFluxInfoProvider readable) {
                final List<Component> tooltip = new ArrayList<>();
                final boolean ok = readable.addFluxInfo(player, tooltip); // Allow BlockEntity to fill lines
                // A provider can stop drawing by returning false, and an empty list is skipped as
                // well.
                if (!ok || tooltip.isEmpty()) return;

                // --- Draw at horizontal center; both offsets are derived from the GUI width ---
                final int x = gfx.m_280182_() / 2; // center horizontally
                // With a GUI width of 320, x is 160 and y is 80.
                final int y = gfx.m_280182_() / 4;

                gfx.m_280666_(mc.f_91062_, tooltip, x, y);
            }
        }
    }
}
