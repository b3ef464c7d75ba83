/*
 * Declares the mod's blocks as deferred registry entries in the "immortalobsidian" namespace. Most
 * of them also get a BlockItem with the same name. Each static field calls registerBlock or
 * registerOnlyBlock while the class initializes, in the order the fields appear. Those helpers
 * only store the supplier, so no block object exists yet. registerBlock also queues a BlockItem in
 * InitItems.ITEMS that reaches its block through the returned RegistryObject. register attaches
 * BLOCKS to the mod event bus, and Forge then runs every stored supplier during the block registry
 * event.
 */
package net.drasanix.immortalobsidian.init;

import java.util.function.Supplier;

import net.drasanix.immortalobsidian.block.FlammablePillarBlockCustom;
import net.drasanix.immortalobsidian.block.PressurePlateBlockMod;
import net.drasanix.immortalobsidian.block.emberdark.TubeWormsBlock;
import net.drasanix.immortalobsidian.block.emberdark.ground.FallingEmberdarBlock;
import net.drasanix.immortalobsidian.block.emberdark.ground.GroundEmberdarkBlock;
import net.drasanix.immortalobsidian.block.emberdark.ground.SobpothiFarmlandBlock;
import net.drasanix.immortalobsidian.block.emberdark.plant.BlackMaisCropBlock;
import net.drasanix.immortalobsidian.block.emberdark.plant.BlueRoseBushBlock;
import net.drasanix.immortalobsidian.block.emberdark.plant.CloudBerryBushBlock;
import net.drasanix.immortalobsidian.block.emberdark.plant.LyxyBushBlock;
import net.drasanix.immortalobsidian.block.emberdark.plant.SaplingAshPalmBlock;
import net.drasanix.immortalobsidian.block.emberdark.plant.SaplingDarkSakuraBlock;
import net.drasanix.immortalobsidian.block.emberpetal_forest.DarkSakuraLeavesBlock;
import net.drasanix.immortalobsidian.block.flux.connector.FluxConnector;
import net.drasanix.immortalobsidian.block.flux.exchange.FluxExchange;
import net.drasanix.immortalobsidian.block.flux.manipulator.FluxManipulator;
import net.drasanix.immortalobsidian.block.flux.press.FluxPress;
import net.drasanix.immortalobsidian.block.flux.pulverizer.FluxPulverizer;
import net.drasanix.immortalobsidian.block.flux.receiver.FluxReceiver;
import net.drasanix.immortalobsidian.block.flux.spawner.FluxSpawner;
import net.drasanix.immortalobsidian.block.flux.storage.FluxStorage;
import net.drasanix.immortalobsidian.block.flux.teslacoil.FluxTeslaCoil;
import net.drasanix.immortalobsidian.block.machine.MachineComponentBlock;
import net.drasanix.immortalobsidian.block.portal.EmberdarkPortalBlock;
import net.drasanix.immortalobsidian.block.portal.EmberdarkPortalFrameBlock;
import net.drasanix.immortalobsidian.block.type.BlockSetTypeMod;
import net.drasanix.immortalobsidian.block.type.WoodTypeMod;
import net.drasanix.immortalobsidian.dimension.DarkSakuraTreeGrower;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.data.worldgen.features.TreeFeatures;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.CarvedPumpkinBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.HugeMushroomBlock;
import net.minecraft.world.level.block.MushroomBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Static holder of RegistryObject handles. The class is never instantiated. Its state is the
 * BLOCKS register plus the item entries that registerBlock pushes into InitItems.ITEMS.
 */
