/*
 * Registers the mod's enchantments under the "immortalobsidian" namespace, all with VERY_RARE
 * rarity. ANTIGRAVITY, FUNNELING and BRAMBLEFRIEND use constructors that take a single equipment
 * slot. FUNNELING also takes an extra integer. The other eight pass an EnchantmentCategory
 * together with an array of slots. Each enchantment is only created when the registry event fires,
 * after register() has attached the deferred register to the bus.
 */
package net.drasanix.immortalobsidian.init;

import net.drasanix.immortalobsidian.enchantment.armor.BrambleFriendEnchantment;
import net.drasanix.immortalobsidian.enchantment.armor.PhotosynthesisEnchantment;
import net.drasanix.immortalobsidian.enchantment.armor.ShadowSpeedEnchantment;
import net.drasanix.immortalobsidian.enchantment.railgun.AntiGravityEnchantment;
import net.drasanix.immortalobsidian.enchantment.railgun.FunnelingEnchantment;
import net.drasanix.immortalobsidian.enchantment.tool.TelekinesisEnchantment;
import net.drasanix.immortalobsidian.enchantment.weapon.BerserkerEnchantment;
import net.drasanix.immortalobsidian.enchantment.weapon.FrostAspectEnchantment;
import net.drasanix.immortalobsidian.enchantment.weapon.VampirismEnchantment;
import net.drasanix.immortalobsidian.enchantment.weapon.VenomousEdgeEnchantment;
import net.drasanix.immortalobsidian.enchantment.weapon.WitherEdgeEnchantment;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class InitEnchantments {
    /**
     * All ids below are resolved as "immortalobsidian:<name>". For example, BRAMBLEFRIEND is
     * stored as "immortalobsidian:bramble_friend", so the field name and the id differ.
     */
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "immortalobsidian");

    /**
     * Takes only a rarity and the MAINHAND slot. Any item category check lives inside
     * AntiGravityEnchantment rather than being passed in here.
     */
    public static RegistryObject<Enchantment> ANTIGRAVITY = ENCHANTMENTS.register("antigravity", () -> new AntiGravityEnchantment(Enchantment.Rarity.VERY_RARE, EquipmentSlot.MAINHAND));
    /**
     * Same shape as ANTIGRAVITY plus an integer argument, given as 0 here. Its meaning is defined
     * by FunnelingEnchantment's constructor.
     */
    public static RegistryObject<Enchantment> FUNNELING = ENCHANTMENTS.register("funneling", () -> new FunnelingEnchantment(Enchantment.Rarity.VERY_RARE, 0, EquipmentSlot.MAINHAND));
    /**
     * Bound to the FEET slot without an explicit category argument, unlike SHADOW_SPEED, which
     * also sits on the feet but passes ARMOR_FEET.
     */
    public static RegistryObject<Enchantment> BRAMBLEFRIEND = ENCHANTMENTS.register("bramble_friend", () -> new BrambleFriendEnchantment(Enchantment.Rarity.VERY_RARE, EquipmentSlot.FEET));
    /**
     * The category and the slot array are paired: ARMOR_HEAD with HEAD. Changing one without the
     * other lets the enchantment apply to one kind of item while being checked in a different
     * slot.
     */
    public static RegistryObject<Enchantment> PHOTOSYNTHESIS = ENCHANTMENTS.register("photosynthesis", () -> new PhotosynthesisEnchantment(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.ARMOR_HEAD, new EquipmentSlot[] { EquipmentSlot.HEAD }));
    public static RegistryObject<Enchantment> SHADOW_SPEED = ENCHANTMENTS.register("shadow_speed", () -> new ShadowSpeedEnchantment(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.ARMOR_FEET, new EquipmentSlot[] { EquipmentSlot.FEET }));
    /**
     * FROST_ASPECT, VENOMOUS_EDGE, WITHER_EDGE, VAMPIRISM and BERSERKER all share the WEAPON
     * category and a MAINHAND-only slot array. Their behaviour differs only inside their own
     * classes.
     */
    public static RegistryObject<Enchantment> FROST_ASPECT = ENCHANTMENTS.register("frost_aspect", () -> new FrostAspectEnchantment(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.WEAPON, new EquipmentSlot[] { EquipmentSlot.MAINHAND }));
    public static RegistryObject<Enchantment> VENOMOUS_EDGE = ENCHANTMENTS.register("venomous_edge", () -> new VenomousEdgeEnchantment(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.WEAPON, new EquipmentSlot[] { EquipmentSlot.MAINHAND }));
    public static RegistryObject<Enchantment> WITHER_EDGE = ENCHANTMENTS.register("wither_edge", () -> new WitherEdgeEnchantment(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.WEAPON, new EquipmentSlot[] { EquipmentSlot.MAINHAND }));
    public static RegistryObject<Enchantment> VAMPIRISM = ENCHANTMENTS.register("vampirism", () -> new VampirismEnchantment(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.WEAPON, new EquipmentSlot[] { EquipmentSlot.MAINHAND }));
    public static RegistryObject<Enchantment> BERSERKER = ENCHANTMENTS.register("berserker", () -> new BerserkerEnchantment(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.WEAPON, new EquipmentSlot[] { EquipmentSlot.MAINHAND }));
    /**
     * Uses the DIGGER category, so it targets mining tools held in the main hand rather than
     * weapons.
     */
    public static RegistryObject<Enchantment> TELEKINESIS = ENCHANTMENTS.register("telekinesis", () -> new TelekinesisEnchantment(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.DIGGER, new EquipmentSlot[] { EquipmentSlot.MAINHAND }));

    /**
     * Must be given the mod event bus during construction so that the eleven entries above are
     * created when the registry event fires.
     */
    public static void register(IEventBus bus) {
        ENCHANTMENTS.register(bus);
    }
}
