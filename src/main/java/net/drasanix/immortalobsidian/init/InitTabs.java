/*
 * Registers one creative-mode tab for the "immortalobsidian" namespace through a Forge
 * DeferredRegister and fills it with the mod's items and blocks. IMMORTALOBSIDIAN_TAB stores a
 * supplier that builds the tab. That supplier, and the contents lambda inside it, read InitItems
 * and InitBlocks entries only when they run, not when this class loads. register(IEventBus) must
 * be called with an event bus so CREATIVE_MODE_TABS can create the tab during registration. The
 * contents lambda passes every entry to output in a fixed sequence, grouped under the // headings.
 */
package net.drasanix.immortalobsidian.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state and is never instantiated. Both static fields are initialised when the
 * class first loads, which is before any caller can reach register.
 */
public class InitTabs {
    /**
     * Deferred register keyed to Registries.f_279569_ under the "immortalobsidian" namespace. It
     * only collects the suppliers handed to its register method, and creates their objects once it
     * has been attached to an event bus.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "immortalobsidian");

    /**
     * Registered under the path "immortalobsidian_tab", so the full id joins that path with the
     * namespace above. The builder chain sits inside a supplier, and the icon sits in a further
     * supplier passed to m_257737_, because InitItems.IMMORTAL_OBSIDIAN_INGOT.get() needs that
     * item registered first and would run too early if evaluated at class load. The title comes
     * from Component.m_237115_ with the string "creativetab.immortalobsidian_tab". The value of
     * the final m_257652_() call ends the chain and is what the supplier returns.
     */
    public static final RegistryObject<CreativeModeTab> IMMORTALOBSIDIAN_TAB = CREATIVE_MODE_TABS.register("immortalobsidian_tab",
			() -> CreativeModeTab.builder()
					.m_257737_(() -> new ItemStack(InitItems.IMMORTAL_OBSIDIAN_INGOT.get()))
					.m_257941_(Component.m_237115_("creativetab.immortalobsidian_tab"))
					.m_257501_((parameters, output) -> {
						//Basic Materials
						output.m_246326_(InitItems.RUBY.get());

						// Every m_246326_ call in this lambda passes the object behind a
						// RegistryObject, so every InitItems and InitBlocks field used here must
						// be registered by the time the tab's contents are built. Entries go to
						// output in the order of these calls, so moving a line moves that entry
						// within the tab.
						output.m_246326_(InitItems.OBSIDIAN_FLAKES.get());
						output.m_246326_(InitItems.OBSIDIAN_FLUX_FLAKES.get());
						output.m_246326_(InitItems.OBSIDIAN_DIAMOND.get());
						output.m_246326_(InitItems.OBSIDIAN_EMERALD.get());
						output.m_246326_(InitItems.OBSIDIAN_IRON_INGOT.get());
						output.m_246326_(InitItems.OBSIDIAN_GOLD_INGOT.get());
						output.m_246326_(InitItems.OBSIDIAN_LAPIS.get());

						output.m_246326_(InitItems.WATER_CRYSTAL.get());
						output.m_246326_(InitItems.FLUX_CRYSTAL.get());

						output.m_246326_(InitItems.RAW_BISMUTH.get());
						output.m_246326_(InitItems.BISMUTH.get());

						output.m_246326_(InitItems.BISMUTH_DUST.get());
						output.m_246326_(InitItems.BISMUTH_ROD.get());
						output.m_246326_(InitItems.BISMUTH_PLATE.get());
						output.m_246326_(InitItems.BISMUTH_GEAR.get());

						output.m_246326_(InitItems.BASIC_FLUX_MATRIX.get());

						output.m_246326_(InitItems.RAW_UMBRION_SCARLATITE.get());
						output.m_246326_(InitItems.UMBRION_SCARLATITE.get());

						output.m_246326_(InitItems.UMBRION_SCARLATITE_DUST.get());
						output.m_246326_(InitItems.UMBRION_SCARLATITE_PLATE.get());
						output.m_246326_(InitItems.UMBRION_SCARLATITE_LATTICE.get());

						output.m_246326_(InitItems.ADVANCED_FLUX_MATRIX.get());

						output.m_246326_(InitItems.MALACHITE.get());
						output.m_246326_(InitItems.MALACHITE_LENS.get());

						output.m_246326_(InitItems.FLUX_DIODE.get());

						output.m_246326_(InitItems.BISMUTH_ENGINE.get());

						// IMMORTAL_OBSIDIAN_INGOT is also the item the icon supplier reads.
						// Renaming or removing this InitItems field affects both the icon and this
						// entry.
						output.m_246326_(InitItems.IMMORTAL_OBSIDIAN_INGOT.get());
						output.m_246326_(InitItems.IMMORTAL_OBSIDIAN_PLATE.get());
						output.m_246326_(InitItems.IMMORTAL_OBSIDIAN_SCREW.get());

						output.m_246326_(InitItems.IMMORTAL_FLUX_MATRIX.get());

						output.m_246326_(InitItems.NETHER_STAR_ROD.get());

						output.m_246326_(InitItems.ASH.get());

						output.m_246326_(InitItems.THARATOR_FANG.get());
						output.m_246326_(InitItems.MAGMA_SHELL_FRAGMENT.get());

						output.m_246326_(InitItems.KIPPUNNY.get());
						output.m_246326_(InitItems.COOKED_KIPPUNNY.get());

						output.m_246326_(InitItems.SEED_BLACK_MAIS.get());
						output.m_246326_(InitItems.POP_CORN.get());
						output.m_246326_(InitItems.BLACK_MAIS.get());

						output.m_246326_(InitItems.TUBER.get());

						output.m_246326_(InitItems.MAGMATIC_COCONUT.get());
						output.m_246326_(InitItems.MAGMATIC_COCONUT_BROKEN.get());
						output.m_246326_(InitItems.EMBERDARK_STEW.get());

						output.m_246326_(InitItems.CLOUDBERRY.get());
						output.m_246326_(InitItems.RAINBOW_CLOUDBERRY.get());
						output.m_246326_(InitItems.LYXY.get());
						output.m_246326_(InitItems.MOMO.get());
						output.m_246326_(InitItems.GOLDEN_MOMO.get());

						output.m_246326_(InitItems.OBSIDIAN_BOTTLE.get());
						output.m_246326_(InitItems.CHERRY_JUICE.get());
						output.m_246326_(InitItems.PEACH_JUICE.get());
						output.m_246326_(InitItems.BLUE_PERIOD_JUICE.get());
						output.m_246326_(InitItems.LYXY_JUICE.get());
						output.m_246326_(InitItems.COCKTAIL.get());

						output.m_246326_(InitItems.PLATE_MOLD.get());
						output.m_246326_(InitItems.GEAR_MOLD.get());
						output.m_246326_(InitItems.LATTICE_MOLD.get());
						output.m_246326_(InitItems.LENS_MOLD.get());
						output.m_246326_(InitItems.SCREW_MOLD.get());

						// TRACKED_BOAT is the last entry under Basic Materials. A line added after
						// it lands among the armour and tools that follow.
						output.m_246326_(InitItems.TRACKED_BOAT.get());
						//-----------
						//Tools and Items
						output.m_246326_(InitItems.RUBY_HELMET.get());
						// Each armour set is listed helmet, chestplate, leggings, boots, and the
						// ruby, obsidian and immortal obsidian sets all keep that order.
						output.m_246326_(InitItems.RUBY_CHESTPLATE.get());
						output.m_246326_(InitItems.RUBY_LEGGINGS.get());
						output.m_246326_(InitItems.RUBY_BOOTS.get());

						output.m_246326_(InitItems.OBSIDIAN_HELMET.get());
						output.m_246326_(InitItems.OBSIDIAN_CHESTPLATE.get());
						output.m_246326_(InitItems.OBSIDIAN_LEGGINGS.get());
						output.m_246326_(InitItems.OBSIDIAN_BOOTS.get());

						output.m_246326_(InitItems.IMMORTAL_OBSIDIAN_HELMET.get());
						output.m_246326_(InitItems.IMMORTAL_OBSIDIAN_CHESTPLATE.get());
						output.m_246326_(InitItems.IMMORTAL_OBSIDIAN_LEGGINGS.get());
						output.m_246326_(InitItems.IMMORTAL_OBSIDIAN_BOOTS.get());

						output.m_246326_(InitItems.FLUX_WRENCH.get());
						output.m_246326_(InitItems.FLUX_SCOUTER.get());
						output.m_246326_(InitItems.OBSIDIAN_AND_RUBY.get());
						output.m_246326_(InitItems.OBSIDIAN_SPEAR.get());

						// Each tool tier is listed sword, shovel, pickaxe, hoe, axe. The
						// OBSIDIAN_IRON, OBSIDIAN_GOLD, OBSIDIAN_DIAMOND, OBSIDIAN_EMERALD,
						// BISMUTH and IMMORTAL_OBSIDIAN tiers then add a hammer and a multitool,
						// while the ruby tier stops at the axe with five entries.
						output.m_246326_(InitItems.RUBY_SWORD.get());
						output.m_246326_(InitItems.RUBY_SHOVEL.get());
						output.m_246326_(InitItems.RUBY_PICKAXE.get());
						output.m_246326_(InitItems.RUBY_HOE.get());
						output.m_246326_(InitItems.RUBY_AXE.get());

						output.m_246326_(InitItems.OBSIDIAN_IRON_SWORD.get());
						output.m_246326_(InitItems.OBSIDIAN_IRON_SHOVEL.get());
						output.m_246326_(InitItems.OBSIDIAN_IRON_PICKAXE.get());
						output.m_246326_(InitItems.OBSIDIAN_IRON_HOE.get());
						output.m_246326_(InitItems.OBSIDIAN_IRON_AXE.get());
						output.m_246326_(InitItems.OBSIDIAN_IRON_HAMMER.get());
						output.m_246326_(InitItems.OBSIDIAN_IRON_MULTITOOL.get());

						output.m_246326_(InitItems.OBSIDIAN_GOLD_SWORD.get());
						output.m_246326_(InitItems.OBSIDIAN_GOLD_SHOVEL.get());
						output.m_246326_(InitItems.OBSIDIAN_GOLD_PICKAXE.get());
						output.m_246326_(InitItems.OBSIDIAN_GOLD_HOE.get());
						output.m_246326_(InitItems.OBSIDIAN_GOLD_AXE.get());
						output.m_246326_(InitItems.OBSIDIAN_GOLD_HAMMER.get());
						output.m_246326_(InitItems.OBSIDIAN_GOLD_MULTITOOL.get());

						output.m_246326_(InitItems.OBSIDIAN_DIAMOND_SWORD.get());
						output.m_246326_(InitItems.OBSIDIAN_DIAMOND_SHOVEL.get());
						output.m_246326_(InitItems.OBSIDIAN_DIAMOND_PICKAXE.get());
						output.m_246326_(InitItems.OBSIDIAN_DIAMOND_HOE.get());
						output.m_246326_(InitItems.OBSIDIAN_DIAMOND_AXE.get());
						output.m_246326_(InitItems.OBSIDIAN_DIAMOND_HAMMER.get());
						output.m_246326_(InitItems.OBSIDIAN_DIAMOND_MULTITOOL.get());

						output.m_246326_(InitItems.OBSIDIAN_EMERALD_SWORD.get());
						output.m_246326_(InitItems.OBSIDIAN_EMERALD_SHOVEL.get());
						output.m_246326_(InitItems.OBSIDIAN_EMERALD_PICKAXE.get());
						output.m_246326_(InitItems.OBSIDIAN_EMERALD_HOE.get());
						output.m_246326_(InitItems.OBSIDIAN_EMERALD_AXE.get());
						output.m_246326_(InitItems.OBSIDIAN_EMERALD_HAMMER.get());
						output.m_246326_(InitItems.OBSIDIAN_EMERALD_MULTITOOL.get());

						output.m_246326_(InitItems.BISMUTH_SWORD.get());
						output.m_246326_(InitItems.BISMUTH_SHOVEL.get());
						output.m_246326_(InitItems.BISMUTH_PICKAXE.get());
						output.m_246326_(InitItems.BISMUTH_HOE.get());
						output.m_246326_(InitItems.BISMUTH_AXE.get());
						output.m_246326_(InitItems.BISMUTH_HAMMER.get());
						output.m_246326_(InitItems.BISMUTH_MULTITOOL.get());

						output.m_246326_(InitItems.IMMORTAL_OBSIDIAN_SWORD.get());
						output.m_246326_(InitItems.IMMORTAL_OBSIDIAN_SHOVEL.get());
						output.m_246326_(InitItems.IMMORTAL_OBSIDIAN_PICKAXE.get());
						output.m_246326_(InitItems.IMMORTAL_OBSIDIAN_HOE.get());
						output.m_246326_(InitItems.IMMORTAL_OBSIDIAN_AXE.get());
						output.m_246326_(InitItems.IMMORTAL_OBSIDIAN_HAMMER.get());
						output.m_246326_(InitItems.IMMORTAL_OBSIDIAN_MULTITOOL.get());

						// From here, most items are followed by a second call that passes the same
						// item again, this time as the ItemStack its m_7968_() returns, through
						// m_246342_ instead of m_246326_. Twelve items get this pair: DRILL,
						// CHAINSAW, JETPACK, ENERGY_GUN, SCANNER_FLUX, BATTERY_FLUX,
						// ARCANE_MATRIX, MAGIC_MIRROR, EYE_SEER, EQUINOX_AXE, FOLGORE_NYX_RA and
						// VESTIGE_ALBEDO.
						output.m_246326_(InitItems.IMMORTAL_OBSIDIAN_DRILL.get());
						// The stack comes from calling m_7968_() on the registered Item at the
						// time the lambda runs. Whatever that method returns for this item shapes
						// the second entry, while the first entry passes the Item itself.
						output.m_246342_(InitItems.IMMORTAL_OBSIDIAN_DRILL.get().m_7968_());

						output.m_246326_(InitItems.IMMORTAL_OBSIDIAN_CHAINSAW.get());
						output.m_246342_(InitItems.IMMORTAL_OBSIDIAN_CHAINSAW.get().m_7968_());

						output.m_246326_(InitItems.IMMORTAL_OBSIDIAN_JETPACK.get());
						output.m_246342_(InitItems.IMMORTAL_OBSIDIAN_JETPACK.get().m_7968_());

						output.m_246326_(InitItems.ENERGY_GUN.get());
						output.m_246342_(InitItems.ENERGY_GUN.get().m_7968_());

						output.m_246326_(InitItems.SCANNER_FLUX.get());
						output.m_246342_(InitItems.SCANNER_FLUX.get().m_7968_());
						output.m_246326_(InitItems.BATTERY_FLUX.get());
						output.m_246342_(InitItems.BATTERY_FLUX.get().m_7968_());
						output.m_246326_(InitItems.ARCANE_MATRIX.get());
						output.m_246342_(InitItems.ARCANE_MATRIX.get().m_7968_());
						output.m_246326_(InitItems.MAGIC_MIRROR.get());
						output.m_246342_(InitItems.MAGIC_MIRROR.get().m_7968_());

						// PET_PARCHMENT gets a single m_246326_ call and no ItemStack entry, even
						// though it sits between paired items.
						output.m_246326_(InitItems.PET_PARCHMENT.get());

						output.m_246326_(InitItems.EYE_SEER.get());
						output.m_246342_(InitItems.EYE_SEER.get().m_7968_());

						output.m_246326_(InitItems.EQUINOX_AXE.get());
						output.m_246342_(InitItems.EQUINOX_AXE.get().m_7968_());
						output.m_246326_(InitItems.FOLGORE_NYX_RA.get());
						output.m_246342_(InitItems.FOLGORE_NYX_RA.get().m_7968_());
						output.m_246326_(InitItems.VESTIGE_ALBEDO.get());
						output.m_246342_(InitItems.VESTIGE_ALBEDO.get().m_7968_());
						//-----------
						//Special Items
						output.m_246326_(InitItems.FROST_SWORD.get());
						// The three swords under Special Items each get a single call, with no
						// ItemStack pair.
						output.m_246326_(InitItems.VENOM_SWORD.get());
						output.m_246326_(InitItems.WITHER_SWORD.get());
						//-----------
						//Blocks
						//Basic blocks
						output.m_246326_(InitBlocks.RUBIDIAN.get());
						// From here the lambda passes InitBlocks entries to the same m_246326_
						// method used for items, so block fields and item fields can share one
						// output. Each block's RegistryObject likewise has to be registered when
						// the lambda runs.
						output.m_246326_(InitBlocks.ASH_BLOCK.get());

						//In World Ore Generation
						output.m_246326_(InitBlocks.RUBY_ORE.get());
						// Ore blocks are grouped together; the matching storage blocks follow as
						// separate single entries from RUBY_BLOCK to IMMORTAL_OBSIDIAN_BLOCK.
						output.m_246326_(InitBlocks.OBSIDIAN_ORE.get());
						output.m_246326_(InitBlocks.OBSIDIAN_FLUX_ORE.get());
						output.m_246326_(InitBlocks.BISMUTH_ORE.get());
						output.m_246326_(InitBlocks.FLUX_CRYSTAL_ORE.get());
						output.m_246326_(InitBlocks.MALACHITE_ORE.get());

						output.m_246326_(InitBlocks.RUBY_BLOCK.get());

						output.m_246326_(InitBlocks.BISMUTH_BLOCK.get());

						output.m_246326_(InitBlocks.MALACHITE_BLOCK.get());

						output.m_246326_(InitBlocks.IMMORTAL_OBSIDIAN_BLOCK.get());

						//Sobpothi
						output.m_246326_(InitBlocks.SOBPOTHI.get());
						output.m_246326_(InitBlocks.SOBPOTHI_FARMLAND.get());
						output.m_246326_(InitBlocks.SOBPOTHI_GRASS.get());
						output.m_246326_(InitBlocks.WHITE_PUMPKIN.get());

						output.m_246326_(InitBlocks.VIOLET_MUSHROOM.get());
						output.m_246326_(InitBlocks.VIOLET_MUSHROOM_BLOCK.get());

						//Tree Dark Sakura
						 output.m_246326_(InitBlocks.DARK_SAKURA_SAPLING.get());
						 // The Dark Sakura and Ash Palm sets each list 15 blocks in the same
						 // order: sapling, leaves, log, stripped log, planks, stairs, slab, fence,
						 // fence gate, door, trapdoor, pressure plate, button, wood and stripped
						 // wood. The stripped field names differ in word order between the two
						 // sets, as DARK_STRIPPED_SAKURA_LOG against STRIPPED_ASH_PALM_LOG.
						 output.m_246326_(InitBlocks.DARK_SAKURA_LEAVES.get());
						 output.m_246326_(InitBlocks.DARK_SAKURA_LOG.get());
						 output.m_246326_(InitBlocks.DARK_STRIPPED_SAKURA_LOG.get());
						 output.m_246326_(InitBlocks.DARK_SAKURA_PLANKS.get());
						 output.m_246326_(InitBlocks.DARK_SAKURA_STAIRS.get());
						 output.m_246326_(InitBlocks.DARK_SAKURA_SLAB.get());
						 output.m_246326_(InitBlocks.DARK_SAKURA_FENCE.get());
						 output.m_246326_(InitBlocks.DARK_SAKURA_FENCE_GATE.get());
						 output.m_246326_(InitBlocks.DARK_SAKURA_DOOR.get());
						 output.m_246326_(InitBlocks.DARK_SAKURA_TRAPDOOR.get());
						 output.m_246326_(InitBlocks.DARK_SAKURA_PRESSURE_PLATE.get());
						 output.m_246326_(InitBlocks.DARK_SAKURA_BUTTON.get());
						 output.m_246326_(InitBlocks.DARK_SAKURA_WOOD.get());
						 output.m_246326_(InitBlocks.DARK_STRIPPED_SAKURA_WOOD.get());

						//Trees Ash Palm
						output.m_246326_(InitBlocks.ASH_PALM_SAPLING.get());
						output.m_246326_(InitBlocks.ASH_PALM_LEAVES.get());
						output.m_246326_(InitBlocks.ASH_PALM_LOG.get());
						output.m_246326_(InitBlocks.STRIPPED_ASH_PALM_LOG.get());
						output.m_246326_(InitBlocks.ASH_PALM_PLANKS.get());
						output.m_246326_(InitBlocks.ASH_PALM_STAIRS.get());
						output.m_246326_(InitBlocks.ASH_PALM_SLAB.get());
						output.m_246326_(InitBlocks.ASH_PALM_FENCE.get());
						output.m_246326_(InitBlocks.ASH_PALM_FENCE_GATE.get());
						output.m_246326_(InitBlocks.ASH_PALM_DOOR.get());
						output.m_246326_(InitBlocks.ASH_PALM_TRAPDOOR.get());
						output.m_246326_(InitBlocks.ASH_PALM_PRESSURE_PLATE.get());
						output.m_246326_(InitBlocks.ASH_PALM_BUTTON.get());
						output.m_246326_(InitBlocks.ASH_PALM_WOOD.get());
						output.m_246326_(InitBlocks.STRIPPED_ASH_PALM_WOOD.get());

						output.m_246326_(InitBlocks.BLUE_ROSE_BUSH.get());

						//Obstone
						output.m_246326_(InitBlocks.OBSTONE.get());
						// Plain obstone gets stairs, slab and wall. Polished obstone adds a
						// chiselled form, a button and a pressure plate, and its bricks again get
						// stairs, slab and wall, for 15 obstone entries in all.
						output.m_246326_(InitBlocks.OBSTONE_STAIRS.get());
						output.m_246326_(InitBlocks.OBSTONE_SLAB.get());
						output.m_246326_(InitBlocks.OBSTONE_WALL.get());

						output.m_246326_(InitBlocks.CHISELED_POLISHED_OBSTONE.get());
						output.m_246326_(InitBlocks.POLISHED_OBSTONE.get());
						output.m_246326_(InitBlocks.POLISHED_OBSTONE_STAIRS.get());
						output.m_246326_(InitBlocks.POLISHED_OBSTONE_SLAB.get());
						output.m_246326_(InitBlocks.POLISHED_OBSTONE_WALL.get());
						output.m_246326_(InitBlocks.POLISHED_OBSTONE_BUTTON.get());
						output.m_246326_(InitBlocks.POLISHED_OBSTONE_PRESSURE_PLATE.get());
						output.m_246326_(InitBlocks.POLISHED_OBSTONE_BRICKS.get());
						output.m_246326_(InitBlocks.POLISHED_OBSTONE_BRICKS_STAIRS.get());
						output.m_246326_(InitBlocks.POLISHED_OBSTONE_BRICKS_SLAB.get());
						output.m_246326_(InitBlocks.POLISHED_OBSTONE_BRICKS_WALL.get());

						//Bismuth
						output.m_246326_(InitBlocks.BISMUTH_STAIRS.get());
						// This bismuth set has no base block of its own here, because
						// BISMUTH_BLOCK is already listed earlier with the storage blocks.
						output.m_246326_(InitBlocks.BISMUTH_SLAB.get());
						output.m_246326_(InitBlocks.BISMUTH_FENCE.get());
						output.m_246326_(InitBlocks.BISMUTH_FENCE_GATE.get());
						output.m_246326_(InitBlocks.BISMUTH_WALL.get());
						output.m_246326_(InitBlocks.BISMUTH_DOOR.get());
						output.m_246326_(InitBlocks.BISMUTH_TRAPDOOR.get());
						output.m_246326_(InitBlocks.BISMUTH_PRESSURE_PLATE.get());
						output.m_246326_(InitBlocks.BISMUTH_BUTTON.get());

						//Frames
						output.m_246326_(InitBlocks.BISMUTH_FRAME.get());
						// The three frames follow the same material order as the flux matrices
						// earlier in the list: bismuth, then umbrion scarlatite, then immortal
						// obsidian.
						output.m_246326_(InitBlocks.UMBRION_SCARLATITE_FRAME.get());
						output.m_246326_(InitBlocks.IMMORTAL_OBSIDIAN_FRAME.get());
						//-----------
						//Functional Blocks
						output.m_246326_(InitItems.FLUX_EXCHANGE_ITEM.get());
						// These three come from InitItems, through fields ending in _ITEM, rather
						// than from InitBlocks, so output receives those Item objects directly.
						// The FLUX_* entries that follow come from InitBlocks.
						output.m_246326_(InitItems.FLUX_PRESS_ITEM.get());
						output.m_246326_(InitItems.FLUX_PULVERIZER_ITEM.get());

						output.m_246326_(InitBlocks.FLUX_CONNECTOR.get());
						output.m_246326_(InitBlocks.FLUX_MANIPULATOR.get());
						output.m_246326_(InitBlocks.FLUX_STORAGE.get());
						output.m_246326_(InitBlocks.FLUX_TESLA_COIL.get());
						output.m_246326_(InitBlocks.FLUX_RECEIVER.get());
						output.m_246326_(InitBlocks.FLUX_SPAWNER.get());

						// The two spawn eggs are the last entries. A line added after them but
						// before the closing brace appears at the end of the tab.
						output.m_246326_(InitItems.MUSHROOM_CUBE_SPAWN_EGG.get());
						output.m_246326_(InitItems.MAGMA_CRAB_SPAWN_EGG.get());
						//-----------
					}).m_257652_());


    /**
     * Attaches CREATIVE_MODE_TABS to the IEventBus it is given. Until this has been called and
     * registration has run, IMMORTALOBSIDIAN_TAB has no value, and none of the suppliers above are
     * invoked.
     */
    public static void register(IEventBus e) {
        // Delegates entirely to the deferred register. This method adds no checks of its own, so
        // the caller decides which bus is used and when.
        CREATIVE_MODE_TABS.register(e);
    }
}
