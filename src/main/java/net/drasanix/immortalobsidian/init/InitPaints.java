/*
 * Registers two painting variants, both 64 by 64, in a deferred register tied to the painting
 * variant registry; register must be given the mod event bus for them to exist.
 */
package net.drasanix.immortalobsidian.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class InitPaints {

    public static final DeferredRegister<PaintingVariant> PAINTING_VARIANTS = DeferredRegister.create(Registries.f_256836_, "immortalobsidian");

    /**
     * Painting sizes are in pixels, so 64 by 64 gives a four by four block painting at 16 pixels
     * per block.
     */
    public static final RegistryObject<PaintingVariant> OCCHIO_AL_PAVIMENTO = PAINTING_VARIANTS.register("occhio_al_pavimento", () -> new PaintingVariant(64, 64));

    public static final RegistryObject<PaintingVariant> FOREST_MONSTER = PAINTING_VARIANTS.register("forest_monster", () -> new PaintingVariant(64, 64));

    public static void register(IEventBus e) {
        PAINTING_VARIANTS.register(e);
    }
}
