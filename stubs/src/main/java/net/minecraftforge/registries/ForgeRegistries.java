// Stand-in for Forge's ForgeRegistries (host API, not its real code): views of BuiltInRegistries' MappedRegistry objects.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.common.world.BiomeModifier;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = view("block");
    public static final IForgeRegistry<Item> ITEMS = view("item");
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = view("mob_effect");
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = view("enchantment");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = view("entity_type");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = view("block_entity_type");
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = view("menu");
    public static final IForgeRegistry<RecipeType<?>> RECIPE_TYPES = view("recipe_type");
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = view("recipe_serializer");
    public static final IForgeRegistry<Attribute> ATTRIBUTES = view("attribute");

    public static class Keys {
        public static final ResourceKey<Registry<BiomeModifier>> BIOME_MODIFIERS = ResourceKey.m_135788_(new ResourceLocation("forge", "biome_modifier"));
    }

    private static <V> IForgeRegistry<V> view(String name) {
        ResourceKey<Registry<V>> key = Registries.key(name);
        BuiltInRegistries.registry(key);
        // Offers only the registry key and value-to-id lookups, where Forge's IForgeRegistry also
        // has value, key and entry queries.
        return new IForgeRegistry<>() {
            public ResourceKey<Registry<V>> getRegistryKey() {
                return key;
            }

            public ResourceLocation getKey(V value) {
                return BuiltInRegistries.registry(key).m_7981_(value);
            }
        };
    }
}
