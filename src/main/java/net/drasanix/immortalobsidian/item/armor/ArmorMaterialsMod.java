/*
 * Defines three armor materials as enum constants, each carrying a name, durability multiplier,
 * protection per armor piece, enchantment value, equip sound, toughness, knockback resistance and
 * a repair-ingredient supplier. The overriding accessors return these stored values unchanged,
 * with two exceptions. m_266425_ derives durability by multiplying a base table shared by all
 * constants by the constant's multiplier. m_6230_ builds the repair ingredient only on its first
 * call.
 */
package net.drasanix.immortalobsidian.item.armor;

import java.util.EnumMap;
import java.util.function.Supplier;

import net.drasanix.immortalobsidian.init.InitItems;
import net.minecraft.Util;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.LazyLoadedValue;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public enum ArmorMaterialsMod implements StringRepresentable, ArmorMaterial {
    /**
     * Constructor arguments run in this order: name, durability multiplier, protection per armor
     * piece, enchantment value, sound, toughness, knockback resistance and repair ingredient
     * supplier. RUBY has zero toughness and zero knockback resistance.
     */
    RUBY("ruby", 15, Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), (protection) -> {
        protection.put(ArmorItem.Type.BOOTS, 2);
        protection.put(ArmorItem.Type.LEGGINGS, 5);
        protection.put(ArmorItem.Type.CHESTPLATE, 6);
        protection.put(ArmorItem.Type.HELMET, 2);
    }), 9, SoundEvents.f_11673_, 0.0F, 0.0F, () -> {
        return Ingredient.m_43929_(new ItemLike[]{InitItems.RUBY.get()});
    }),
    OBSIDIAN("obsidian", 20, Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), (protection) -> {
        protection.put(ArmorItem.Type.BOOTS, 2);
        protection.put(ArmorItem.Type.LEGGINGS, 5);
        protection.put(ArmorItem.Type.CHESTPLATE, 6);
        protection.put(ArmorItem.Type.HELMET, 2);
    }), 9, SoundEvents.f_11673_, 3.0F, 0.1F, () -> {
        return Ingredient.m_43929_(new ItemLike[]{InitItems.RUBY.get()});
    }),

    /**
     * Its multiplier of 49 against the shared base table gives durabilities of 637 for boots, 735
     * for leggings, 784 for the chestplate and 539 for the helmet.
     */
    IMMORTAL_OBSIDIAN("immortal_obsidian", 49, Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), (protection) -> {
        protection.put(ArmorItem.Type.BOOTS, 6);
        protection.put(ArmorItem.Type.LEGGINGS, 9);
        protection.put(ArmorItem.Type.CHESTPLATE, 11);
        protection.put(ArmorItem.Type.HELMET, 6);
    }), 15, SoundEvents.f_11679_, 5.0F, 0.3F, () -> Ingredient.m_151265_());

    public static final StringRepresentable.EnumCodec<ArmorMaterials> CODEC = StringRepresentable.m_216439_(ArmorMaterials::values);
    /**
     * Base durability per armor piece, shared by every constant; m_266425_ scales it by
     * durabilityMultiplier.
     */
    private static final EnumMap<ArmorItem.Type, Integer> HEALTH_FUNCTION_FOR_TYPE = Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), (health) -> {
        health.put(ArmorItem.Type.BOOTS, 13);
        health.put(ArmorItem.Type.LEGGINGS, 15);
        health.put(ArmorItem.Type.CHESTPLATE, 16);
        health.put(ArmorItem.Type.HELMET, 11);
    });
    private static final int[] HEALTH_PER_SLOT = new int[]{13, 15, 16, 11};
    private final String name;
    private final int durabilityMultiplier;
    private final EnumMap<ArmorItem.Type, Integer> protectionFunctionForType;
    private final int enchantmentValue;
    private final SoundEvent sound;
    private final float toughness;
    private final float knockbackResistance;
    private final LazyLoadedValue<Ingredient> repairIngredient;

    private ArmorMaterialsMod(String name,
                              int durabilityMultiplier,
                              EnumMap<ArmorItem.Type, Integer> protectionFunctionForType,
                              int enchantmentValue,
                              SoundEvent sound,
                              float toughness,
                              float knockbackResistance,
                              Supplier<Ingredient> repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protectionFunctionForType = protectionFunctionForType;
        this.enchantmentValue = enchantmentValue;
        this.sound = sound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        // Wrapping the supplier in LazyLoadedValue means a call such as InitItems.RUBY.get() runs
        // when the ingredient is first requested, not while the enum constants are built, and its
        // result is reused afterwards.
        this.repairIngredient = new LazyLoadedValue(repairIngredient);
    }

    /**
     * Durability for one piece: an OBSIDIAN chestplate is 16 * 20 = 320 and a RUBY helmet is 11 *
     * 15 = 165.
     */
    public int m_266425_(ArmorItem.Type type) {
        return HEALTH_FUNCTION_FOR_TYPE.get(type) * this.durabilityMultiplier;
    }

    /**
     * Reads from the constant's own map, which each constant fills for all four piece types; a
     * type absent from the map would throw when the null is unboxed.
     */
    public int m_7366_(ArmorItem.Type type) {
        return this.protectionFunctionForType.get(type);
    }

    public int m_6646_() {
        return this.enchantmentValue;
    }

    public SoundEvent m_7344_() {
        return this.sound;
    }

    public Ingredient m_6230_() {
        return (Ingredient)this.repairIngredient.m_13971_();
    }

    public String m_6082_() {
        return this.name;
    }

    public float m_6651_() {
        return this.toughness;
    }

    public float m_6649_() {
        return this.knockbackResistance;
    }

    /**
     * Returns the same name as m_6082_, as the StringRepresentable form.
     */
    public String m_7912_() {
        return this.name;
    }
}
