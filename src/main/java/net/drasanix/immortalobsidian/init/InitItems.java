/*
 * Declares the mod's items as lazily built entries in a single Forge deferred item register under
 * the "immortalobsidian" namespace. Each public static field pairs a registry name with a
 * supplier. The suppliers run only when Forge fires the item registry event on the bus given to
 * register(IEventBus), and the RegistryObject fields resolve to the built items after that. Three
 * suppliers read blocks from InitBlocks, and the spawn eggs take entity types from
 * InitEntityTypes. Behaviour lives in the referenced item, tier, armor material and food classes;
 * these lines only wire constructor arguments.
 */
package net.drasanix.immortalobsidian.init;

import net.drasanix.immortalobsidian.item.CoccoItem;
import net.drasanix.immortalobsidian.item.ItemCustom;
import net.drasanix.immortalobsidian.item.armor.ArmorMaterialsMod;
import net.drasanix.immortalobsidian.item.armor.IMArmorItem;
import net.drasanix.immortalobsidian.item.armor.IMJetpackItem;
import net.drasanix.immortalobsidian.item.block.exchange.FluxExchangeItem;
import net.drasanix.immortalobsidian.item.block.press.FluxPressItem;
import net.drasanix.immortalobsidian.item.block.pulverizer.FluxPulverizerItem;
import net.drasanix.immortalobsidian.item.bottle.ObsidianBottleItem;
import net.drasanix.immortalobsidian.item.flux.ChainsawItemFlux;
import net.drasanix.immortalobsidian.item.flux.DrillItemFlux;
import net.drasanix.immortalobsidian.item.flux.FluxBattery;
import net.drasanix.immortalobsidian.item.flux.FluxRailGun;
import net.drasanix.immortalobsidian.item.flux.FluxScanner;
import net.drasanix.immortalobsidian.item.flux.FluxScouter;
import net.drasanix.immortalobsidian.item.flux.munitions.MunitionsItem;
import net.drasanix.immortalobsidian.item.food.CoccoBrokenItem;
import net.drasanix.immortalobsidian.item.food.FoodsMod;
import net.drasanix.immortalobsidian.item.food.RainbowCloudberryItem;
import net.drasanix.immortalobsidian.item.food.TuberItem;
import net.drasanix.immortalobsidian.item.juice.JuiceItem;
import net.drasanix.immortalobsidian.item.relique.ArcaneMatrix;
import net.drasanix.immortalobsidian.item.relique.EquinoxAxe;
import net.drasanix.immortalobsidian.item.relique.EyeSeer;
import net.drasanix.immortalobsidian.item.relique.FolgoreNyxRa;
import net.drasanix.immortalobsidian.item.relique.MagicMirror;
import net.drasanix.immortalobsidian.item.relique.PetParchment;
import net.drasanix.immortalobsidian.item.relique.VestigeAlbedo;
import net.drasanix.immortalobsidian.item.tool.FluxWrench;
import net.drasanix.immortalobsidian.item.tool.HammerItem;
import net.drasanix.immortalobsidian.item.tool.MultiToolItem;
import net.drasanix.immortalobsidian.item.tool.TrackedBoatItem;
import net.drasanix.immortalobsidian.item.tool.tier.ModTier;
import net.drasanix.immortalobsidian.item.weapon.SpearItem;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.FlintAndSteelItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state. The register and its entries are created in declaration order the first
 * time the class is loaded, and no instance is needed.
 */
