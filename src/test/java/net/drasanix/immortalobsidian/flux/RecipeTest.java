/*
 * Reads every recipe of the mod's four recipe types back through the network serializers and
 * checks the press and manipulator JSON forms, including that unknown item and enchantment names
 * are refused. write() is the shared step: a recipe is serialized once to get the bytes, and the
 * same bytes are read back and written again for comparison.
 */
package net.drasanix.immortalobsidian.flux;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.drasanix.immortalobsidian.JobTest;
import net.drasanix.immortalobsidian.init.InitEnchantments;
import net.drasanix.immortalobsidian.init.InitItems;
import net.drasanix.immortalobsidian.init.InitRecipeTypes;
import net.drasanix.immortalobsidian.recipe.press.FluxPressRecipe;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

class RecipeTest extends JobTest {

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static byte[] write(Recipe<?> recipe) {
        FriendlyByteBuf buf = new FriendlyByteBuf();
        ((RecipeSerializer) recipe.m_7707_()).m_6178_(buf, recipe);
        byte[] bytes = new byte[buf.readableBytes()];
        buf.readBytes(bytes);
        return bytes;
    }

    @Test
    void theFourSerializersReadTheGeneratedJsonAndRoundTripTheNetworkForm() {
        RecipeManager manager = level.m_7465_();
        List<Recipe<?>> all = new ArrayList<>();
        all.addAll(manager.m_44013_(InitRecipeTypes.FLUX_EXCHANGE_TYPE.get()));
        all.addAll(manager.m_44013_(InitRecipeTypes.FLUX_PRESS_TYPE.get()));
        all.addAll(manager.m_44013_(InitRecipeTypes.FLUX_PULVERIZER_TYPE.get()));
        all.addAll(manager.m_44013_(InitRecipeTypes.MANIPULATOR.get()));
        // 24 is the 4 exchange, 12 press and 7 pulverizer recipes JeiTest counts, plus one
        // manipulator recipe.
        assertEquals(24, all.size());
        for (Recipe<?> recipe : all) {
            byte[] sent = write(recipe);
            FriendlyByteBuf buf = new FriendlyByteBuf();
            buf.writeBytes(sent);
            // Reading must consume the whole buffer, and writing the read recipe must give the
            // same bytes, so a field that is written but not read, or read in another order, fails
            // here.
            Recipe<?> received = recipe.m_7707_().m_8005_(recipe.m_6423_(), buf);
            assertEquals(0, buf.readableBytes(), recipe.m_6423_().toString());
            assertTrue(Arrays.equals(sent, write(received)), recipe.m_6423_().toString());
            assertEquals(recipe.m_6671_(), received.m_6671_());
        }
        FluxPressRecipe plate = (FluxPressRecipe) all.stream().filter(r -> r.m_6423_().m_135815_().equals("bismuth_plate_from_flux_press")).findFirst().orElseThrow();
        // The generated plate recipe presses for 60 ticks at 20 flux a tick, and its second
        // ingredient is the plate mold.
        assertEquals(List.of(60, 20), List.of(plate.getPressingTime(), plate.getFluxForTick()));
        assertSame(InitItems.BISMUTH_PLATE.get(), plate.getResult().m_41720_());
        assertTrue(plate.m_7527_().get(1).test(new ItemStack(InitItems.PLATE_MOLD.get())));
        // A recipe naming an item that does not exist is refused.
        JsonObject json = JsonParser.parseString("{\"type\":\"immortalobsidian:flux_press\",\"ingredient\":[{\"item\":\"immortalobsidian:bismuth\"},"
                + "{\"item\":\"immortalobsidian:plate_mold\"}],\"result\":\"immortalobsidian:no_plate\",\"pressing_time\":60,\"flux_for_tick\":20}").getAsJsonObject();
        assertThrows(IllegalStateException.class, () -> RecipeManager.fromJson(new ResourceLocation("immortalobsidian", "bad"), json));
    }

    @Test
    @SuppressWarnings("unchecked")
    void aManipulatorRecipeNamesItsEnchantment() {
        // Only the enchantment name differs between the two parsed recipes; the shared head sets
        // level 2 and an enchanted book result.
        String head = "{\"type\":\"immortalobsidian:manipulator_enchant\",\"obslapis\":{\"item\":\"immortalobsidian:obsidian_lapis\"},"
                + "\"obsflaks\":{\"item\":\"immortalobsidian:obsidian_flakes\"},\"material\":{\"item\":\"immortalobsidian:immortal_obsidian_ingot\"},"
                + "\"level\":2,\"result\":{\"item\":\"minecraft:enchanted_book\"},\"enchantment\":";
        Recipe<?> recipe = RecipeManager.fromJson(new ResourceLocation("immortalobsidian", "named"), JsonParser.parseString(head + "\"immortalobsidian:vampirism\"}").getAsJsonObject());
        // Slot 3 of a four-slot container holds the item to enchant, and the assembled result must
        // carry vampirism at the recipe's level 2.
        SimpleContainer container = new SimpleContainer(4);
        container.m_6836_(3, new ItemStack(InitItems.RUBY_SWORD.get()));
        assertEquals(2, EnchantmentHelper.m_44843_(InitEnchantments.VAMPIRISM.get(), ((Recipe<Container>) recipe).m_5874_(container, null)));
        // A name that no enchantment has is refused.
        assertThrows(IllegalStateException.class, () -> RecipeManager.fromJson(new ResourceLocation("immortalobsidian", "bad"),
                JsonParser.parseString(head + "\"immortalobsidian:no_such_enchantment\"}").getAsJsonObject()));
    }
}
