/*
 * Defines a one-ingredient recipe that turns an item into a result stack and carries an exchanging
 * time, a per-tick flux amount and a fuel amount. The nested Serializer builds instances from JSON
 * (keys result, ingredient, exchanging_time, flux_for_tick, fuel) or from a network buffer. It
 * writes them back to a buffer in the exact field order its buffer reader expects. The recipe
 * identifies itself through the nested Type and Serializer singletons.
 */
package net.drasanix.immortalobsidian.recipe.exchange;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

public class FluxExchangeRecipe implements Recipe<SimpleContainer> {
    /**
     * Matching reads only index 0, so an empty list would throw there. The JSON path always builds
     * a one-element list, while the buffer path sizes the list from an int in the buffer.
     */
    private final NonNullList<Ingredient> inputItems;
    private final ItemStack result;
    private final ResourceLocation id;

    /**
     * Timing and cost values are taken as-is from JSON or the buffer with no range check, so zero
     * or negative values pass through.
     */
    private final int exchangingTime;
    private final int fluxTick;

    private final int fuel;

    public FluxExchangeRecipe(NonNullList<Ingredient> inputItems, ItemStack result, int exchangingTime, int fluxTick, int fuel, ResourceLocation id) {
        this.inputItems = inputItems;
        this.result = result;
        this.exchangingTime = exchangingTime;
        this.fluxTick = fluxTick;
        this.fuel = fuel;
        this.id = id;
    }

    @Override
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
        // Whenever the level's m_5776_ is true the recipe never matches, and no slot is looked at.
        if (pLevel.m_5776_()) {
            return false;
        }
        // Only container slot 0 is tested, and only against the first ingredient, so other slots
        // and any extra ingredients never affect matching.
        boolean ingredient = inputItems.get(0).test(pContainer.m_8020_(0));
        return ingredient;
    }

    @Override
    public ItemStack m_5874_(SimpleContainer pContainer, RegistryAccess pRegistryAccess) {
        // Like getResult and the other result accessor, this hands out m_41777_ of the stored
        // stack rather than the field itself.
        return result.m_41777_();
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        // Any width and height is accepted, since matching ignores the container's layout.
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess pRegistryAccess) {
        return result.m_41777_();
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return inputItems;
    }

    public ItemStack getResult() {
        return result.m_41777_();
    }

    public int getExchangingTime() {
        return exchangingTime;
    }

    public int getFluxForTick() {
        return fluxTick;
    }

    public ResourceLocation m_6423_() {
        return this.id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return Serializer.INSTANCE;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return FluxExchangeRecipe.Type.INSTANCE;
    }

    public int getFuel() {
        return this.fuel;
    }

    public static class Type implements RecipeType<FluxExchangeRecipe> {
        /**
         * Shared singleton returned by the recipe's type method; ID equals the path of
         * Serializer.ID.
         */
        public static final Type INSTANCE = new Type();
        public static final String ID = "flux_exchange";
    }

    public static class Serializer implements RecipeSerializer<FluxExchangeRecipe> {
        public static final Serializer INSTANCE = new Serializer();
        public static final ResourceLocation ID = new ResourceLocation("immortalobsidian", "flux_exchange");

        @Override
        public FluxExchangeRecipe m_6729_(ResourceLocation pRecipeId, JsonObject pJson) {
            // The result may be an object, parsed through ShapedRecipe, or an item id string
            // looked up in BuiltInRegistries.f_257033_. An unknown id throws IllegalStateException
            // rather than a JSON error.
            if (!pJson.has("result")) {throw new JsonSyntaxException("Missing result, expected to find a string or object");}
            ItemStack result;
            if (pJson.get("result").isJsonObject()) {
                result = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pJson, "result"));
            } else {
                String resultName = GsonHelper.m_13906_(pJson, "result");
                ResourceLocation resultId = new ResourceLocation(resultName);
                result = new ItemStack(BuiltInRegistries.f_257033_.m_6612_(resultId).orElseThrow(() -> new IllegalStateException("Item: " + resultName + " does not exist")));
            }
            JsonObject ingredient = GsonHelper.m_13930_(pJson, "ingredient");

            // The list starts with one slot holding Ingredient.f_43901_ and that slot is then
            // overwritten, so JSON recipes always have exactly one ingredient.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(1, Ingredient.f_43901_);
            inputs.set(0, Ingredient.m_43917_(ingredient));
            // These exact key names are also the ones the builder's Result writes, so renaming one
            // side breaks generated recipes.
            int exchangingTime = GsonHelper.m_13927_(pJson, "exchanging_time");
            int fluxTick = GsonHelper.m_13927_(pJson, "flux_for_tick");
            int fuel = GsonHelper.m_13927_(pJson, "fuel");

            return new FluxExchangeRecipe(inputs, result, exchangingTime, fluxTick, fuel, pRecipeId);
        }

        @Override
        public FluxExchangeRecipe m_8005_(ResourceLocation pRecipeId, FriendlyByteBuf pBuffer) {
            // The leading int sets the list size. The read order (count, ingredients, result, then
            // time, flux, fuel) must stay in step with the writer below.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(pBuffer.readInt(), Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(pBuffer));
            }

            ItemStack result = pBuffer.m_130267_();
            int exchangingTime = pBuffer.m_130242_();
            int fluxTick = pBuffer.m_130242_();
            int fuel = pBuffer.m_130242_();

            return new FluxExchangeRecipe(inputs, result, exchangingTime, fluxTick, fuel, pRecipeId);
        }

        @Override
        public void m_6178_(FriendlyByteBuf pBuffer, FluxExchangeRecipe pRecipe) {
            // The count goes first so the reader can size its list, and the three ints follow in
            // time, flux, fuel order to match the reader.
            pBuffer.writeInt(pRecipe.inputItems.size());

            for (Ingredient ingredient : pRecipe.m_7527_()) {
                ingredient.m_43923_(pBuffer);
            }

            pBuffer.m_130055_(pRecipe.result);
            pBuffer.m_130130_(pRecipe.exchangingTime);
            pBuffer.m_130130_(pRecipe.fluxTick);
            pBuffer.m_130130_(pRecipe.fuel);
        }
    }
}
