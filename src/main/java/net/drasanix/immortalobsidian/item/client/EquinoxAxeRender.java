/*
 * GeckoLib item renderer for the Equinox axe that draws it with EquinoxAxeModel and replaces the
 * default render type with one built from a RenderType factory.
 */
package net.drasanix.immortalobsidian.item.client;

import net.drasanix.immortalobsidian.item.relique.EquinoxAxe;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class EquinoxAxeRender  extends GeoItemRenderer<EquinoxAxe> {
    public EquinoxAxeRender() {super(new EquinoxAxeModel());
    }
    /**
     * Only the texture decides the result; the buffer source, which may be null, and the partial
     * tick are not used.
     */
    @Override
    public RenderType getRenderType(EquinoxAxe animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
        return RenderType.m_110452_(texture);
    }
}
