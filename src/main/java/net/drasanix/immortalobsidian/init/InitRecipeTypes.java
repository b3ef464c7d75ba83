/*
 * Registers recipe serializers and recipe types for the flux exchange, press, pulverizer and
 * manipulator machines, using one deferred register per registry. Each flux recipe class supplies
 * singleton Serializer and Type instances that the suppliers return at registration time, while
 * the manipulator entries build new objects instead. register must be called with the mod event
 * bus and attaches both registers.
 */
package net.drasanix.immortalobsidian.init;

import net.drasanix.immortalobsidian.recipe.exchange.FluxExchangeRecipe;
import net.drasanix.immortalobsidian.recipe.manipulator.ManipulatorEchantRecipe;
import net.drasanix.immortalobsidian.recipe.manipulator.ManipulatorRecipe;
import net.drasanix.immortalobsidian.recipe.press.FluxPressRecipe;
import net.drasanix.immortalobsidian.recipe.pulverizer.FluxPulverizerRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class InitRecipeTypes {

    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS
            = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "immortalobsidian");

    public static final DeferredRegister<RecipeType<?>> TYPES =
            DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "immortalobsidian");

    public static final RegistryObject<RecipeSerializer<FluxExchangeRecipe>> FLUX_EXCHANGE_SERIALIZER =
            SERIALIZERS.register("flux_exchange", () -> FluxExchangeRecipe.Serializer.INSTANCE);

    public static final RegistryObject<RecipeSerializer<FluxPressRecipe>> FLUX_PRESS_SERIALIZER =
            SERIALIZERS.register("flux_press", () -> FluxPressRecipe.Serializer.INSTANCE);

    public static final RegistryObject<RecipeSerializer<FluxPulverizerRecipe>> FLUX_PULVERIZER_SERIALIZER =
            SERIALIZERS.register("flux_pulverizer", () -> FluxPulverizerRecipe.Serializer.INSTANCE);

    public static final RegistryObject<RecipeType<FluxExchangeRecipe>> FLUX_EXCHANGE_TYPE =
            TYPES.register("flux_exchange", () -> FluxExchangeRecipe.Type.INSTANCE);

    public static final RegistryObject<RecipeType<FluxPressRecipe>> FLUX_PRESS_TYPE =
            TYPES.register("flux_press", () -> FluxPressRecipe.Type.INSTANCE);

    public static final RegistryObject<RecipeType<FluxPulverizerRecipe>> FLUX_PULVERIZER_TYPE =
            TYPES.register("flux_pulverizer", () -> FluxPulverizerRecipe.Type.INSTANCE);

    /**
     * This supplier calls a constructor, so a new serializer is created when the registry fires
     * rather than reusing an INSTANCE singleton, and the field carries the concrete serializer
     * class as its type.
     */
    public static final RegistryObject<ManipulatorEchantRecipe.Serializer> MANIPULATOR_ENCHANT =
            SERIALIZERS.register("manipulator_enchant", ManipulatorEchantRecipe.Serializer::new);

    /**
     * Registered under "manipulator" while its serializer above uses "manipulator_enchant", so the
     * type and serializer have different ids.
     */
    public static final RegistryObject<RecipeType<ManipulatorRecipe>> MANIPULATOR =
            InitRecipeTypes.TYPES.register("manipulator", () -> new ManipulatorEchantRecipe.ManipulatorRecipeType());

    /**
     * Both registers need the bus; leaving out TYPES would leave every RecipeType field unresolved
     * even though the serializers exist.
     */
    public static void register(IEventBus eventBus) {
        SERIALIZERS.register(eventBus);
        TYPES.register(eventBus);
    }

}