public class InitItems {
    /**
     * This has to stay the first field. Every initializer below calls ITEMS.register by simple
     * name, and the compiler rejects that use before the declaration. The namespace prefixes each
     * name, so "ruby" becomes immortalobsidian:ruby. Registering the same name twice on this
     * register throws, so each string below must be unique.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS,
            "immortalobsidian");

    /**
     * Plain materials use an untouched Item.Properties. Saved worlds, recipes, models and language
     * files refer to the registry name string, not the field name. If a string is changed,
     * existing stacks of that item in saved worlds no longer match any entry.
     */
    public static final RegistryObject<Item> THARATOR_FANG = ITEMS.register("tharator_fang",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MAGMA_SHELL_FRAGMENT = ITEMS.register("magma_shell_fragment",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> ASH = ITEMS.register("ash",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> WATER_CRYSTAL = ITEMS.register("water_crystal",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> FLUX_CRYSTAL = ITEMS.register("flux_crystal",
            () -> new Item(new Item.Properties()));
    /**
     * The five molds differ from the plain materials only by the m_41487_(1) call on their
     * properties. The spear, scanner and battery make the same call.
     */
    public static final RegistryObject<Item> PLATE_MOLD = ITEMS.register("plate_mold",
            () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> GEAR_MOLD = ITEMS.register("gear_mold",
            () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> LATTICE_MOLD = ITEMS.register("lattice_mold",
            () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> LENS_MOLD = ITEMS.register("lens_mold",
            () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> SCREW_MOLD = ITEMS.register("screw_mold",
            () -> new Item(new Item.Properties().m_41487_(1)));

    /**
     * Item.Properties builder calls return the same builder, so m_41487_(1) and m_41503_(363) are
     * chained before SpearItem receives the properties. SpearItem also takes three floats, 6.0F,
     * -2.9F and 2.0F, which are read inside that class.
     */
    public static final RegistryObject<Item> OBSIDIAN_SPEAR = ITEMS.register("obsidian_spear",
            () -> new SpearItem(new Item.Properties().m_41487_(1)
                    .m_41503_(363), 6.0F, -2.9F, 2.0F));

    /**
     * ItemNameBlockItem places the crop block but keeps this item's own name for display. The
     * block is fetched with get() inside the supplier rather than at field initialization. The
     * block RegistryObject is filled only once Forge has registered blocks, which it does before
     * items; a get() at class load would fail.
     */
    public static final RegistryObject<Item> SEED_BLACK_MAIS = ITEMS.register("seed_black_mais",
            () -> new ItemNameBlockItem((Block) InitBlocks.BLACK_MAIS_CROP.get(), new Item.Properties()));
    /**
     * Reuses the vanilla fire-starting item class unchanged, so this entry behaves as flint and
     * steel while having its own id, textures and recipes.
     */
    public static final RegistryObject<Item> OBSIDIAN_AND_RUBY = ITEMS.register("obsidian_and_ruby",
            () -> new FlintAndSteelItem(new Item.Properties()));
    public static final RegistryObject<Item> FLUX_WRENCH = ITEMS.register("flux_wrench",
            () -> new FluxWrench(new Item.Properties()));
    public static final RegistryObject<Item> TRACKED_BOAT = ITEMS.register("tracked_boat",
            () -> new TrackedBoatItem(new Item.Properties()));

    /**
     * This ingot is the one material in its group given m_41486_(). The ingots and gems that
     * follow use default properties, and the obsidian bottle further down repeats the call.
     */
    public static final RegistryObject<Item> IMMORTAL_OBSIDIAN_INGOT = ITEMS.register("immortal_obsidian_ingot",
            () -> new Item(new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> STEEL_INGOT = ITEMS.register("steel_ingot",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> OBSIDIAN_DIAMOND = ITEMS.register("obsidian_diamond",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> OBSIDIAN_EMERALD = ITEMS.register("obsidian_emerald",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> OBSIDIAN_IRON_INGOT = ITEMS.register("obsidian_iron_ingot",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> OBSIDIAN_GOLD_INGOT = ITEMS.register("obsidian_gold_ingot",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> OBSIDIAN_LAPIS = ITEMS.register("obsidian_lapis",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> RUBY = ITEMS.register("ruby",
            () -> new Item(new Item.Properties()));

    /**
     * Raw and processed forms are separate, unrelated entries here. Any conversion between them
     * has to come from recipes or machine logic.
     */
    public static final RegistryObject<Item> RAW_BISMUTH = ITEMS.register("raw_bismuth",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> BISMUTH = ITEMS.register("bismuth",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> RAW_UMBRION_SCARLATITE = ITEMS.register("raw_umbrion_scarlatite",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> UMBRION_SCARLATITE = ITEMS.register("umbrion_scarlatite",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MALACHITE = ITEMS.register("malachite",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> OBSIDIAN_FLAKES = ITEMS.register("obsidian_flakes",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> OBSIDIAN_FLUX_FLAKES = ITEMS.register("obsidian_flux_flakes",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> BISMUTH_DUST = ITEMS.register("bismuth_dust",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> UMBRION_SCARLATITE_DUST = ITEMS.register("umbrion_scarlatite_dust",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> BISMUTH_ROD = ITEMS.register("bismuth_rod",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> BISMUTH_PLATE = ITEMS.register("bismuth_plate",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> BISMUTH_GEAR = ITEMS.register("bismuth_gear",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> UMBRION_SCARLATITE_PLATE = ITEMS.register("umbrion_scarlatite_plate",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> UMBRION_SCARLATITE_LATTICE = ITEMS.register("umbrion_scarlatite_lattice",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> IMMORTAL_OBSIDIAN_PLATE = ITEMS.register("immortal_obsidian_plate",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> BISMUTH_ENGINE = ITEMS.register("bismuth_engine",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MALACHITE_LENS = ITEMS.register("malachite_lens",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> FLUX_DIODE = ITEMS.register("flux_diode",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> IMMORTAL_OBSIDIAN_SCREW = ITEMS.register("immortal_obsidian_screw",
            () -> new Item(new Item.Properties()));

    /**
     * Unlike the scanner and battery further down, the scouter gets default properties with no
     * m_41487_ call.
     */
    public static final RegistryObject<Item> FLUX_SCOUTER = ITEMS.register("flux_scouter",
            () -> new FluxScouter(new Item.Properties()));

    public static final RegistryObject<Item> NETHER_STAR_ROD = ITEMS.register("nether_star_rod",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> BASIC_FLUX_MATRIX = ITEMS.register("basic_flux_matrix",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ADVANCED_FLUX_MATRIX = ITEMS.register("advanced_flux_matrix",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> IMMORTAL_FLUX_MATRIX = ITEMS.register("immortal_flux_matrix",
            () -> new Item(new Item.Properties()));

    /**
     * These foods differ only by the FoodsMod constant passed to m_41489_, so their values are
     * tuned in FoodsMod rather than on these lines.
     */
    public static final RegistryObject<Item> POP_CORN = ITEMS.register("pop_corn",
            () -> new Item(new Item.Properties().m_41489_(FoodsMod.POP_CORN)));
    public static final RegistryObject<Item> MOMO = ITEMS.register("momo",
            () -> new Item(new Item.Properties().m_41489_(FoodsMod.MOMO)));
    /**
     * The whole coconut is built by CoccoItem with no FoodsMod constant. Its broken form, just
     * below, carries one.
     */
    public static final RegistryObject<Item> MAGMATIC_COCONUT = ITEMS.register("magmatic_coconut",
            () -> new CoccoItem(new Item.Properties()));
    public static final RegistryObject<Item> MAGMATIC_COCONUT_BROKEN = ITEMS.register("magmatic_coconut_broken",
            () -> new CoccoBrokenItem(new Item.Properties().m_41489_(FoodsMod.MAGMATIC_COCONUT_BROKEN)));
    public static final RegistryObject<Item> EMBERDARK_STEW = ITEMS.register("emberdark_stew",
            () -> new Item(new Item.Properties().m_41489_(FoodsMod.EMBERDARK_STEW)));
    /**
     * The two kippunny entries build their properties through ItemCustom.genPropertiesF instead of
     * FoodsMod. The cooked form passes false, 10 and 1.6f; the raw one passes false, 5 and 0.6f.
     */
    public static final RegistryObject<Item> COOKED_KIPPUNNY = ITEMS.register("cooked_kippunny",
            () -> new Item(ItemCustom.genPropertiesF(false, 10, 1.6f)));
    public static final RegistryObject<Item> KIPPUNNY = ITEMS.register("kippunny",
            () -> new Item(ItemCustom.genPropertiesF(false, 5, 0.6f)));
    public static final RegistryObject<Item> TUBER = ITEMS.register("tuber",
            () -> new TuberItem(new Item.Properties()));
    /**
     * Passes the vanilla Rarity.RARE value through m_41497_ before the FoodsMod constant; the
     * other foods keep the default rarity.
     */
    public static final RegistryObject<Item> GOLDEN_MOMO = ITEMS.register("golden_momo",
            () -> new Item(new Item.Properties()
                    .m_41497_(Rarity.RARE)
                    .m_41489_(FoodsMod.GOLDEN_MOMO)));
    public static final RegistryObject<Item> BLACK_MAIS = ITEMS.register("black_mais",
            () -> new Item(new Item.Properties()
                    .m_41489_(FoodsMod.BLACK_MAIS)));
    /**
     * Cloudberry and lyxy are both block items and foods, so one item serves as seed and food. As
     * with the crop seed, the bush block lookup waits inside the supplier.
     */
    public static final RegistryObject<Item> CLOUDBERRY = ITEMS.register("cloudberry",
            () -> new ItemNameBlockItem((Block) InitBlocks.CLOUDBERRY_BUSH.get(), new Item.Properties()
                    .m_41489_(FoodsMod.CLOUDBERRY)));
    public static final RegistryObject<Item> RAINBOW_CLOUDBERRY = ITEMS.register("rainbow_cloudberry",
            () -> new RainbowCloudberryItem(new Item.Properties()
                    .m_41489_(FoodsMod.RAINBOW_CLOUDBERRY)));
    public static final RegistryObject<Item> LYXY = ITEMS.register("lyxy",
            () -> new ItemNameBlockItem((Block) InitBlocks.SWEET_LYXY_BUSH.get(), new Item.Properties()
                    .m_41489_(FoodsMod.LYXY)));

    /**
     * Like the immortal obsidian ingot, the bottle chains m_41486_() onto its properties before
     * ObsidianBottleItem receives them.
     */
    public static final RegistryObject<Item> OBSIDIAN_BOTTLE = ITEMS.register("obsidian_bottle",
            () -> new ObsidianBottleItem(new Item.Properties()
                    .m_41486_()));
    /**
     * JuiceItem.genProperties is called in three forms. The plain juices pass no arguments, blue
     * period and lyxy pass two effect triples, and the cocktail passes four triples. Each form
     * with arguments ends in two true flags.
     */
    public static final RegistryObject<Item> CHERRY_JUICE = ITEMS.register("cherry_juice",
            () -> new JuiceItem(JuiceItem.genProperties()));
    public static final RegistryObject<Item> PEACH_JUICE = ITEMS.register("peach_juice",
            () -> new JuiceItem(JuiceItem.genProperties()));
    public static final RegistryObject<Item> MOMO_JUICE = ITEMS.register("momo_juice",
            () -> new JuiceItem(JuiceItem.genProperties()));
    /**
     * Each triple is a vanilla MobEffects constant, a product written as a count times 20, and a
     * small integer. These products are compile-time constants: 45 * 20 folds to 900 and 30 * 20
     * to 600.
     */
    public static final RegistryObject<Item> BLUE_PERIOD_JUICE = ITEMS.register("blue_period_juice",
            () -> new JuiceItem(JuiceItem.genProperties(MobEffects.f_19591_, 45 * 20, 1,
                    MobEffects.f_19603_, 30 * 20, 1,
                    true, true)));
    /**
     * Both triples use 15 * 20, which is 300. Its second triple ends in 0, while every other
     * triple on these juice lines ends in 1.
     */
    public static final RegistryObject<Item> LYXY_JUICE = ITEMS.register("lyxy_juice",
            () -> new JuiceItem(JuiceItem.genProperties(MobEffects.f_19620_, 15 * 20, 1,
                    MobEffects.f_19619_, 15 * 20, 0,
                    true, true)));
    /**
     * The cocktail combines the effects of the two juices above with changed numbers. f_19591_
     * keeps blue period's 45 * 20 and 1. f_19619_ rises from lyxy's 15 * 20 and 0 to 45 * 20 and
     * 1. f_19603_ rises from 30 * 20 to 40 * 20, which is 800.
     */
    public static final RegistryObject<Item> COCKTAIL = ITEMS.register("cocktail",
            () -> new JuiceItem(JuiceItem.genProperties(MobEffects.f_19591_, 45 * 20, 1,
                    MobEffects.f_19620_, 15 * 20, 1,
                    MobEffects.f_19619_, 45 * 20, 1,
                    MobEffects.f_19603_, 40 * 20, 1,
                    true, true)));

    public static final RegistryObject<Item> SCANNER_FLUX = ITEMS.register("scanner_flux",
            () -> new FluxScanner(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> BATTERY_FLUX = ITEMS.register("battery_flux",
            () -> new FluxBattery(new Item.Properties().m_41487_(1)));


    /**
     * Vanilla tool classes take an attack damage modifier, added to the tier's damage bonus, and
     * an attack speed modifier, added to the player's base of 4.0. The sword's -2.4F gives 1.6
     * attacks per second, the pickaxe's -2.8F gives 1.2 and the shovel's -3.0F gives 1.0. The
     * sword, shovel and pickaxe numbers repeat for every material below, so for these three only
     * the tier changes durability, mining level and damage.
     */
    public static final RegistryObject<Item> IMMORTAL_OBSIDIAN_SWORD = ITEMS.register("immortal_obsidian_sword",
            () -> new SwordItem(ModTier.IMMORTAL_OBSIDIAN, 3, -2.4F, new Item.Properties()));
    public static final RegistryObject<Item> IMMORTAL_OBSIDIAN_SHOVEL = ITEMS.register("immortal_obsidian_shovel",
            () -> new ShovelItem(ModTier.IMMORTAL_OBSIDIAN, 1.5F, -3.0F, new Item.Properties()));
    public static final RegistryObject<Item> IMMORTAL_OBSIDIAN_PICKAXE = ITEMS.register("immortal_obsidian_pickaxe",
            () -> new PickaxeItem(ModTier.IMMORTAL_OBSIDIAN, 1, -2.8F, new Item.Properties()));
    /**
     * The hoe adds -21 to the tier damage bonus. Its speed modifier of 18.0F gives 4.0 + 18.0 =
     * 22.0. Sword, pickaxe and hoe take an int damage modifier; shovel and axe take a float.
     */
    public static final RegistryObject<Item> IMMORTAL_OBSIDIAN_HOE = ITEMS.register("immortal_obsidian_hoe",
            () -> new HoeItem(ModTier.IMMORTAL_OBSIDIAN, -21, 18.0F, new Item.Properties()));
    /**
     * The axe adds -11.0F to the tier damage bonus, and -2.9F gives a speed of 1.1.
     */
    public static final RegistryObject<Item> IMMORTAL_OBSIDIAN_AXE = ITEMS.register("immortal_obsidian_axe",
            () -> new AxeItem(ModTier.IMMORTAL_OBSIDIAN, -11.0F, -2.9F, new Item.Properties()));
    /**
     * HammerItem and MultiToolItem take the same tier, float, float shape as the vanilla axe. How
     * they apply the two numbers is defined inside those classes.
     */
    public static final RegistryObject<Item> IMMORTAL_OBSIDIAN_HAMMER = ITEMS.register("immortal_obsidian_hammer",
            () -> new HammerItem(ModTier.IMMORTAL_OBSIDIAN, -15.0F, -3.2F, new Item.Properties()));
    public static final RegistryObject<Item> IMMORTAL_OBSIDIAN_MULTITOOL = ITEMS.register("immortal_obsidian_multitool",
            () -> new MultiToolItem(ModTier.IMMORTAL_OBSIDIAN, 1.0F, -2.8F, new Item.Properties()));
    /**
     * The drill and chainsaw use IMMORTAL_OBSIDIAN_UPGRADED rather than the base tier, the same
     * tier the three elemental swords use. The chainsaw's 18.0F matches the figure passed to the
     * immortal hoe.
     */
    public static final RegistryObject<Item> IMMORTAL_OBSIDIAN_DRILL = ITEMS.register("immortal_obsidian_drill",
            () -> new DrillItemFlux(ModTier.IMMORTAL_OBSIDIAN_UPGRADED, -21.0F, -2.8F, new Item.Properties()));
    public static final RegistryObject<Item> IMMORTAL_OBSIDIAN_CHAINSAW = ITEMS.register("immortal_obsidian_chainsaw",
            () -> new ChainsawItemFlux(ModTier.IMMORTAL_OBSIDIAN_UPGRADED, 0.0F, 18.0F, new Item.Properties()));

    /**
     * The immortal set uses IMArmorItem, while the obsidian and ruby sets use the plain vanilla
     * ArmorItem. The ArmorItem.Type value picks the slot, and the armor material supplies the
     * per-slot figures.
     */
    public static final RegistryObject<Item> IMMORTAL_OBSIDIAN_HELMET = ITEMS.register("immortal_obsidian_helmet",
            () -> new IMArmorItem(ArmorMaterialsMod.IMMORTAL_OBSIDIAN, ArmorItem.Type.HELMET, new Item.Properties()
            ));
    public static final RegistryObject<Item> IMMORTAL_OBSIDIAN_CHESTPLATE = ITEMS.register("immortal_obsidian_chestplate",
            () -> new IMArmorItem(ArmorMaterialsMod.IMMORTAL_OBSIDIAN, ArmorItem.Type.CHESTPLATE, new Item.Properties()
            ));
    public static final RegistryObject<Item> IMMORTAL_OBSIDIAN_LEGGINGS = ITEMS.register("immortal_obsidian_leggings",
            () -> new IMArmorItem(ArmorMaterialsMod.IMMORTAL_OBSIDIAN, ArmorItem.Type.LEGGINGS, new Item.Properties()
            ));
    public static final RegistryObject<Item> IMMORTAL_OBSIDIAN_BOOTS = ITEMS.register("immortal_obsidian_boots",
            () -> new IMArmorItem(ArmorMaterialsMod.IMMORTAL_OBSIDIAN, ArmorItem.Type.BOOTS, new Item.Properties()
            ));
    /**
     * The jetpack receives only properties; no armor material or slot is passed here.
     */
    public static final RegistryObject<Item> IMMORTAL_OBSIDIAN_JETPACK = ITEMS.register("immortal_obsidian_jetpack",
            () -> new IMJetpackItem(new Item.Properties()));

    public static final RegistryObject<Item> OBSIDIAN_HELMET = ITEMS.register("obsidian_helmet", () ->
                    new ArmorItem(ArmorMaterialsMod.OBSIDIAN, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> OBSIDIAN_CHESTPLATE = ITEMS.register("obsidian_chestplate", () ->
                    new ArmorItem(ArmorMaterialsMod.OBSIDIAN, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> OBSIDIAN_LEGGINGS = ITEMS.register("obsidian_leggings", () ->
                    new ArmorItem(ArmorMaterialsMod.OBSIDIAN, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> OBSIDIAN_BOOTS = ITEMS.register("obsidian_boots", () ->
                    new ArmorItem(ArmorMaterialsMod.OBSIDIAN, ArmorItem.Type.BOOTS, new Item.Properties()));

    /**
     * The obsidian diamond hoe gets -6 and 3.0F, giving a speed of 7.0. Its axe adds 2.0F damage
     * at speed 1.0, and its hammer and multitool reuse the figures shared by the other material
     * sets.
     */
    public static final RegistryObject<Item> OBSIDIAN_DIAMOND_SWORD = ITEMS.register("obsidian_diamond_sword",
            () -> new SwordItem(ModTier.OBSIDIAN_DIAMOND, 3, -2.4F, new Item.Properties()));
    public static final RegistryObject<Item> OBSIDIAN_DIAMOND_SHOVEL = ITEMS.register("obsidian_diamond_shovel",
            () -> new ShovelItem(ModTier.OBSIDIAN_DIAMOND, 1.5F, -3.0F, new Item.Properties()));
    public static final RegistryObject<Item> OBSIDIAN_DIAMOND_PICKAXE = ITEMS.register("obsidian_diamond_pickaxe",
            () -> new PickaxeItem(ModTier.OBSIDIAN_DIAMOND, 1, -2.8F, new Item.Properties()));
    public static final RegistryObject<Item> OBSIDIAN_DIAMOND_HOE = ITEMS.register("obsidian_diamond_hoe",
            () -> new HoeItem(ModTier.OBSIDIAN_DIAMOND, -6, 3.0F, new Item.Properties()));
    public static final RegistryObject<Item> OBSIDIAN_DIAMOND_AXE = ITEMS.register("obsidian_diamond_axe",
            () -> new AxeItem(ModTier.OBSIDIAN_DIAMOND, 2.0F, -3.0F, new Item.Properties()));
    public static final RegistryObject<Item> OBSIDIAN_DIAMOND_HAMMER = ITEMS.register("obsidian_diamond_hammer",
            () -> new HammerItem(ModTier.OBSIDIAN_DIAMOND, 4.0F, -3.2F, new Item.Properties()));
    public static final RegistryObject<Item> OBSIDIAN_DIAMOND_MULTITOOL = ITEMS.register("obsidian_diamond_multitool",
            () -> new MultiToolItem(ModTier.OBSIDIAN_DIAMOND, 1.0F, -2.8F, new Item.Properties()));

    /**
     * This set differs from the obsidian diamond set only in the hoe. The hoe gets -7 and 4.0F,
     * giving a speed of 8.0.
     */
    public static final RegistryObject<Item> OBSIDIAN_EMERALD_SWORD = ITEMS.register("obsidian_emerald_sword",
            () -> new SwordItem(ModTier.OBSIDIAN_EMERALD, 3, -2.4F, new Item.Properties()));
    public static final RegistryObject<Item> OBSIDIAN_EMERALD_SHOVEL = ITEMS.register("obsidian_emerald_shovel",
            () -> new ShovelItem(ModTier.OBSIDIAN_EMERALD, 1.5F, -3.0F, new Item.Properties()));
    public static final RegistryObject<Item> OBSIDIAN_EMERALD_PICKAXE = ITEMS.register("obsidian_emerald_pickaxe",
            () -> new PickaxeItem(ModTier.OBSIDIAN_EMERALD, 1, -2.8F, new Item.Properties()));
    public static final RegistryObject<Item> OBSIDIAN_EMERALD_HOE = ITEMS.register("obsidian_emerald_hoe",
            () -> new HoeItem(ModTier.OBSIDIAN_EMERALD, -7, 4.0F, new Item.Properties()));
    public static final RegistryObject<Item> OBSIDIAN_EMERALD_AXE = ITEMS.register("obsidian_emerald_axe",
            () -> new AxeItem(ModTier.OBSIDIAN_EMERALD, 2.0F, -3.0F, new Item.Properties()));
    public static final RegistryObject<Item> OBSIDIAN_EMERALD_HAMMER = ITEMS.register("obsidian_emerald_hammer",
            () -> new HammerItem(ModTier.OBSIDIAN_EMERALD, 4.0F, -3.2F, new Item.Properties()));
    public static final RegistryObject<Item> OBSIDIAN_EMERALD_MULTITOOL = ITEMS.register("obsidian_emerald_multitool",
            () -> new MultiToolItem(ModTier.OBSIDIAN_EMERALD, 1.0F, -2.8F, new Item.Properties()));

    /**
     * The iron axe gets 4.0F damage, where diamond and emerald get 2.0F. The hoe's -4 and 1.0F
     * give a speed of 5.0.
     */
    public static final RegistryObject<Item> OBSIDIAN_IRON_SWORD = ITEMS.register("obsidian_iron_sword",
            () -> new SwordItem(ModTier.OBSIDIAN_IRON, 3, -2.4F, new Item.Properties()));
    public static final RegistryObject<Item> OBSIDIAN_IRON_SHOVEL = ITEMS.register("obsidian_iron_shovel",
            () -> new ShovelItem(ModTier.OBSIDIAN_IRON, 1.5F, -3.0F, new Item.Properties()));
    public static final RegistryObject<Item> OBSIDIAN_IRON_PICKAXE = ITEMS.register("obsidian_iron_pickaxe",
            () -> new PickaxeItem(ModTier.OBSIDIAN_IRON, 1, -2.8F, new Item.Properties()));
    public static final RegistryObject<Item> OBSIDIAN_IRON_HOE = ITEMS.register("obsidian_iron_hoe",
            () -> new HoeItem(ModTier.OBSIDIAN_IRON, -4, 1.0F, new Item.Properties()));
    public static final RegistryObject<Item> OBSIDIAN_IRON_AXE = ITEMS.register("obsidian_iron_axe",
            () -> new AxeItem(ModTier.OBSIDIAN_IRON, 4.0F, -3.0F, new Item.Properties()));
    public static final RegistryObject<Item> OBSIDIAN_IRON_HAMMER = ITEMS.register("obsidian_iron_hammer",
            () -> new HammerItem(ModTier.OBSIDIAN_IRON, 4.0F, -3.2F, new Item.Properties()));
    public static final RegistryObject<Item> OBSIDIAN_IRON_MULTITOOL = ITEMS.register("obsidian_iron_multitool",
            () -> new MultiToolItem(ModTier.OBSIDIAN_IRON, 1.0F, -2.8F, new Item.Properties()));

    /**
     * The gold hoe's speed modifier of -1.0F gives 3.0. It is the only negative hoe speed modifier
     * among the material sets.
     */
    public static final RegistryObject<Item> OBSIDIAN_GOLD_SWORD = ITEMS.register("obsidian_gold_sword",
            () -> new SwordItem(ModTier.OBSIDIAN_GOLD, 3, -2.4F, new Item.Properties()));
    public static final RegistryObject<Item> OBSIDIAN_GOLD_SHOVEL = ITEMS.register("obsidian_gold_shovel",
            () -> new ShovelItem(ModTier.OBSIDIAN_GOLD, 1.5F, -3.0F, new Item.Properties()));
    public static final RegistryObject<Item> OBSIDIAN_GOLD_PICKAXE = ITEMS.register("obsidian_gold_pickaxe",
            () -> new PickaxeItem(ModTier.OBSIDIAN_GOLD, 1, -2.8F, new Item.Properties()));
    public static final RegistryObject<Item> OBSIDIAN_GOLD_HOE = ITEMS.register("obsidian_gold_hoe",
            () -> new HoeItem(ModTier.OBSIDIAN_GOLD, -2, -1.0F, new Item.Properties()));
    public static final RegistryObject<Item> OBSIDIAN_GOLD_AXE = ITEMS.register("obsidian_gold_axe",
            () -> new AxeItem(ModTier.OBSIDIAN_GOLD, 4.0F, -3.0F, new Item.Properties()));
    public static final RegistryObject<Item> OBSIDIAN_GOLD_HAMMER = ITEMS.register("obsidian_gold_hammer",
            () -> new HammerItem(ModTier.OBSIDIAN_GOLD, 4.0F, -3.2F, new Item.Properties()));
    public static final RegistryObject<Item> OBSIDIAN_GOLD_MULTITOOL = ITEMS.register("obsidian_gold_multitool",
            () -> new MultiToolItem(ModTier.OBSIDIAN_GOLD, 1.0F, -2.8F, new Item.Properties()));

    /**
     * Every number in the bismuth set equals the obsidian iron set, so the two sets differ only by
     * tier.
     */
    public static final RegistryObject<Item> BISMUTH_SWORD = ITEMS.register("bismuth_sword",
            () -> new SwordItem(ModTier.BISMUTH, 3, -2.4F, new Item.Properties()));
    public static final RegistryObject<Item> BISMUTH_SHOVEL = ITEMS.register("bismuth_shovel",
            () -> new ShovelItem(ModTier.BISMUTH, 1.5F, -3.0F, new Item.Properties()));
    public static final RegistryObject<Item> BISMUTH_PICKAXE = ITEMS.register("bismuth_pickaxe",
            () -> new PickaxeItem(ModTier.BISMUTH, 1, -2.8F, new Item.Properties()));
    public static final RegistryObject<Item> BISMUTH_HOE = ITEMS.register("bismuth_hoe",
            () -> new HoeItem(ModTier.BISMUTH, -4, 1.0F, new Item.Properties()));
    public static final RegistryObject<Item> BISMUTH_AXE = ITEMS.register("bismuth_axe",
            () -> new AxeItem(ModTier.BISMUTH, 4.0F, -3.0F, new Item.Properties()));
    public static final RegistryObject<Item> BISMUTH_HAMMER = ITEMS.register("bismuth_hammer",
            () -> new HammerItem(ModTier.BISMUTH, 4.0F, -3.2F, new Item.Properties()));
    public static final RegistryObject<Item> BISMUTH_MULTITOOL = ITEMS.register("bismuth_multitool",
            () -> new MultiToolItem(ModTier.BISMUTH, 1.0F, -2.8F, new Item.Properties()));

    /**
     * Ruby has no hammer or multitool; its armor is registered right after the tools. The axe adds
     * 5.0F damage, and the hoe's -3 and 0.0F leave its speed at 4.0.
     */
    public static final RegistryObject<Item> RUBY_SWORD = ITEMS.register("ruby_sword",
            () -> new SwordItem(ModTier.RUBY, 3, -2.4F, new Item.Properties()));
    public static final RegistryObject<Item> RUBY_SHOVEL = ITEMS.register("ruby_shovel",
            () -> new ShovelItem(ModTier.RUBY, 1.5F, -3.0F, new Item.Properties()));
    public static final RegistryObject<Item> RUBY_PICKAXE = ITEMS.register("ruby_pickaxe",
            () -> new PickaxeItem(ModTier.RUBY, 1, -2.8F, new Item.Properties()));
    public static final RegistryObject<Item> RUBY_HOE = ITEMS.register("ruby_hoe",
            () -> new HoeItem(ModTier.RUBY, -3, 0.0F, new Item.Properties()));
    public static final RegistryObject<Item> RUBY_AXE = ITEMS.register("ruby_axe",
            () -> new AxeItem(ModTier.RUBY, 5.0F, -3.0F, new Item.Properties()));
    /**
     * The ruby armor uses the plain vanilla ArmorItem with the RUBY material, one entry per slot.
     */
    public static final RegistryObject<Item> RUBY_HELMET = ITEMS.register("ruby_helmet", () ->
            new ArmorItem(ArmorMaterialsMod.RUBY, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> RUBY_CHESTPLATE = ITEMS.register("ruby_chestplate", () ->
            new ArmorItem(ArmorMaterialsMod.RUBY, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> RUBY_LEGGINGS = ITEMS.register("ruby_leggings", () ->
            new ArmorItem(ArmorMaterialsMod.RUBY, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> RUBY_BOOTS = ITEMS.register("ruby_boots", () ->
            new ArmorItem(ArmorMaterialsMod.RUBY, ArmorItem.Type.BOOTS, new Item.Properties()));

    /**
     * The registry id "energygun" differs from the field name, and worlds and data files use the
     * id. FluxRailGun receives 10000 alongside its properties.
     */
    public static final RegistryObject<Item> ENERGY_GUN = ITEMS.register("energygun",
            () -> new FluxRailGun(new Item.Properties(), 10000));
    public static final RegistryObject<Item> MUNITION = ITEMS.register("munition",
            () -> new MunitionsItem(new Item.Properties()));


    /**
     * The -2 is an int literal widened to float, so the speed modifier is -2.0F and the result is
     * 2.0 attacks per second. The three elemental swords are built with identical arguments and
     * differ only by registry name. The venom sword's id is "venomous_sword".
     */
    public static final RegistryObject<Item> FROST_SWORD = ITEMS.register("frost_sword",
            () -> new SwordItem(ModTier.IMMORTAL_OBSIDIAN_UPGRADED, 3, -2, new Item.Properties()));
    public static final RegistryObject<Item> VENOM_SWORD = ITEMS.register("venomous_sword",
            () -> new SwordItem(ModTier.IMMORTAL_OBSIDIAN_UPGRADED, 3, -2, new Item.Properties()));
    public static final RegistryObject<Item> WITHER_SWORD = ITEMS.register("wither_sword",
            () -> new SwordItem(ModTier.IMMORTAL_OBSIDIAN_UPGRADED, 3, -2, new Item.Properties()));

    /**
     * All six relics pass 1000000 as the second argument. Apart from VestigeAlbedo, they add three
     * ints and a float. For example, ArcaneMatrix passes 2500, 120 and 7.0F, and FolgoreNyxRa
     * passes 10000, 25 and 0.5F.
     */
    public static final RegistryObject<Item> VESTIGE_ALBEDO = ITEMS.register("vestige_albedo",
            () -> new VestigeAlbedo(new Item.Properties(), 1000000));
    public static final RegistryObject<Item> EYE_SEER = ITEMS.register("eye_seer",
            () -> new EyeSeer(new Item.Properties(), 1000000, 8500, 90, 0.5F));
    public static final RegistryObject<Item> MAGIC_MIRROR = ITEMS.register("magic_mirror",
            () -> new MagicMirror(new Item.Properties(), 1000000, 7500, 60, 1.5F));
    public static final RegistryObject<Item> FOLGORE_NYX_RA = ITEMS.register("folgore_nyx_ra",
            () -> new FolgoreNyxRa(new Item.Properties(), 1000000, 10000, 25, 0.5F));
    public static final RegistryObject<Item> ARCANE_MATRIX = ITEMS.register("arcane_matrix",
            () -> new ArcaneMatrix(new Item.Properties(), 1000000, 2500, 120, 7.0F));
    public static final RegistryObject<Item> EQUINOX_AXE = ITEMS.register("equinox_axe",
            () -> new EquinoxAxe(new Item.Properties(), 1000000, 5000, 60, 10.0F));

    public static final RegistryObject<Item> PET_PARCHMENT = ITEMS.register("pet_parchment",
            () -> new PetParchment(new Item.Properties()));


    /**
     * These machine items register without the "_item" suffix their field names carry, so
     * "flux_press" is the id data files refer to.
     */
    public static final RegistryObject<Item> FLUX_EXCHANGE_ITEM = ITEMS.register("flux_exchange",
            () -> new FluxExchangeItem(new Item.Properties()));
    public static final RegistryObject<Item> FLUX_PRESS_ITEM = ITEMS.register("flux_press",
            () -> new FluxPressItem(new Item.Properties()));
    public static final RegistryObject<Item> FLUX_PULVERIZER_ITEM = ITEMS.register("flux_pulverizer",
            () -> new FluxPulverizerItem(new Item.Properties()));


    /**
     * ForgeSpawnEggItem takes the entity type's RegistryObject as a supplier rather than a
     * resolved type, so the egg can be built before entity types are registered. The two hex ints
     * are the egg's base and spot colours in 0xRRGGBB form.
     */
    public static final RegistryObject<Item> MUSHROOM_CUBE_SPAWN_EGG = ITEMS.register("mushroom_cube_spawn_egg", () ->
            new ForgeSpawnEggItem(InitEntityTypes.MUSHROOM_CUBE, 0x782CF2, 0xDBDBB2, new Item.Properties())
    );
    public static final RegistryObject<Item> MAGMA_CRAB_SPAWN_EGG = ITEMS.register("magma_crab_spawn_egg", () ->
            new ForgeSpawnEggItem(InitEntityTypes.MAGMA_CRAB, 0xFF6B00, 0x1A0A0A, new Item.Properties())
    );

    /**
     * Attaches the register to the given bus, which has to be the mod event bus during mod
     * construction. If this is never called, none of the entries above is created, and get() on
     * any field fails.
     */
    public static void register(IEventBus e) {
        ITEMS.register(e);
    }
}