public class InitBlocks {
    /**
     * Entries added here are only queued. Forge builds them during the block registry event, once
     * register(IEventBus) has hooked this register up. Every name must be unique in BLOCKS,
     * because DeferredRegister rejects a repeated name. Names that go through registerBlock also
     * become item names, so they must be unique among items too.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS,
            "immortalobsidian");

    /* Ember Dark Rubidian Block */
    public static final RegistryObject<Block> RUBIDIAN = registerBlock("rubidian",
            () -> new EmberdarkPortalFrameBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283913_)
                    .m_60999_().m_60913_(50.0f, 1200.0f)
                    .m_60918_(SoundType.f_56742_)));
    /**
     * Built from fresh properties with no further calls, unlike the frame block above it. It still
     * goes through registerBlock, so a BlockItem named emberdark_portal is queued as well.
     */
    public static final RegistryObject<Block> EMBERDARK_PORTAL = registerBlock("emberdark_portal",
            () -> new EmberdarkPortalBlock(BlockBehaviour.Properties.m_284310_()
            ));
    /**
     * A plain Block rather than a custom class. It uses the same property chain as RUBIDIAN,
     * except for the MapColor and SoundType constants.
     */
    public static final RegistryObject<Block> IMMORTAL_OBSIDIAN_BLOCK = registerBlock("immortal_obsidian_block",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283889_)
                    .m_60999_().m_60913_(50.0f, 1200.0f)
                    .m_60918_(SoundType.f_56743_)));


    /* Ores */

    public static final RegistryObject<Block> RUBY_BLOCK = registerBlock("ruby_block",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50330_)
                    .m_60999_().m_60913_(5f, 6f)
                    .m_60918_(SoundType.f_56743_)));

    /**
     * Same property chain as RUBY_BLOCK. Nothing in this class tells the two apart except the
     * registry name.
     */
    public static final RegistryObject<Block> RUBY_ORE = registerBlock("ruby_ore",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50330_)
                    .m_60999_().m_60913_(5f, 6f)
                    .m_60918_(SoundType.f_56743_)));

    /**
     * Starts from the same vanilla block as the ruby entries and applies the same tool, strength
     * and sound calls.
     */
    public static final RegistryObject<Block> BISMUTH_BLOCK = registerBlock("bismuth_block",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50330_)
                    .m_60999_().m_60913_(5f, 6f)
                    .m_60918_(SoundType.f_56743_)));

    /**
     * Identical to BISMUTH_BLOCK apart from the name. The pattern matches RUBY_BLOCK and RUBY_ORE.
     */
    public static final RegistryObject<Block> BISMUTH_ORE = registerBlock("bismuth_ore",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50330_)
                    .m_60999_().m_60913_(5f, 6f)
                    .m_60918_(SoundType.f_56743_)));

    /**
     * Unlike the ruby and bismuth pairs, the malachite block and ore start from two different
     * vanilla blocks, Blocks.f_50721_ here and Blocks.f_50722_ below.
     */
    public static final RegistryObject<Block> MALACHITE_BLOCK = registerBlock("malachite_block",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50721_)
                    .m_60999_().m_60913_(5f, 6f)
                    .m_60918_(SoundType.f_56743_)));

    /**
     * Keeps the same m_60999_, m_60913_(5f, 6f) and sound calls as MALACHITE_BLOCK. Only the
     * source block differs.
     */
    public static final RegistryObject<Block> MALACHITE_ORE = registerBlock("malachite_ore",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50722_)
                    .m_60999_().m_60913_(5f, 6f)
                    .m_60918_(SoundType.f_56743_)));
    /**
     * This chain omits the m_60999_ and m_60918_ calls that the ruby, bismuth and malachite
     * entries use. Apart from the copied block, only m_60913_ is applied.
     */
    public static final RegistryObject<Block> OBSIDIAN_ORE = registerBlock("obsidian_ore",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50089_)
                    .m_60913_(25.0f, 600.0f)));
    /**
     * Same properties as OBSIDIAN_ORE, so only the registry name separates them.
     */
    public static final RegistryObject<Block> OBSIDIAN_FLUX_ORE = registerBlock("obsidian_flux_ore",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50089_)
                    .m_60913_(25.0f, 600.0f)));
    /**
     * A third entry with the OBSIDIAN_ORE settings. Any change meant for all three obsidian-based
     * ores has to be made in each chain separately.
     */
    public static final RegistryObject<Block> FLUX_CRYSTAL_ORE = registerBlock("flux_crystal_ore",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50089_)
                    .m_60913_(25.0f, 600.0f)));


    /* Ember Dark Ground Blocks */

    public static final RegistryObject<Block> SOBPOTHI_GRASS = registerBlock("sobpothi_grass",
            () -> new GroundEmberdarkBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50440_)
                    .m_60913_(25.0f, 600.0f),InitPlantTypes.SOBPOTHI, InitPlantTypes.SOBPOTHI_OBSTONE));

    /**
     * Passes the same two plant types as SOBPOTHI_GRASS. The two blocks differ only in the vanilla
     * block they start from. InitPlantTypes is read when the supplier runs, not when this class
     * loads.
     */
    public static final RegistryObject<Block> SOBPOTHI = registerBlock("sobpothi",
            () -> new GroundEmberdarkBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50493_)
                    .m_60913_(25.0f, 600.0f),InitPlantTypes.SOBPOTHI, InitPlantTypes.SOBPOTHI_OBSTONE));

    /**
     * SobpothiFarmlandBlock takes one more plant type than GroundEmberdarkBlock. EMBERDARK_CROP
     * comes first, then the same two types the sobpothi blocks use.
     */
    public static final RegistryObject<Block> SOBPOTHI_FARMLAND = registerBlock("sobpothi_farmland",
            () -> new SobpothiFarmlandBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50093_)
                    .m_60913_(25.0f, 600.0f),InitPlantTypes.EMBERDARK_CROP, InitPlantTypes.SOBPOTHI, InitPlantTypes.SOBPOTHI_OBSTONE));

    /**
     * Has no m_60913_ call, unlike the sobpothi blocks. It shares SOBPOTHI_OBSTONE with them as
     * its second plant type, with OBSTONE as its first.
     */
    public static final RegistryObject<Block> OBSTONE = registerBlock("obstone",
            () -> new GroundEmberdarkBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50730_),InitPlantTypes.OBSTONE, InitPlantTypes.SOBPOTHI_OBSTONE));

    /**
     * The falling ground variant takes a single plant type, ASH, instead of the two that
     * GroundEmberdarkBlock receives.
     */
    public static final RegistryObject<Block> ASH_BLOCK = registerBlock("ash_block",
            () -> new FallingEmberdarBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_49992_),InitPlantTypes.ASH));

    /* Ember Dark Blocks Plants */

    public static final RegistryObject<Block> BLUE_ROSE_BUSH = registerBlock("blue_rose_bush",
            () -> new BlueRoseBushBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283915_)
                    .m_60910_()
                    .m_60966_()
                    .m_60918_(SoundType.f_56740_)
                    .m_222979_(BlockBehaviour.OffsetType.XZ)
                    .m_278166_(PushReaction.DESTROY)));

    /**
     * The m_60953_ lambda ignores its state and returns 5 for every state. The always method
     * reference is accepted where a predicate over state, level and position is needed.
     * TreeFeatures.f_195121_ goes to MushroomBlock as its second constructor argument.
     */
    public static final RegistryObject<Block> VIOLET_MUSHROOM = registerBlock("violet_mushroom",
            () -> new MushroomBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283889_)
                    .m_60910_()
                    .m_60977_()
                    .m_60966_()
                    .m_60918_(SoundType.f_56740_)
                    .m_60953_(state -> 5)
                    .m_60982_(InitBlocks::always)
                    .m_278166_(PushReaction.DESTROY), TreeFeatures.f_195121_));

    /**
     * A HugeMushroomBlock that starts from Blocks.f_50180_ with no further property calls.
     */
    public static final RegistryObject<Block> VIOLET_MUSHROOM_BLOCK = registerBlock("violet_mushroom_block",
            () -> new HugeMushroomBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50180_)));

    /**
     * Starts from empty properties with a single m_60955_ call. None of the plant settings applied
     * to BLUE_ROSE_BUSH are set here.
     */
    public static final RegistryObject<Block> TUBE_WORMS = registerBlock("tube_worms",
            () -> new TubeWormsBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60955_()));

    /**
     * Both bushes start from the same vanilla block, Blocks.f_50685_. They differ only in their
     * block class, CloudBerryBushBlock versus LyxyBushBlock.
     */
    public static final RegistryObject<Block> CLOUDBERRY_BUSH = registerBlock("cloudberry_bush",
            () -> new CloudBerryBushBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50685_)));

    public static final RegistryObject<Block> SWEET_LYXY_BUSH = registerBlock("sweet_lyxy_bush",
            () -> new LyxyBushBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50685_)));

    /* Emberpetal Forest Blocks */

    public static final RegistryObject<Block> DARK_SAKURA_LEAVES = registerBlock("dark_sakura_leaves",
            () -> new DarkSakuraLeavesBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50050_)));

    /**
     * Each run of this supplier creates its own DarkSakuraTreeGrower, so the grower object is not
     * shared with ASH_PALM_SAPLING even though it is the same class.
     */
    public static final RegistryObject<Block> DARK_SAKURA_SAPLING = registerBlock("dark_sakura_sapling",
            () -> new SaplingDarkSakuraBlock(
                    new DarkSakuraTreeGrower(), BlockBehaviour.Properties.m_60926_(Blocks.f_50746_)));

    /**
     * An anonymous subclass exists only to override Forge's isFlammable hook. Returning false for
     * every state, position and face means fire logic that asks this hook never treats the planks
     * as flammable.
     */
    public static final RegistryObject<Block> DARK_SAKURA_PLANKS = registerBlock("dark_sakura_planks",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_)) {
                @Override
                public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
                    return false;
                }
            });

    /**
     * The state supplier defers DARK_SAKURA_PLANKS.get() until StairBlock asks for its base state.
     * Calling get() at construction would require the planks entry to be filled already, and
     * RegistryObject.get throws on an entry that is not yet registered.
     */
    public static final RegistryObject<Block> DARK_SAKURA_STAIRS = registerBlock("dark_sakura_stairs",
            () -> new StairBlock(() -> InitBlocks.DARK_SAKURA_PLANKS.get().m_49966_(), BlockBehaviour.Properties.m_60926_(Blocks.f_50705_)) {
                @Override
                public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
                    return false;
                }
            });

    /**
     * The slab takes only properties, so its one change from SlabBlock is the same non-flammable
     * override as the planks.
     */
    public static final RegistryObject<Block> DARK_SAKURA_SLAB = registerBlock("dark_sakura_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_)) {
                @Override
                public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
                    return false;
                }
            });

    /**
     * Same pattern as the planks: a FenceBlock whose only change is isFlammable returning false
     * for any face.
     */
    public static final RegistryObject<Block> DARK_SAKURA_FENCE = registerBlock("dark_sakura_fence",
            () -> new FenceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_))  {
                @Override
                public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
                    return false;
                }
            });

    /**
     * FenceGateBlock takes a wood type, and WoodTypeMod.DARK_SAKURA supplies it. The other dark
     * sakura parts that need a type use BlockSetTypeMod instead.
     */
    public static final RegistryObject<Block> DARK_SAKURA_FENCE_GATE = registerBlock("dark_sakura_fence_gate",
            () -> new FenceGateBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_), WoodTypeMod.DARK_SAKURA) {
                @Override
                public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
                    return false;
                }
            });

    /**
     * The door and trapdoor start from Blocks.f_50488_ rather than the planks' source block, and
     * take BlockSetTypeMod.DARK_SAKURA as their block set type.
     */
    public static final RegistryObject<Block> DARK_SAKURA_DOOR = registerBlock("dark_sakura_door",
            () -> new DoorBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50488_), BlockSetTypeMod.DARK_SAKURA) {
                @Override
                public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
                    return false;
                }
            });

    /**
     * Same source block and block set type as DARK_SAKURA_DOOR, again with flammability forced
     * off.
     */
    public static final RegistryObject<Block> DARK_SAKURA_TRAPDOOR = registerBlock("dark_sakura_trapdoor",
            () -> new TrapDoorBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50488_), BlockSetTypeMod.DARK_SAKURA) {
                @Override
                public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
                    return false;
                }
            });

    /**
     * 30 is the number of ticks the button stays pressed, which is 1.5 seconds at 20 ticks per
     * second. true lets arrows press it. POLISHED_OBSTONE_BUTTON uses 20 ticks and BISMUTH_BUTTON
     * uses 10.
     */
    public static final RegistryObject<Block> DARK_SAKURA_BUTTON = registerBlock("dark_sakura_button",
            () -> new ButtonBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50309_), BlockSetTypeMod.DARK_SAKURA, 30, true) {
                @Override
                public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
                    return false;
                }
            });

    /**
     * PressurePlateBlockMod takes the sensitivity first, then the properties, then the block set
     * type. This order differs from the vanilla-style button above it.
     */
    public static final RegistryObject<Block> DARK_SAKURA_PRESSURE_PLATE = registerBlock("dark_sakura_pressure_plate",
            () -> new PressurePlateBlockMod(PressurePlateBlockMod.Sensitivity.PLAYERS, BlockBehaviour.Properties.m_60926_(Blocks.f_50309_), BlockSetTypeMod.DARK_SAKURA) {
                @Override
                public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
                    return false;
                }
            });

    /**
     * FlammablePillarBlockCustom is subclassed again just to return false from isFlammable. The
     * override here decides that hook's answer, whatever the base class would return.
     */
    public static final RegistryObject<Block> DARK_SAKURA_LOG = registerBlock("dark_sakura_log",
            () -> new FlammablePillarBlockCustom(BlockBehaviour.Properties.m_60926_(Blocks.f_49999_)) {
                @Override
                public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
                    return false;
                }
            });

    /**
     * The field name puts DARK before STRIPPED, while the registry name begins with stripped_.
     * Java code has to use the field name, and anything keyed by registry name has to use the
     * string.
     */
    public static final RegistryObject<Block> DARK_STRIPPED_SAKURA_LOG = registerBlock("stripped_dark_sakura_log",
            () -> new FlammablePillarBlockCustom(BlockBehaviour.Properties.m_60926_(Blocks.f_50010_)) {
                @Override
                public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
                    return false;
                }
            });

    /**
     * The wood variant starts from Blocks.f_50011_, unlike the two logs, and carries the same
     * false isFlammable override.
     */
    public static final RegistryObject<Block> DARK_SAKURA_WOOD = registerBlock("dark_sakura_wood",
            () -> new FlammablePillarBlockCustom(BlockBehaviour.Properties.m_60926_(Blocks.f_50011_)) {
                @Override
                public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
                    return false;
                }
            });

    /**
     * Same naming split as DARK_STRIPPED_SAKURA_LOG: the field starts with DARK, the registry name
     * with stripped_.
     */
    public static final RegistryObject<Block> DARK_STRIPPED_SAKURA_WOOD = registerBlock("stripped_dark_sakura_wood",
            () -> new FlammablePillarBlockCustom(BlockBehaviour.Properties.m_60926_(Blocks.f_50044_)) {
                @Override
                public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
                    return false;
                }
            });

    /* Ash Palm Blocks */

    public static final RegistryObject<Block> ASH_PALM_LEAVES = registerBlock("ash_palm_leaves",
            () -> new DarkSakuraLeavesBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50050_)));

    /**
     * Uses its own SaplingAshPalmBlock class but is handed a DarkSakuraTreeGrower, the same grower
     * class as DARK_SAKURA_SAPLING.
     */
    public static final RegistryObject<Block> ASH_PALM_SAPLING = registerBlock("ash_palm_sapling",
            () -> new SaplingAshPalmBlock(
                    new DarkSakuraTreeGrower(), BlockBehaviour.Properties.m_60926_(Blocks.f_50746_)));

    /**
     * Mirrors DARK_SAKURA_PLANKS: same source block and the same anonymous override that reports
     * the block as non-flammable.
     */
    public static final RegistryObject<Block> ASH_PALM_PLANKS = registerBlock("ash_palm_planks",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_)) {
                @Override
                public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
                    return false;
                }
            });

    /**
     * The stair base state comes lazily from ASH_PALM_PLANKS, for the same reason as the dark
     * sakura stairs. That entry must stay registered under BLOCKS for this lookup to succeed.
     */
    public static final RegistryObject<Block> ASH_PALM_STAIRS = registerBlock("ash_palm_stairs",
            () -> new StairBlock(() -> InitBlocks.ASH_PALM_PLANKS.get().m_49966_(), BlockBehaviour.Properties.m_60926_(Blocks.f_50705_)) {
                @Override
                public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
                    return false;
                }
            });

    /**
     * Identical in shape to DARK_SAKURA_SLAB. Only the name ties it to the ash palm set.
     */
    public static final RegistryObject<Block> ASH_PALM_SLAB = registerBlock("ash_palm_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_)) {
                @Override
                public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
                    return false;
                }
            });

    public static final RegistryObject<Block> ASH_PALM_FENCE = registerBlock("ash_palm_fence",
            () -> new FenceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_))  {
                @Override
                public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
                    return false;
                }
            });

    /**
     * WoodTypeMod.ASH_PALM is passed as the wood type, matching how the dark sakura gate is built.
     */
    public static final RegistryObject<Block> ASH_PALM_FENCE_GATE = registerBlock("ash_palm_fence_gate",
            () -> new FenceGateBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_), WoodTypeMod.ASH_PALM) {
                @Override
                public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
                    return false;
                }
            });

    /**
     * Uses BlockSetTypeMod.ASH_PALM and starts from Blocks.f_50488_, the same as the dark sakura
     * door.
     */
    public static final RegistryObject<Block> ASH_PALM_DOOR = registerBlock("ash_palm_door",
            () -> new DoorBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50488_), BlockSetTypeMod.ASH_PALM) {
                @Override
                public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
                    return false;
                }
            });

    public static final RegistryObject<Block> ASH_PALM_TRAPDOOR = registerBlock("ash_palm_trapdoor",
            () -> new TrapDoorBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50488_), BlockSetTypeMod.ASH_PALM) {
                @Override
                public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
                    return false;
                }
            });

    /**
     * Stays pressed for 30 ticks, 1.5 seconds, and can be pressed by arrows, the same as
     * DARK_SAKURA_BUTTON.
     */
    public static final RegistryObject<Block> ASH_PALM_BUTTON = registerBlock("ash_palm_button",
            () -> new ButtonBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50309_), BlockSetTypeMod.ASH_PALM, 30, true) {
                @Override
                public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
                    return false;
                }
            });

    /**
     * Only players trigger this plate, given PressurePlateBlockMod.Sensitivity.PLAYERS, the same
     * as every other pressure plate registered in this class.
     */
    public static final RegistryObject<Block> ASH_PALM_PRESSURE_PLATE = registerBlock("ash_palm_pressure_plate",
            () -> new PressurePlateBlockMod(PressurePlateBlockMod.Sensitivity.PLAYERS, BlockBehaviour.Properties.m_60926_(Blocks.f_50309_), BlockSetTypeMod.ASH_PALM) {
                @Override
                public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
                    return false;
                }
            });

    /**
     * Same non-flammable pillar pattern as DARK_SAKURA_LOG, starting from Blocks.f_49999_.
     */
    public static final RegistryObject<Block> ASH_PALM_LOG = registerBlock("ash_palm_log",
            () -> new FlammablePillarBlockCustom(BlockBehaviour.Properties.m_60926_(Blocks.f_49999_)) {
                @Override
                public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
                    return false;
                }
            });

    /**
     * Unlike the dark sakura counterpart, this field name and the registry name both start with
     * STRIPPED and stripped_.
     */
    public static final RegistryObject<Block> STRIPPED_ASH_PALM_LOG = registerBlock("stripped_ash_palm_log",
            () -> new FlammablePillarBlockCustom(BlockBehaviour.Properties.m_60926_(Blocks.f_50010_)) {

                @Override
                public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
                    return false;
                }
            });

    /**
     * Starts from Blocks.f_50011_, like DARK_SAKURA_WOOD, with isFlammable returning false.
     */
    public static final RegistryObject<Block> ASH_PALM_WOOD = registerBlock("ash_palm_wood",
            () -> new FlammablePillarBlockCustom(BlockBehaviour.Properties.m_60926_(Blocks.f_50011_))  {
                @Override
                public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
                    return false;
                }
            });

    /**
     * Last entry of the ash palm wood set. It follows the same stripped_ naming as
     * STRIPPED_ASH_PALM_LOG.
     */
    public static final RegistryObject<Block> STRIPPED_ASH_PALM_WOOD = registerBlock("stripped_ash_palm_wood",
            () -> new FlammablePillarBlockCustom(BlockBehaviour.Properties.m_60926_(Blocks.f_50044_)) {
                @Override
                public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
                    return false;
                }
            });

    /* Ember Dark Crops */

    public static final RegistryObject<Block> BLACK_MAIS_CROP = registerBlock("black_mais_crop",
            () -> new BlackMaisCropBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_)));

    /* Obstone Blocks */

    public static final RegistryObject<Block> OBSTONE_STAIRS = registerBlock("obstone_stairs",
            () -> new StairBlock(() -> InitBlocks.OBSTONE.get().m_49966_(),BlockBehaviour.Properties.m_60926_(Blocks.f_50730_)));

    /**
     * The obstone building blocks have no isFlammable override, unlike the wood sets. They behave
     * as their base classes do for that hook.
     */
    public static final RegistryObject<Block> OBSTONE_SLAB = registerBlock("obstone_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50730_)));

    /**
     * Walls start from Blocks.f_50732_, while the other obstone shapes use Blocks.f_50730_.
     */
    public static final RegistryObject<Block> OBSTONE_WALL = registerBlock("obstone_wall",
            () -> new WallBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50732_)));

    /**
     * A plain block with no stair, slab or wall variants derived from it in this class.
     */
    public static final RegistryObject<Block> CHISELED_POLISHED_OBSTONE = registerBlock("chiseled_polished_obstone",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50730_)));

    /**
     * POLISHED_OBSTONE_STAIRS takes its base state from this block, so renaming or removing it
     * breaks that supplier.
     */
    public static final RegistryObject<Block> POLISHED_OBSTONE = registerBlock("polished_obstone",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50730_)));

    /**
     * Base state comes lazily from POLISHED_OBSTONE, not from OBSTONE as OBSTONE_STAIRS does.
     */
    public static final RegistryObject<Block> POLISHED_OBSTONE_STAIRS = registerBlock("polished_obstone_stairs",
            () -> new StairBlock(() -> InitBlocks.POLISHED_OBSTONE.get().m_49966_(),BlockBehaviour.Properties.m_60926_(Blocks.f_50730_)));

    /**
     * Starts from the same Blocks.f_50730_ source as every other obstone slab.
     */
    public static final RegistryObject<Block> POLISHED_OBSTONE_SLAB = registerBlock("polished_obstone_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50730_)));

    /**
     * Like OBSTONE_WALL, this wall starts from Blocks.f_50732_.
     */
    public static final RegistryObject<Block> POLISHED_OBSTONE_WALL = registerBlock("polished_obstone_wall",
            () -> new WallBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50732_)));

    /**
     * 20 ticks pressed, one second at 20 ticks per second, with arrows allowed. Its type is
     * BlockSetTypeMod.POLISHED_OBSTONE and it starts from Blocks.f_50710_.
     */
    public static final RegistryObject<Block> POLISHED_OBSTONE_BUTTON = registerBlock("polished_obstone_button",
            () -> new ButtonBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50710_),BlockSetTypeMod.POLISHED_OBSTONE, 20, true));

    /**
     * A player-only plate starting from Blocks.f_50709_ and sharing the POLISHED_OBSTONE block set
     * type with the button above.
     */
    public static final RegistryObject<Block> POLISHED_OBSTONE_PRESSURE_PLATE = registerBlock("polished_obstone_pressure_plate",
            () -> new PressurePlateBlockMod(PressurePlateBlockMod.Sensitivity.PLAYERS, BlockBehaviour.Properties.m_60926_(Blocks.f_50709_), BlockSetTypeMod.POLISHED_OBSTONE));

    /**
     * POLISHED_OBSTONE_BRICKS_STAIRS depends on this entry for its base state.
     */
    public static final RegistryObject<Block> POLISHED_OBSTONE_BRICKS = registerBlock("polished_obstone_bricks",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50730_)));

    /**
     * Base state supplied lazily from POLISHED_OBSTONE_BRICKS once that entry is registered.
     */
    public static final RegistryObject<Block> POLISHED_OBSTONE_BRICKS_STAIRS = registerBlock("polished_obstone_bricks_stairs",
            () -> new StairBlock(() -> InitBlocks.POLISHED_OBSTONE_BRICKS.get().m_49966_(),BlockBehaviour.Properties.m_60926_(Blocks.f_50730_)));

    /**
     * Same source block as the other obstone slabs. Only the name places it in the bricks set.
     */
    public static final RegistryObject<Block> POLISHED_OBSTONE_BRICKS_SLAB = registerBlock("polished_obstone_bricks_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50730_)));

    /**
     * Bricks wall, starting from Blocks.f_50732_ like the other obstone walls.
     */
    public static final RegistryObject<Block> POLISHED_OBSTONE_BRICKS_WALL = registerBlock("polished_obstone_bricks_wall",
            () -> new WallBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50732_)));

    /* Obstone Bismuth Blocks */

    public static final RegistryObject<Block> BISMUTH_STAIRS = registerBlock("bismuth_stairs",
            () -> new StairBlock(() -> InitBlocks.BISMUTH_BLOCK.get().m_49966_(),BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)));

    /**
     * The bismuth shapes start from Blocks.f_50075_, not from the source block BISMUTH_BLOCK
     * itself uses, and have no flammability override.
     */
    public static final RegistryObject<Block> BISMUTH_SLAB = registerBlock("bismuth_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)));

    /**
     * A fence with no anonymous subclass, so it keeps FenceBlock's default answer for isFlammable.
     */
    public static final RegistryObject<Block> BISMUTH_FENCE = registerBlock("bismuth_fence",
            () -> new FenceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)));

    /**
     * FenceGateBlock needs a wood type, so bismuth gets a WoodTypeMod entry even though the door,
     * trapdoor, button and plate use BlockSetTypeMod.BISMUTH.
     */
    public static final RegistryObject<Block> BISMUTH_FENCE_GATE = registerBlock("bismuth_fence_gate",
            () -> new FenceGateBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_), WoodTypeMod.BISMUTH));

    /**
     * The door starts from Blocks.f_50166_ and the trapdoor below from Blocks.f_50376_, unlike the
     * wooden sets, which share one source block for both.
     */
    public static final RegistryObject<Block> BISMUTH_DOOR = registerBlock("bismuth_door",
            () -> new DoorBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50166_), BlockSetTypeMod.BISMUTH));

    /**
     * Shares BlockSetTypeMod.BISMUTH with the door above.
     */
    public static final RegistryObject<Block> BISMUTH_TRAPDOOR = registerBlock("bismuth_trapdoor",
            () -> new TrapDoorBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50376_), BlockSetTypeMod.BISMUTH));

    /**
     * Stays pressed for only 10 ticks, half a second, the shortest press among the buttons here.
     * Arrows can still press it.
     */
    public static final RegistryObject<Block> BISMUTH_BUTTON = registerBlock("bismuth_button",
            () -> new ButtonBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_), BlockSetTypeMod.BISMUTH, 10, true));

    /**
     * Starts from Blocks.f_50326_ and, like the other plates, reacts only to players.
     */
    public static final RegistryObject<Block> BISMUTH_PRESSURE_PLATE = registerBlock("bismuth_pressure_plate",
            () -> new PressurePlateBlockMod(PressurePlateBlockMod.Sensitivity.PLAYERS, BlockBehaviour.Properties.m_60926_(Blocks.f_50326_), BlockSetTypeMod.BISMUTH));

    /**
     * Unlike the obstone walls, this wall starts from the same Blocks.f_50075_ source as the other
     * bismuth shapes.
     */
    public static final RegistryObject<Block> BISMUTH_WALL = registerBlock("bismuth_wall",
            () -> new WallBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)));

    /**
     * Registered as a CarvedPumpkinBlock under the name white_pumpkin, starting from
     * Blocks.f_50133_.
     */
    public static final RegistryObject<Block> WHITE_PUMPKIN = registerBlock("white_pumpkin",
            () -> new CarvedPumpkinBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50133_)));

    /* Machine blocks */
    public static final RegistryObject<Block> BISMUTH_FRAME = registerBlock("bismuth_frame",
            () -> new MachineComponentBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50721_)));
    /**
     * All three frames are MachineComponentBlock instances built from identical properties, so
     * only the registry name separates them.
     */
    public static final RegistryObject<Block> UMBRION_SCARLATITE_FRAME = registerBlock("umbrion_scarlatite_frame",
            () -> new MachineComponentBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50721_)));
    /**
     * Same class and properties as the two frames above.
     */
    public static final RegistryObject<Block> IMMORTAL_OBSIDIAN_FRAME = registerBlock("immortal_obsidian_frame",
            () -> new MachineComponentBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50721_)));



    /**
     * Goes through registerOnlyBlock, so this class queues no BlockItem named flux_exchange. The
     * same holds for FLUX_PRESS and FLUX_PULVERIZER.
     */
    public static final RegistryObject<Block> FLUX_EXCHANGE = registerOnlyBlock("flux_exchange",
            () -> new FluxExchange(BlockBehaviour.Properties.m_60926_(Blocks.f_50721_)));
    /**
     * Block only, with no item. It starts from the same Blocks.f_50721_ source as the frames.
     */
    public static final RegistryObject<Block> FLUX_PRESS = registerOnlyBlock("flux_press",
            () -> new FluxPress(BlockBehaviour.Properties.m_60926_(Blocks.f_50721_)));
    /**
     * Last of the three machines registered without a paired BlockItem.
     */
    public static final RegistryObject<Block> FLUX_PULVERIZER = registerOnlyBlock("flux_pulverizer",
            () -> new FluxPulverizer(BlockBehaviour.Properties.m_60926_(Blocks.f_50721_)));

    /* Flux Block Machines */
    public static final RegistryObject<Block> FLUX_CONNECTOR = registerBlock("flux_connector",
            () -> new FluxConnector(BlockBehaviour.Properties.m_60926_(Blocks.f_50721_)));
    /**
     * Unlike the three machines above, the flux machines from FLUX_CONNECTOR down use
     * registerBlock and so each get a same-named BlockItem.
     */
    public static final RegistryObject<Block> FLUX_STORAGE = registerBlock("flux_storage",
            () -> new FluxStorage(BlockBehaviour.Properties.m_60926_(Blocks.f_50721_)));
    /**
     * The tesla coil and the machines after it start from Blocks.f_50322_, while the connector and
     * storage use Blocks.f_50721_.
     */
    public static final RegistryObject<Block> FLUX_TESLA_COIL = registerBlock("flux_tesla_coil",
            () -> new FluxTeslaCoil(BlockBehaviour.Properties.m_60926_(Blocks.f_50322_)));
    /**
     * Same source block and registration path as FLUX_TESLA_COIL.
     */
    public static final RegistryObject<Block> FLUX_RECEIVER = registerBlock("flux_receiver",
            () -> new FluxReceiver(BlockBehaviour.Properties.m_60926_(Blocks.f_50322_)));
    /**
     * Registered with a BlockItem like the other flux machines in this group.
     */
    public static final RegistryObject<Block> FLUX_MANIPULATOR = registerBlock("flux_manipulator",
            () -> new FluxManipulator(BlockBehaviour.Properties.m_60926_(Blocks.f_50322_)));
    /**
     * Last flux machine. It uses the same properties as the receiver and manipulator.
     */
    public static final RegistryObject<Block> FLUX_SPAWNER = registerBlock("flux_spawner",
            () -> new FluxSpawner(BlockBehaviour.Properties.m_60926_(Blocks.f_50322_)));


    /**
     * Matches the shape of a state, level and position predicate so it can be used as a method
     * reference in a property chain, as VIOLET_MUSHROOM does. It ignores all three arguments.
     */
    private static boolean always(BlockState state, BlockGetter level, BlockPos pos) {
        return true;
    }

    // Registers the block without a matching block item
    private static <T extends Block>RegistryObject<T> registerOnlyBlock(String name, Supplier<T> block) {
        // Only adds to BLOCKS. The returned handle stays empty until the block registry event has
        // run, so callers must not call get() on it before then.
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        return toReturn;
    }

    /**
     * Pairs each block with a BlockItem under the identical name, so the name must be free in both
     * the block and the item registries.
     */
    private static <T extends Block>RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        // The item is queued after the block so it can be handed the block's RegistryObject. It
        // reads the block only when the item supplier runs, never here.
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    /**
     * The item supplier calls block.get() lazily. Forge fires the block registry before the item
     * registry, so the handle is already filled when the item is built. Each BlockItem gets new
     * default Item.Properties with no further settings.
     */
    private static <T extends Block> RegistryObject<Item> registerBlockItem(String name, RegistryObject<T> block) {
        return InitItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    /**
     * Call this once with the mod event bus during mod construction, before the registry events
     * fire, because DeferredRegister refuses new entries after its event has fired. Touching this
     * class runs the static initializers first, so every field above has queued its entry before
     * the register is attached.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
