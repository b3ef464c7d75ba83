/*
 * Describes a single-input pulverizing recipe with a primary output, an optional second output, an
 * optional extra output with a chance, and timing and flux-per-tick values. Matching tests only
 * container slot 0 against the input Ingredient, and both result overrides return the primary
 * output. The nested Serializer parses JSON stacks through its itemFromJson helper. On the network
 * it puts a boolean flag before each optional stack, so its write and read methods must keep
 * exactly the same field order.
 */
package net.drasanix.immortalobsidian.recipe.pulverizer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class FluxPulverizerRecipe implements Recipe<SimpleContainer> {
    private final Ingredient input;
    /**
     * result2 and extra hold ItemStack.f_41583_ when the JSON or the buffer leaves them out, and
     * extraChance is then 0.
     */
    private final ItemStack result1;
    private final ItemStack result2;
    private final ItemStack extra;
    private final float extraChance;
    private final ResourceLocation id;
    private final int pulverizeTime;
    private final int fluxTick;

    public FluxPulverizerRecipe(ResourceLocation id, Ingredient input, ItemStack result1, ItemStack result2, ItemStack extra, float extraChance, int pulverizeTime, int fluxTick) {
        this.input = input;
        this.result1 = result1;
        this.result2 = result2;
        this.extra = extra;
        this.extraChance = extraChance;
        this.pulverizeTime = pulverizeTime;
        this.fluxTick = fluxTick;
        this.id = id;
    }

    @Override
    public boolean m_5818_(SimpleContainer container, Level level) {
        // Only one input slot
        boolean ingredient = input.test(container.m_8020_(0));
        return ingredient;
    }

    @Override
    public ItemStack m_5874_(SimpleContainer container, RegistryAccess registryAccess) {
        // Return primary result
        return result1.m_41777_();
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        // Like m_5874_, this reports only result1; result2 and extra are reachable only through
        // their own getters.
        return result1.m_41777_();
    }

    public Ingredient getInput() {
        return input;
    }

    public ItemStack getResult1() {
        return result1.m_41777_();
    }

    public ItemStack getResult2() {
        return result2.m_41777_();
    }

    public ItemStack getExtra() {
        return extra.m_41777_();
    }

    public float getExtraChance() {
        return extraChance;
    }

    public int getPulverizeTime() {
        return pulverizeTime;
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

    public static class Type implements RecipeType<FluxPulverizerRecipe> {
        public static final Type INSTANCE = new Type();
        public static final String ID = "flux_pulverizer";
    }

    public static class Serializer implements RecipeSerializer<FluxPulverizerRecipe> {
        public static final Serializer INSTANCE = new Serializer();
        public static final ResourceLocation ID = new ResourceLocation("immortalobsidian", "flux_pulverizer");

        @Override
        public FluxPulverizerRecipe m_6729_(ResourceLocation id, JsonObject json) {
            // Input ingredient
            Ingredient ingredient = Ingredient.m_43917_(json.get("ingredient"));

            // Parse results array
            JsonArray results = GsonHelper.m_13933_(json, "results");
            // The results array must hold at least one object, since an empty array fails at
            // get(0). Elements after the second are never read.
            ItemStack result1 = itemFromJson(results.get(0).getAsJsonObject());
            ItemStack result2 = ItemStack.f_41583_;
            if (results.size() > 1) {
                result2 = itemFromJson(results.get(1).getAsJsonObject());
            }

            // Parse optional extra output
            ItemStack extra = ItemStack.f_41583_;
            float extraChance = 0f;
            // The extra block is optional. Inside it, "chance" falls back to 0.0 when absent; for
            // example {"item":"minecraft:flint","chance":0.25} gives one flint with chance 0.25.
            if (json.has("extra")) {
                JsonObject ex = GsonHelper.m_13930_(json, "extra");
                extra = itemFromJson(ex);
                extraChance = GsonHelper.m_13820_(ex, "chance", 0.0f);
            }

            // Timing from JSON
            int pulverizeTime = GsonHelper.m_13927_(json, "pulverize_time");
            int fluxTick = GsonHelper.m_13927_(json, "flux_for_tick");

            return new FluxPulverizerRecipe(id, ingredient, result1, result2, extra, extraChance, pulverizeTime, fluxTick);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, FluxPulverizerRecipe recipe) {
            // Write input and primary result
            recipe.getInput().m_43923_(buf);
            buf.m_130055_(recipe.getResult1());
            // Optional result2
            boolean hasResult2 = recipe.getResult2() != null && !recipe.getResult2().m_41619_();
            buf.writeBoolean(hasResult2);
            if (hasResult2) buf.m_130055_(recipe.getResult2());
            // Optional extra
            boolean hasExtra = recipe.getExtra() != null && !recipe.getExtra().m_41619_();
            buf.writeBoolean(hasExtra);
            if (hasExtra) {
                buf.m_130055_(recipe.getExtra());
                // The chance is sent only together with the extra stack, which is why the reader
                // takes the float only inside its second flag branch.
                buf.writeFloat(recipe.getExtraChance());
            }
            // Timing
            buf.m_130130_(recipe.getPulverizeTime());
            buf.m_130130_(recipe.getFluxForTick());
        }

        @Override
        public FluxPulverizerRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // The read order mirrors m_6178_ exactly: input, primary result, flag and optional
            // result2, flag and optional extra with chance, then the two ints.
            Ingredient input = Ingredient.m_43940_(buf);
            ItemStack out1 = buf.m_130267_();
            ItemStack out2 = ItemStack.f_41583_;
            if (buf.readBoolean()) {
                out2 = buf.m_130267_();
            }
            ItemStack extra = ItemStack.f_41583_;
            // A false flag leaves extra at f_41583_ and the chance at 0, the same values the JSON
            // path gives when there is no "extra" key.
            float extraChance = 0f;
            if (buf.readBoolean()) {
                extra = buf.m_130267_();
                extraChance = buf.readFloat();
            }
            int pulverizeTime = buf.m_130242_();
            int fluxTick = buf.m_130242_();
            return new FluxPulverizerRecipe(id, input, out1, out2, extra, extraChance, pulverizeTime, fluxTick);
        }

        // Helper to parse ItemStack from JSON
        public static ItemStack itemFromJson(JsonObject json) {
            // The "item" key must be present. An id not found in the registry raises
            // IllegalArgumentException, and count falls back to 1, so {"item":"minecraft:gravel"}
            // yields a stack of one gravel.
            String itemId = GsonHelper.m_13906_(json, "item");
            Item item = BuiltInRegistries.f_257033_.m_6612_(new ResourceLocation(itemId)).orElse(null);
            if (item == null) throw new IllegalArgumentException("Item " + itemId + " does not exist!");
            int count = GsonHelper.m_13824_(json, "count", 1);
            return new ItemStack(item, count);
        }
    }
}
