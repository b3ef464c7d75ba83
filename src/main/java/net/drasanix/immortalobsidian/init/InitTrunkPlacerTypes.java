/*
 * Registers one trunk placer type, curved_trunk_placer, in the immortalobsidian namespace through
 * a deferred register. Call register with the mod event bus so the entry gets created when the
 * registry fires; CURVED_TRUNK_PLACER only resolves after that.
 */
package net.drasanix.immortalobsidian.init;

import net.drasanix.immortalobsidian.dimension.CurvedTrunkPlacer;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class InitTrunkPlacerTypes {
    public static final DeferredRegister<TrunkPlacerType<?>> TRUNK_PLACER_TYPES =
            DeferredRegister.create(Registries.f_256963_, "immortalobsidian");

    public static final RegistryObject<TrunkPlacerType<CurvedTrunkPlacer>> CURVED_TRUNK_PLACER = TRUNK_PLACER_TYPES.register(
            "curved_trunk_placer", () -> new TrunkPlacerType<>(CurvedTrunkPlacer.CODEC));

    public static void register(IEventBus e) {
        TRUNK_PLACER_TYPES.register(e);
    }
}
