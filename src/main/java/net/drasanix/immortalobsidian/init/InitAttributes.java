/*
 * Defines one custom ranged attribute under the "immortalobsidian" namespace and hands its
 * deferred register to the mod event bus, which creates the attribute when the attribute registry
 * event fires.
 */
package net.drasanix.immortalobsidian.init;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class InitAttributes extends Attributes {
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES,"immortalobsidian");

    /**
     * Registered as "immortalobsidian:generic.shoot_power", with a default of 2.5 and bounds of 0
     * to 1024. RangedAttribute clamps values into that range, so a computed 2000 settles at 1024.
     */
    public static final RegistryObject<Attribute> SHOOT_POWER = ATTRIBUTES.register("generic.shoot_power", () -> new RangedAttribute("attribute.name.generic.shoot_power", 2.5, 0, 1024.0D).m_22084_(true));

    /**
     * Must be called with the mod event bus during mod construction, or SHOOT_POWER.get() has
     * nothing to return later.
     */
    public static void register(IEventBus modEventBus) {
        ATTRIBUTES.register(modEventBus);
    }
}
