/*
 * Defines a two-input pressing recipe: an item to press and a mold, each an Ingredient, which
 * produce one result stack and carry a pressing time and a per-tick flux value. The nested
 * Serializer builds instances from JSON and from the network buffer, and writes them back to the
 * buffer in the same field order it reads them. Type and Serializer each expose one shared
 * INSTANCE, and the recipe's overrides return those. The inputs sit in a list with fixed indices:
 * index 0 is tested against container slot 0 and index 1 against slot 2.
 */
package net.drasanix.immortalobsidian.recipe.press;

import com.google.gson.JsonArray;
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

import org.jetbrains.annotations.Nullable;

public class FluxPressRecipe implements Recipe<SimpleContainer> {
/**
 * Index 0 is the pressed item and index 1 the mold; m_5818_ calls get(0) and get(1), so a list
 * shorter than two would throw there.
 */
private final NonNullList<Ingredient> inputItems;
private final ItemStack result;
private final ResourceLocation id;
private final int pressingTime;
private final int fluxTick;

public FluxPressRecipe(NonNullList<Ingredient> inputItems, ItemStack result, int pressingTime, int fluxTick, ResourceLocation id){
    this.inputItems = inputItems;
    this.result = result;
    this.pressingTime = pressingTime;
    this.fluxTick = fluxTick;
    this.id = id;
}

@Override
public boolean m_5818_(SimpleContainer container, Level level) {
    // Matching answers false whenever level.m_5776_() is true, without looking at the container at
    // all.
    if (level.m_5776_()) {
        return false;
    }

    // Slot 0 holds the item to press, slot 2 holds the mold
    boolean ingredient = inputItems.get(0).test(container.m_8020_(0));
    boolean mold = inputItems.get(1).test(container.m_8020_(2));

    return ingredient && mold;
}

@Override
public ItemStack m_5874_(SimpleContainer container, RegistryAccess registryAccess) {
    return result.m_41777_();
}

@Override
public boolean m_8004_(int width, int height) {
    // Answers true for any width and height, because matching depends only on fixed slots and not
    // on a grid size.
    return true;
}

@Override
public ItemStack m_8043_(RegistryAccess registryAccess) {
    return result.m_41777_();
}

@Override
public NonNullList<Ingredient> m_7527_() {
    return inputItems;
}

public ItemStack getResult() {
    return result.m_41777_();
}

public int getPressingTime() {
    return pressingTime;
}

public int getFluxForTick() {
    return fluxTick;
}

@Override
public ResourceLocation m_6423_() {
    return id;
}

@Override
public RecipeSerializer<?> m_7707_() {
    return Serializer.INSTANCE;
}

@Override
public RecipeType<?> m_6671_() {
    return Type.INSTANCE;
}

public static class Type implements RecipeType<FluxPressRecipe> {
    public static final Type INSTANCE = new Type();
    public static final String ID = "flux_press";
}

public static class Serializer implements RecipeSerializer<FluxPressRecipe> {
    public static final Serializer INSTANCE = new Serializer();
    public static final ResourceLocation ID = new ResourceLocation("immortalobsidian", "flux_press");


    @Override
    public FluxPressRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
        // Parse result item/stack
        ItemStack result;
        // A missing key is rejected here with a readable message, before either branch below tries
        // to read the value.
        if (!json.has("result")) {
            throw new JsonSyntaxException("Missing result, expected to find a string or object");
        }
        // An object value is handed to ShapedRecipe.m_151274_. Any other value is read as a string
        // item id, for example "minecraft:iron_ingot", and looked up in
        // BuiltInRegistries.f_257033_; an unknown id throws IllegalStateException naming that id.
        if (json.get("result").isJsonObject()) {
            result = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "result"));
        } else {
            String resultName = GsonHelper.m_13906_(json, "result");
            ResourceLocation resultId = new ResourceLocation(resultName);
            result = new ItemStack(BuiltInRegistries.f_257033_.m_6612_(resultId).orElseThrow(() -> new IllegalStateException("Item: " + resultName + " does not exist")));
        }

        // Parse ingredient JSON entries as Ingredient objects
        JsonArray ingredients = GsonHelper.m_13933_(json, "ingredient");
        // The list is created with two entries prefilled with Ingredient.f_43901_, and the loop
        // overwrites both. Only the first two array elements are read, and an array with fewer
        // than two elements fails inside ingredients.get(i).
        NonNullList<Ingredient> inputs = NonNullList.m_122780_(2, Ingredient.f_43901_);

        // Both come from the "ingredient" node - the first is the item to be pressed, the second is the mold
        for (int i = 0; i < inputs.size(); ++i) {
            inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
        }

        int pressingTime = GsonHelper.m_13927_(json, "pressing_time");
        int fluxTick = GsonHelper.m_13927_(json, "flux_for_tick");
        return new FluxPressRecipe(inputs, result, pressingTime, fluxTick, recipeId);
    }


    @Override
    @Nullable
    public FluxPressRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
        // The list length comes from the int that m_6178_ writes first. The read order here
        // (count, ingredients, result, pressing time, flux) must stay identical to the write order
        // there, or every later field is misread.
        NonNullList<Ingredient> inputs = NonNullList.m_122780_(buffer.readInt(), Ingredient.f_43901_);

        for (int i = 0; i < inputs.size(); ++i) {
            inputs.set(i, Ingredient.m_43940_(buffer));
        }

        ItemStack result = buffer.m_130267_();
        int pressingTime = buffer.m_130242_();
        int fluxTick = buffer.m_130242_();

        return new FluxPressRecipe(inputs, result, pressingTime, fluxTick, recipeId);
    }

    @Override
    public void m_6178_(FriendlyByteBuf buffer, FluxPressRecipe recipe) {
        // The count is written with writeInt and read back with readInt. The two times use a
        // different buffer call on both sides, so changing the call on only one side would shift
        // the rest of the stream.
        buffer.writeInt(recipe.inputItems.size());

        for (Ingredient ingredient : recipe.m_7527_()) {
            ingredient.m_43923_(buffer);
        }

        buffer.m_130055_(recipe.result);

        buffer.m_130130_(recipe.pressingTime);
        buffer.m_130130_(recipe.fluxTick);
    }
}
}
