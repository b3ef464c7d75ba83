/*
 * Adds one fixed enchantment to a copy of the item in slot 3 of a container, provided slots 0 to 2
 * match three ingredients and the enchantment fits that item. The constructor derives the
 * enchantment's numeric registry id and level from the EnchantmentInstance. The result builder and
 * the network writer both depend on those two values. The nested Serializer builds instances from
 * recipe JSON and moves them between server and client.
 */
package net.drasanix.immortalobsidian.recipe.manipulator;

import com.google.gson.JsonObject;

import java.util.stream.Stream;

import net.drasanix.immortalobsidian.init.InitRecipeTypes;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeHooks;

public class ManipulatorEchantRecipe implements ManipulatorRecipe {

    private final ResourceLocation id;
    final Ingredient obsLapis;
    final Ingredient obsFlaks;
    final Ingredient addition;
    final ItemStack result;
    /**
     * Matching reads this instance directly, while the result builder and the network writer use
     * the id and level below.
     */
    final EnchantmentInstance enchantmentInstance;
    final int idEnchantment;
    final int levelEnchantment;

    public ManipulatorEchantRecipe(ResourceLocation id, Ingredient obsLapis, Ingredient obsFlaks, Ingredient addition, EnchantmentInstance enchantmentInstance, ItemStack result) {
        this.id = id;
        this.obsLapis = obsLapis;
        this.obsFlaks = obsFlaks;
        this.addition = addition;
        this.enchantmentInstance = enchantmentInstance;
        // Stores the enchantment's numeric id in the enchantment registry, because this int, not
        // the name, is what goes over the network.
        idEnchantment = BuiltInRegistries.f_256876_.m_7447_(enchantmentInstance.f_44947_);
        levelEnchantment = enchantmentInstance.f_44948_;
        this.result = result;
    }


    @Override
    public RecipeType<ManipulatorRecipe> m_6671_() {
        return InitRecipeTypes.MANIPULATOR.get();
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        // All five checks must pass. Slots 0, 1 and 2 must match the three ingredients, and slot 3
        // must accept the enchantment at an enchanting table. Slot 3 must also be compatible with
        // every enchantment it already holds, so an item that already has this same enchantment is
        // rejected.
        return obsLapis.test(container.m_8020_(0)) && obsFlaks.test(container.m_8020_((1)))
                && addition.test(container.m_8020_(2)) && enchantmentInstance.f_44947_.canApplyAtEnchantingTable(container.m_8020_(3))
                && EnchantmentHelper.m_44859_(container.m_8020_(3).getAllEnchantments().keySet(), enchantmentInstance.f_44947_);
    }

    @Override
    public ItemStack m_5874_(Container pContainer,RegistryAccess access) {
        // Copies the slot 3 stack so the container's own item is left untouched; the output is
        // this copy, not the stored result stack.
        ItemStack itemstack = pContainer.m_8020_(3).m_41777_();
        // Rebuilds the enchantment from the stored id and level, then adds it to the copy at that
        // level.
        EnchantmentInstance enchantmentInstance1 = new EnchantmentInstance(Enchantment.m_44697_(idEnchantment),levelEnchantment);
        itemstack.m_41663_(enchantmentInstance1.f_44947_,enchantmentInstance1.f_44948_);
        return itemstack;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess access) {
        // Returns the stack given at construction; the crafted output comes from the method above
        // instead.
        return result;
    }

    @Override
    public boolean isObsLapisIngredient(ItemStack itemStack) {
        return obsLapis.test(itemStack);
    }

    @Override
    public boolean isObsFlaksIngredient(ItemStack itemStack) {
        return obsFlaks.test(itemStack);
    }

    @Override
    public boolean isAdditionIngredient(ItemStack itemStack) {
        return addition.test(itemStack);
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return InitRecipeTypes.MANIPULATOR_ENCHANT.get();
    }

    @Override
    public boolean m_142505_() {
        // Marks the recipe incomplete when any of the three ingredients matches no items, such as
        // a tag with no entries.
        return Stream.of(obsLapis, obsFlaks, addition).anyMatch(ForgeHooks::hasNoElements);
    }

    public static class ManipulatorRecipeType implements RecipeType<ManipulatorRecipe> {
        @Override
        public String toString() {
            return ManipulatorRecipe.TYPE_ID.toString();
        }
    }

    public static class Serializer implements RecipeSerializer<ManipulatorEchantRecipe> {

        @Override
        public ManipulatorEchantRecipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {
            Ingredient obsLapis = Ingredient.m_43917_(GsonHelper.m_289747_(pSerializedRecipe, "obslapis"));
            Ingredient obsflaks = Ingredient.m_43917_(GsonHelper.m_289747_(pSerializedRecipe, "obsflaks"));
            Ingredient addition = Ingredient.m_43917_(GsonHelper.m_289747_(pSerializedRecipe, "material"));
            // The enchantment is named by its registry name, as numeric ids differ between
            // installs, and the level is a plain int.
            String nameEnch = GsonHelper.m_13906_(pSerializedRecipe, "enchantment");
            int levelEnchantment = GsonHelper.m_13927_(pSerializedRecipe, "level");

            ItemStack result = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe, "result"));
            // Resolves the name through the enchantment registry, and loading fails with an
            // IllegalStateException if nothing is registered under it, for example a misspelled
            // name.
            EnchantmentInstance enchantmentInstance = new EnchantmentInstance(BuiltInRegistries.f_256876_.m_6612_(new ResourceLocation(nameEnch))
                    .orElseThrow(() -> new IllegalStateException("Enchantment: " + nameEnch + " does not exist")),levelEnchantment);

            return new ManipulatorEchantRecipe(pRecipeId, obsLapis, obsflaks, addition, enchantmentInstance, result);
        }

        @Override
        public ManipulatorEchantRecipe m_8005_(ResourceLocation pRecipeId, FriendlyByteBuf pBuffer) {
            // Reads in exactly the order the writer below emits: three ingredients, enchantment
            // id, level, then the result stack. Any change on one side must be mirrored on the
            // other.
            Ingredient obsLapis = Ingredient.m_43940_(pBuffer);
            Ingredient obsFlaks = Ingredient.m_43940_(pBuffer);
            Ingredient addition = Ingredient.m_43940_(pBuffer);
            int idEnchantment = pBuffer.readInt();
            int levelEnchantment = pBuffer.readInt();
            ItemStack itemstack1 = pBuffer.m_130267_();
            // Turns the received id back into an enchantment, so the id must point to the same
            // registry entry on both sides.
            EnchantmentInstance enchantmentInstance = new EnchantmentInstance(Enchantment.m_44697_(idEnchantment),levelEnchantment);
            return new ManipulatorEchantRecipe(pRecipeId, obsLapis, obsFlaks, addition, enchantmentInstance, itemstack1);

        }

        @Override
        public void m_6178_(FriendlyByteBuf pBuffer, ManipulatorEchantRecipe pRecipe) {
            pRecipe.obsLapis.m_43923_(pBuffer);
            pRecipe.obsFlaks.m_43923_(pBuffer);
            pRecipe.addition.m_43923_(pBuffer);
            // Sends the numeric id computed in the constructor rather than the registry name.
            pBuffer.writeInt(pRecipe.idEnchantment);
            pBuffer.writeInt(pRecipe.levelEnchantment);
            pBuffer.m_130055_(pRecipe.result);

        }
    }
}
