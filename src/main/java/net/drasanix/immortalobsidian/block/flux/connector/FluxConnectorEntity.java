/*
 * Flux-storing block entity that passes 10_000 twice to FluxBlockEntity and exposes its fluxCap
 * only through CapabilityFlux.FLUX_BLOCK. It also runs a looping GeckoLib idle animation whose
 * name comes from the block's registry path. For tooltips it supplies a bold gold name line and a
 * line with stored and maximum flux, read through FluxHelper.
 */
package net.drasanix.immortalobsidian.block.flux.connector;

import java.util.List;

import net.drasanix.immortalobsidian.init.InitBlockEntities;
import net.drasanix.immortalobsidian.util.FluxApi.CapabilityFlux;
import net.drasanix.immortalobsidian.util.FluxApi.FluxBlockEntity;
import net.drasanix.immortalobsidian.util.FluxApi.FluxHelper;
import net.drasanix.immortalobsidian.util.FluxApi.IFluxInfoProvider;
import net.drasanix.immortalobsidian.util.UnitConversionUtil;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class FluxConnectorEntity extends FluxBlockEntity implements GeoBlockEntity, IFluxInfoProvider {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public FluxConnectorEntity(BlockPos pos, BlockState state) {

        super(InitBlockEntities.FLUX_CONNECTOR.get(), pos, state, 10_000, 10_000);
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap,
                                                     @Nullable Direction side) {

        // A null capability returns empty before any comparison is made.
        if (cap == null) return LazyOptional.empty();

        // Only expose on null side or TOP side
        boolean sideNull = side == null;

        // Only the top face or a sideless query can reach the capability, so every other face gets
        // empty even for FLUX_BLOCK.
        if (!sideNull && side != Direction.UP) return LazyOptional.empty();

        if (cap == CapabilityFlux.FLUX_BLOCK) return fluxCap.cast();

        return LazyOptional.empty();
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {

        // The registry path of the block builds the animation name. For example, a path of
        // flux_connector gives "animation.flux_connector.idle", which must exist in the animation
        // file the model supplies.
        String blockName = BuiltInRegistries.f_256975_.m_7981_(this.m_58900_().m_60734_()).m_135815_();

        // A transition length of 0 starts the loop without blending.
        controllers.add(new AnimationController<>(this, "controller", 0, state ->
                state.setAndContinue(RawAnimation.begin().thenLoop("animation." + blockName + ".idle"))));
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {

        return this.cache;
    }

    @Override
    public Component m_5446_() {

        // This translation key is also resolved into the tooltip's first line.
        return Component.m_237115_("block.immortalobsidian.flux_connector");
    }

    @Override
    public boolean addFluxInfo(Player player, List<Component> tooltip) {

        String name = this.m_5446_().getString();

        tooltip.add(Component.m_237113_(name)
                .m_130944_(ChatFormatting.BOLD, ChatFormatting.GOLD));

        // UnitConversionUtil.formatFlux formats stored against maximum flux.
        tooltip.add(Component.m_237113_("\u00A75Flux: \u00A7f\u00A77"
                + UnitConversionUtil.formatFlux(FluxHelper.getFluxStored(this),
                FluxHelper.getMaxFluxStored(this))));

        return true;
    }
}
