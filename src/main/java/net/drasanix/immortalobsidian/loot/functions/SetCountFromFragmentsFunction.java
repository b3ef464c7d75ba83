/*
 * Loot function that replaces a dropped stack's count with the fragment count of the MagmaCrab in
 * the loot context. It carries only the conditions of its base class, so its Serializer builds it
 * from those conditions alone, and m_7162_ ties every instance to the single static TYPE.
 */
package net.drasanix.immortalobsidian.loot.functions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import net.drasanix.immortalobsidian.entity.geo.magmacrab.MagmaCrab;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemConditionalFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class SetCountFromFragmentsFunction extends LootItemConditionalFunction {

    public SetCountFromFragmentsFunction(LootItemCondition[] conditions) {
        super(conditions);
    }

    /**
     * Reads the entity stored under f_81455_; when it is missing or not a MagmaCrab, the stack is
     * returned unchanged. Otherwise getFragment() goes to m_41764_, so a crab with 3 fragments
     * gives a stack of 3.
     */
    @Override
    protected ItemStack m_7372_(ItemStack stack, LootContext context) {

        Entity entity = context.m_78953_(LootContextParams.f_81455_);

        if (entity instanceof MagmaCrab crab) {
            int scales = crab.getFragment();
            stack.m_41764_(scales);
        }

        return stack;
    }


    @Override
    public LootItemFunctionType m_7162_() {
        return TYPE;
    }

    public static LootItemFunctionType TYPE = new LootItemFunctionType(new Serializer());

    public static class Serializer extends LootItemConditionalFunction.Serializer<SetCountFromFragmentsFunction> {

        /**
         * No fields of its own are read from the JSON; only the conditions the base serializer
         * parsed are kept.
         */
        @Override
        public SetCountFromFragmentsFunction m_6821_(JsonObject json, JsonDeserializationContext context, LootItemCondition[] conditions) {
            return new SetCountFromFragmentsFunction(conditions);
        }
    }
}
