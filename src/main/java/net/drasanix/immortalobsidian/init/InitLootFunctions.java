/*
 * Registers one custom loot item function type, wrapping the serializer of
 * SetCountFromFragmentsFunction. The deferred register is keyed by a vanilla registry key rather
 * than a ForgeRegistries constant.
 */
package net.drasanix.immortalobsidian.init;

import net.drasanix.immortalobsidian.loot.functions.SetCountFromFragmentsFunction;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class InitLootFunctions {
    public static final DeferredRegister<LootItemFunctionType> LOOT_ITEM_FUNCTION_TYPE = DeferredRegister.create(Registries.f_257015_, "immortalobsidian");

    /**
     * Loot tables refer to this function as "immortalobsidian:set_count_from_fragments". The
     * serializer inside the type reads and writes that function's JSON form.
     */
    public static final RegistryObject<LootItemFunctionType> SET_COUNT_FROM_FRAGMENTS = LOOT_ITEM_FUNCTION_TYPE.register("set_count_from_fragments", () -> new LootItemFunctionType(new SetCountFromFragmentsFunction.Serializer()));

    /**
     * Must be attached to the mod event bus during construction, before any loot table that names
     * this function is loaded.
     */
    public static void register(IEventBus e) {
        LOOT_ITEM_FUNCTION_TYPE.register(e);
    }
}
