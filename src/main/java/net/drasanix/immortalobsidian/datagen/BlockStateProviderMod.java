/*
 * Generates the block-state files, block models and item models for the mod's blocks during Forge
 * data generation. The base provider calls registerStatesAndModels, which hands each registered
 * block to a helper chosen for its shape: cube, column, cross plant, crop, log, door, trapdoor,
 * stairs, slab, fence, wall, button, pressure plate or bush. Most helpers take a second block
 * whose registry id names the texture under block/, so derived blocks reuse their source block's
 * texture. Model and texture locations are built in the immortalobsidian namespace from each id's
 * m_135815_ value.
 */
package net.drasanix.immortalobsidian.datagen;

import com.google.gson.JsonObject;

import java.util.function.Function;

import net.drasanix.immortalobsidian.block.PressurePlateBlockMod;
import net.drasanix.immortalobsidian.block.emberdark.plant.base.BerryEmberdarkBushBlock;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraftforge.client.model.generators.BlockModelBuilder;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.client.model.generators.CustomLoaderBuilder;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import static net.drasanix.immortalobsidian.init.InitBlocks.*;

/**
 * Helpers call get() and getId() on RegistryObjects, so the blocks must already be registered when
 * this provider runs.
 */
public class BlockStateProviderMod extends BlockStateProvider
{
    /**
     * Namespace for the texture, model and item-model locations built below; it has to match the
     * namespace the blocks and their textures live under.
     */
    private static final String MOD_ID = "immortalobsidian";

    public BlockStateProviderMod(PackOutput output, ExistingFileHelper exFileHelper)
    {
        // The ExistingFileHelper lets the generator confirm that referenced textures and pre-made
        // models are present.
        super(output, MOD_ID, exFileHelper);
    }

    @Override
    protected void registerStatesAndModels()
    {
        // These three blocks keep their pre-made block models; only the state file and an item
        // model that inherits the block model are generated.
        blockStateItem(FLUX_EXCHANGE);
        blockStateItem(FLUX_PRESS);
        blockStateItem(FLUX_PULVERIZER);
        // Also uses a pre-made block model, but its item is drawn as a flat sprite from
        // item/<path> rather than as the block model.
        blockStateWithItem(InitBlocks.FLUX_CONNECTOR);
        blockWithItem(EMBERDARK_PORTAL);

        blockWithItem(RUBIDIAN);
        blockWithItem(RUBY_BLOCK);
        blockWithItem(RUBY_ORE);

        blockWithItem(BISMUTH_BLOCK);
        blockWithItem(BISMUTH_ORE);
        blockWithItem(FLUX_CRYSTAL_ORE);
        blockWithItem(MALACHITE_BLOCK);
        blockWithItem(MALACHITE_ORE);
        blockWithItem(IMMORTAL_OBSIDIAN_BLOCK);
        blockWithItem(OBSIDIAN_ORE);
        blockWithItem(OBSIDIAN_FLUX_ORE);
        blockWithItem(InitBlocks.DARK_SAKURA_LEAVES);
        blockWithItem(InitBlocks.DARK_SAKURA_PLANKS);
        blockWithItem(InitBlocks.ASH_PALM_LEAVES);
        blockWithItem(ASH_PALM_PLANKS);
        blockWithItem(SOBPOTHI);
        blockWithItem(FLUX_STORAGE);
        blockWithItem(BISMUTH_FRAME);
        blockWithItem(UMBRION_SCARLATITE_FRAME);
        blockWithItem(IMMORTAL_OBSIDIAN_FRAME);

        blockWithItem(ASH_BLOCK);

        // The spawner needs separate <path>_side and <path>_top textures.
        blockColumWithItem(FLUX_SPAWNER);

        makeCross(InitBlocks.DARK_SAKURA_SAPLING);
        makeCross(InitBlocks.ASH_PALM_SAPLING);
        makeCross(InitBlocks.VIOLET_MUSHROOM);

        // Unwrapped and cast because makeCornCrop takes a plain Block; if this block is not a
        // CropBlock, the cast in cornStates fails while generating.
        makeCornCrop((Block) InitBlocks.BLACK_MAIS_CROP.get(), "black_mais_stage_");

        makeLog(InitBlocks.DARK_SAKURA_LOG);
        makeLog(InitBlocks.DARK_STRIPPED_SAKURA_LOG);

        // Wood uses the log's texture on every face, so it shows bark on all sides.
        makeAxisBlock(InitBlocks.DARK_SAKURA_WOOD, InitBlocks.DARK_SAKURA_LOG);
        makeAxisBlock(InitBlocks.DARK_STRIPPED_SAKURA_WOOD, InitBlocks.DARK_STRIPPED_SAKURA_LOG);

        makeDoor(InitBlocks.DARK_SAKURA_DOOR);
        // Passing true selects the orientable trapdoor models.
        makeTrapdoor(InitBlocks.DARK_SAKURA_TRAPDOOR, true);
        makeStairs(InitBlocks.DARK_SAKURA_STAIRS, InitBlocks.DARK_SAKURA_PLANKS);
        makeSlab(InitBlocks.DARK_SAKURA_SLAB, InitBlocks.DARK_SAKURA_PLANKS);
        makeFence(InitBlocks.DARK_SAKURA_FENCE, InitBlocks.DARK_SAKURA_PLANKS);
        makeFenceGate(InitBlocks.DARK_SAKURA_FENCE_GATE, InitBlocks.DARK_SAKURA_PLANKS);
        makePressurePlate(InitBlocks.DARK_SAKURA_PRESSURE_PLATE, InitBlocks.DARK_SAKURA_PLANKS);
        makeButton(InitBlocks.DARK_SAKURA_BUTTON, InitBlocks.DARK_SAKURA_PLANKS);

        makeLog(InitBlocks.ASH_PALM_LOG);
        makeLog(InitBlocks.STRIPPED_ASH_PALM_LOG);

        makeAxisBlock(InitBlocks.ASH_PALM_WOOD, InitBlocks.ASH_PALM_LOG);
        makeAxisBlock(InitBlocks.STRIPPED_ASH_PALM_WOOD, InitBlocks.STRIPPED_ASH_PALM_LOG);

        makeDoor(InitBlocks.ASH_PALM_DOOR);
        makeTrapdoor(InitBlocks.ASH_PALM_TRAPDOOR, true);
        makeStairs(InitBlocks.ASH_PALM_STAIRS, ASH_PALM_PLANKS);
        makeSlab(InitBlocks.ASH_PALM_SLAB, ASH_PALM_PLANKS);
        makeFence(InitBlocks.ASH_PALM_FENCE, ASH_PALM_PLANKS);
        makeFenceGate(InitBlocks.ASH_PALM_FENCE_GATE, ASH_PALM_PLANKS);
        makePressurePlate(InitBlocks.ASH_PALM_PRESSURE_PLATE, ASH_PALM_PLANKS);
        makeButton(InitBlocks.ASH_PALM_BUTTON, ASH_PALM_PLANKS);

        blockWithItem(InitBlocks.OBSTONE);
        // Derived blocks use block/<obstone path> as their texture, and the slab's double state
        // uses that path as a model, which blockWithItem on the line above creates.
        makeStairs(InitBlocks.OBSTONE_STAIRS, OBSTONE);
        makeSlab(InitBlocks.OBSTONE_SLAB, OBSTONE);
        makeWall(InitBlocks.OBSTONE_WALL, OBSTONE);
        blockWithItem(InitBlocks.CHISELED_POLISHED_OBSTONE);
        blockWithItem(InitBlocks.POLISHED_OBSTONE);
        makeStairs(InitBlocks.POLISHED_OBSTONE_STAIRS, POLISHED_OBSTONE);
        makeWall(InitBlocks.POLISHED_OBSTONE_WALL, POLISHED_OBSTONE);
        makeSlab(InitBlocks.POLISHED_OBSTONE_SLAB, POLISHED_OBSTONE);
        makeButton(InitBlocks.POLISHED_OBSTONE_BUTTON, POLISHED_OBSTONE);
        makePressurePlate(InitBlocks.POLISHED_OBSTONE_PRESSURE_PLATE, POLISHED_OBSTONE);
        blockWithItem(InitBlocks.POLISHED_OBSTONE_BRICKS);
        makeStairs(InitBlocks.POLISHED_OBSTONE_BRICKS_STAIRS, POLISHED_OBSTONE_BRICKS);
        makeSlab(InitBlocks.POLISHED_OBSTONE_BRICKS_SLAB, POLISHED_OBSTONE_BRICKS);
        makeWall(InitBlocks.POLISHED_OBSTONE_BRICKS_WALL, POLISHED_OBSTONE_BRICKS);

        makeStairs(InitBlocks.BISMUTH_STAIRS, BISMUTH_BLOCK);
        makeSlab(InitBlocks.BISMUTH_SLAB, BISMUTH_BLOCK);
        makeFence(InitBlocks.BISMUTH_FENCE, BISMUTH_BLOCK);
        makeFenceGate(InitBlocks.BISMUTH_FENCE_GATE, BISMUTH_BLOCK);
        makeTrapdoor(InitBlocks.BISMUTH_TRAPDOOR, true);
        makeDoor(InitBlocks.BISMUTH_DOOR);
        makeButton(InitBlocks.BISMUTH_BUTTON, BISMUTH_BLOCK);
        makePressurePlate(InitBlocks.BISMUTH_PRESSURE_PLATE, BISMUTH_BLOCK);
        makeWall(InitBlocks.BISMUTH_WALL, BISMUTH_BLOCK);

        // The grass block's textures are named from SOBPOTHI's id, not from the grass block's own
        // id.
        makeGrass((Block) InitBlocks.SOBPOTHI_GRASS.get(), SOBPOTHI);

        doublePlant((Block) InitBlocks.BLUE_ROSE_BUSH.get());
        // The same prefix serves as model name and texture name, so age 2 gives model
        // cloudberry_bush_stage_2 textured by block/cloudberry_bush_stage_2.
        makeEmberdarkBush((BerryEmberdarkBushBlock) InitBlocks.CLOUDBERRY_BUSH.get(), "cloudberry_bush_stage_", "cloudberry_bush_stage_");
        makeEmberdarkBush((BerryEmberdarkBushBlock) InitBlocks.SWEET_LYXY_BUSH.get(), "sweet_lyxy_bush_stage_", "sweet_lyxy_bush_stage_");
    }

    /**
     * Points every state at an existing model named by the block id, so that model JSON must
     * already be present for generation to succeed.
     */
    private void blockStateItem(RegistryObject<Block> blockRegistryObject)
    {
        getVariantBuilder(blockRegistryObject.get())
                .partialState()
                .setModels(new ConfiguredModel(models().getExistingFile(blockRegistryObject.getId())));

        // The item model's only content is its parent, the block model at
        // immortalobsidian:block/<path>, so the item renders exactly like the block.
        itemModels().withExistingParent(blockRegistryObject.getId().m_135815_(), MOD_ID + ":block/" + blockRegistryObject.getId().m_135815_());
    }

    private void blockStateWithItem(RegistryObject<Block> blockRegistryObject)
    {
        getVariantBuilder(blockRegistryObject.get())
                .partialState()
                .setModels(new ConfiguredModel(models().getExistingFile(blockRegistryObject.getId())));

        // item/generated draws the item as a flat sprite, and its layer0 texture
        // immortalobsidian:item/<path> must exist.
        itemModels().withExistingParent(blockRegistryObject.getId().m_135815_(), new ResourceLocation("item/generated"))
                .texture("layer0", new ResourceLocation(MOD_ID, "item/" + blockRegistryObject.getId().m_135815_()));
    }

    private void blockWithItem(RegistryObject<Block> blockRegistryObject)
    {
        // cubeAll puts the single texture block/<path> on all six faces, and the same model serves
        // every state and the item.
        simpleBlockWithItem(blockRegistryObject.get(), cubeAll(blockRegistryObject.get()));
    }

    private void blockColumWithItem(RegistryObject<Block> block)
    {
        // Side faces use <path>_side and the top and bottom use <path>_top; the cutout render type
        // lets transparent texture pixels show through.
        simpleBlockWithItem(block.get(), models().cubeColumn(block.getId().m_135815_(), new ResourceLocation(MOD_ID, "block/" + block.getId().m_135815_() + "_side"),
                new ResourceLocation(MOD_ID, "block/" + block.getId().m_135815_() + "_top")).renderType("cutout"));
    }

    /**
     * Builds two cutout cross models, <name>_bottom and <name>_top, textured from the block's own
     * texture path with those suffixes.
     */
    public void doublePlant(Block block) {
        ModelFile bottom = models().cross(blockName(block) + "_bottom", new ResourceLocation(blockTexture(block) + "_bottom")).renderType("cutout");
        ModelFile top = models().cross(blockName(block) + "_top", new ResourceLocation(blockTexture(block) + "_top")).renderType("cutout");
        this.getVariantBuilder(block).forAllStates(state -> {
            // A state whose half is LOWER gets the bottom model; any other value gets the top one.
            DoubleBlockHalf half = state.m_61143_(BlockStateProperties.f_61401_);
            return ConfiguredModel.builder().modelFile(half == DoubleBlockHalf.LOWER ? bottom : top).build();
        });
    }
    private String blockName(Block block) {
        // Looks the block up in the Forge block registry rather than using a RegistryObject, so it
        // works on a bare Block.
        return ForgeRegistries.BLOCKS.getKey(block).m_135815_();
    }

//        BUTTON
    public void makeButton(RegistryObject<Block> block, RegistryObject<Block> blockTexture){
        // The button takes its texture from the other block, e.g. DARK_SAKURA_BUTTON is textured
        // with block/<planks path>.
        buttonBlock((ButtonBlock) block.get(), new ResourceLocation(MOD_ID, "block/" + blockTexture.getId().m_135815_()));
        // The item uses a separate <path>_inventory model, built with the same texture as the
        // placed button.
        simpleBlockItem(block.get(), models().buttonInventory(block.getId().m_135815_() + "_inventory", new ResourceLocation(MOD_ID, "block/" + blockTexture.getId().m_135815_())));
    }
//        PRESSURE PLATE
    public void makePressurePlate(RegistryObject<Block> block, RegistryObject<Block> blockTexture){
        // Uses the overload below because the block is the mod's own pressure-plate class; it
        // writes the unpressed and the _down models.
        pressurePlateBlock((PressurePlateBlockMod) block.get(), new ResourceLocation(MOD_ID, "block/" + blockTexture.getId().m_135815_()));
        // The item uses the unpressed plate model, built under the same name and texture as the
        // one the block states use.
        simpleBlockItem(block.get(), models().pressurePlate(block.getId().m_135815_(), new ResourceLocation(MOD_ID, "block/" + blockTexture.getId().m_135815_())));
    }
//        STAIRS
    public void makeStairs(RegistryObject<Block> block, RegistryObject<Block> blockTexture){
        // Generates the straight, inner and outer stair shapes, all with the one source texture.
        stairsBlock((StairBlock) block.get(), new ResourceLocation(MOD_ID, "block/" + blockTexture.getId().m_135815_()));
        // The item points at the straight stairs model, with the source texture on side, bottom
        // and top.
        simpleBlockItem(block.get(), models().stairs(block.getId().m_135815_(),  new ResourceLocation(MOD_ID, "block/" + blockTexture.getId().m_135815_()),
                new ResourceLocation(MOD_ID, "block/" + blockTexture.getId().m_135815_()),new ResourceLocation(MOD_ID, "block/" + blockTexture.getId().m_135815_()) ));
    }
//        SLAB
    public void makeSlab(RegistryObject<Block> block, RegistryObject<Block> blockTexture){
        // The first location is the model for the double-slab state, so the source block must have
        // its own model at block/<path>, as blockWithItem gives the planks, stones and bismuth
        // block.
        slabBlock((SlabBlock) block.get(), new ResourceLocation(MOD_ID, "block/" + blockTexture.getId().m_135815_()), new ResourceLocation(MOD_ID, "block/" + blockTexture.getId().m_135815_()));
        // The item shows the bottom slab model under the block's own name, with one texture for
        // side, bottom and top.
        simpleBlockItem(block.get(), models().slab(block.getId().m_135815_(),  new ResourceLocation(MOD_ID, "block/" + blockTexture.getId().m_135815_()),
                new ResourceLocation(MOD_ID, "block/" + blockTexture.getId().m_135815_()),new ResourceLocation(MOD_ID, "block/" + blockTexture.getId().m_135815_()) ));
    }
//        FENCE
    public void makeFence(RegistryObject<Block> block, RegistryObject<Block> blockTexture){
        fenceBlock((FenceBlock) block.get(), new ResourceLocation(MOD_ID, "block/" + blockTexture.getId().m_135815_()));
        // A fence has no single whole model, so the item uses a separate fenceInventory model.
        simpleBlockItem(block.get(), models().fenceInventory(block.getId().m_135815_(), new ResourceLocation(MOD_ID, "block/" + blockTexture.getId().m_135815_()) ));
    }
//        FENCE GATE
    public void makeFenceGate(RegistryObject<Block> block, RegistryObject<Block> blockTexture){
        fenceGateBlock((FenceGateBlock) block.get(), new ResourceLocation(MOD_ID, "block/" + blockTexture.getId().m_135815_()));
        // The item reuses the closed gate model.
        simpleBlockItem(block.get(), models().fenceGate(block.getId().m_135815_(), new ResourceLocation(MOD_ID, "block/" + blockTexture.getId().m_135815_()) ));
    }
//        WALL
    public void makeWall(RegistryObject<Block> block, RegistryObject<Block> blockTexture){
        wallBlock((WallBlock) block.get(), new ResourceLocation(MOD_ID, "block/" + blockTexture.getId().m_135815_()));
        // As with fences, the item needs a dedicated wallInventory model.
        simpleBlockItem(block.get(), models().wallInventory(block.getId().m_135815_(), new ResourceLocation(MOD_ID, "block/" + blockTexture.getId().m_135815_()) ));
    }
//        DOOR
    public void makeDoor(RegistryObject<Block> block){
        // Textures come from the door's own id with _bottom and _top suffixes, and the model name
        // is the full namespaced key. No item model is generated here.
        doorBlockInternal((DoorBlock) block.get(), key(block.get()).toString(), new ResourceLocation(MOD_ID, "block/" + block.getId().m_135815_() + "_bottom"),
                new ResourceLocation(MOD_ID, "block/" + block.getId().m_135815_() + "_top"));
    }
//        TRAPDOOR
    public void makeTrapdoor(RegistryObject<Block> block, boolean ort) {
        // The item model is a flat trapdoor-bottom model named after the block, textured with the
        // block's own block/<path> texture.
        simpleBlockItem(block.get(), models().trapdoorBottom(block.getId().m_135815_(), new ResourceLocation(MOD_ID, "block/" + block.getId().m_135815_())));
        // The block-state models are named from the key string plus _trapdoor, separate from the
        // item model above.
        makeTrapdoor((TrapDoorBlock) block.get(), key(block.get()).toString(), new ResourceLocation(MOD_ID, "block/" + block.getId().m_135815_()), ort);
    }

        /**
         * Adds the _trapdoor suffix to the base name and leaves model creation to
         * trapdoorBlockInternal.
         */
        public void makeTrapdoor(TrapDoorBlock block, String base, ResourceLocation texture, boolean ort) {
            trapdoorBlockInternal(block, base + "_trapdoor", texture, ort);
        }

    private void makeCross(RegistryObject<Block> block) {

        // One cutout cross model, named after the block and textured by block/<path>.
        ConfiguredModel[] models = crossStates(block.get(), block.getId().m_135815_());
        // The single model is applied to every state. No item model is generated, so saplings and
        // mushrooms need one from elsewhere.
        simpleBlock(block.get(), models);
    }

    /**
     * Uses the block as its own texture source.
     */
    private void makeAxisBlock(RegistryObject<Block> block) {
        makeAxisBlock(block, block);
    }

    private void makeAxisBlock(RegistryObject<Block> block, RegistryObject<Block> textureBlock) {
        // The same texture is passed as side and end, so the ends do not show a ring texture.
        axisBlock((RotatedPillarBlock) block.get(), new ResourceLocation(MOD_ID, "block/" + textureBlock.getId().m_135815_()), new ResourceLocation(MOD_ID, "block/" + textureBlock.getId().m_135815_()));
        // The item copies that look with a cube-column model named after the block, using the
        // texture block's texture for both side and end.
        simpleBlockItem(block.get(), models().cubeColumn(block.getId().m_135815_(), new ResourceLocation(MOD_ID, "block/" + textureBlock.getId().m_135815_()), new ResourceLocation(MOD_ID, "block/" + textureBlock.getId().m_135815_())));
    }
    // LOG
    private void makeLog(RegistryObject<Block> block) {
        // logBlock uses the block's texture for the side and <path>_top for the ends, with the
        // axis property deciding the rotation.
        logBlock((RotatedPillarBlock) block.get());
        // The item builds a vertical column with the same two textures.
        simpleBlockItem(block.get(), models().cubeColumn(block.getId().m_135815_(), new ResourceLocation(MOD_ID, "block/" + block.getId().m_135815_()), new ResourceLocation(MOD_ID, "block/" + block.getId().m_135815_() + "_top")));
    }

    private void makeEmberdarkBush(BerryEmberdarkBushBlock bushBlock, String modelNames, String textureNames) {
        // The age value of each state selects one cross model; two states with the same age get
        // the same model name.
        Function<BlockState, ConfiguredModel[]> function =
                blockState -> berryEmberdarkBushStates(blockState, bushBlock, modelNames, textureNames);
        // forAllStates calls the function once per state of the bush, so each age value gets its
        // own model.
        getVariantBuilder(bushBlock).forAllStates(function);
    }
    private void makeGrass(Block block, RegistryObject<Block> blockRegistryObject) {
        // grassStates returns a one-element array, so models[0] below is the only model.
        ConfiguredModel[] models = grassStates(blockRegistryObject.getId().m_135815_());

        simpleBlock(block, models);
        // The item reuses the block's single model.
        simpleBlockItem(block, models[0].model);
    }

    public void makeCornCrop(Block block, String modelName) {
        // Each state maps to a crop model picked by the block's m_52305_ value for that state.
        Function<BlockState, ConfiguredModel[]> function =
                blockState -> cornStates(blockState, (CropBlock) block, modelName);

        // forAllStates covers every state, so each value of m_52305_ needs its own texture, e.g.
        // block/black_mais_stage_3.
        getVariantBuilder(block).forAllStates(function);
    }

    private ConfiguredModel[] cornStates(BlockState state, CropBlock block, String modelName) {
        ConfiguredModel[] models = new ConfiguredModel[1];
        // The number is appended to both the model name and the texture path, so the two always
        // match, e.g. black_mais_stage_0.
        models[0] = new ConfiguredModel(models().crop((modelName + block.m_52305_(state)), new ResourceLocation(MOD_ID, "block/" + modelName + block.m_52305_(state))).renderType("cutout"));
        return models;
    }

    private ConfiguredModel[] crossStates(Block block, String name) {
        ConfiguredModel[] models = new ConfiguredModel[1];
        // Model and texture share the name: model <name> uses block/<name>, and the cutout render
        // type keeps transparent plant pixels see-through.
        models[0] = new ConfiguredModel(models().cross(name, new ResourceLocation(MOD_ID, "block/" + name)).renderType("cutout"));
        return models;
    }
    private ConfiguredModel[] berryEmberdarkBushStates(BlockState state, BerryEmberdarkBushBlock block, String modelNames, String textureNames) {
        ConfiguredModel[] models = new ConfiguredModel[1];
        // The age value read through getAgeProperty is appended to both prefixes, giving one
        // cutout cross model per growth stage.
        models[0] = new ConfiguredModel(models()
                .cross(modelNames + state.m_61143_(block.getAgeProperty()),
                                new ResourceLocation(MOD_ID, "block/" + textureNames + state.m_61143_(block.getAgeProperty())))
                .renderType("cutout"));
        return models;
    }

    private ConfiguredModel[] grassStates(String name) {
        ConfiguredModel[] models = new ConfiguredModel[1];
        // cubeBottomTop sets the side to <name>_side, the bottom to the plain <name> texture and
        // the top to <name>_top; the model itself is named <name>_grass.
        models[0] = new ConfiguredModel(
                models().cubeBottomTop(name + "_grass",
                        new ResourceLocation(MOD_ID, "block/" + name + "_side"),
                        new ResourceLocation(MOD_ID, "block/" + name),
                        new ResourceLocation(MOD_ID, "block/" + name + "_top")
                        )

        );
        return models;
    }

    private void trapdoorBlockInternal(TrapDoorBlock block, String name, ResourceLocation texture, boolean ort) {
        // ort picks the orientable variants; each of the three models gets the cutout render type.
        ModelFile bottom = ort ? models().trapdoorOrientableBottom(name + "_bottom", texture).renderType("cutout") : models().trapdoorBottom(name + "_bottom", texture).renderType("cutout");
        ModelFile top = ort ? models().trapdoorOrientableTop(name + "_top", texture).renderType("cutout") : models().trapdoorTop(name + "_top", texture).renderType("cutout");
        ModelFile open = ort ? models().trapdoorOrientableOpen(name + "_open", texture).renderType("cutout") : models().trapdoorOpen(name + "_open", texture).renderType("cutout");
        // ort goes to trapdoorBlock as well, so the chosen model style matches how the states are
        // rotated.
        trapdoorBlock(block, bottom, top, open, ort);
    }

    private void doorBlockInternal(DoorBlock block, String name, ResourceLocation bottom, ResourceLocation top) {
        // Each of the eight door models gets both halves' textures plus the cutout render type for
        // windowed doors.
        ModelFile bottomLeft = models().doorBottomLeft(name + "_bottom_left", bottom, top).renderType("cutout");
        ModelFile bottomLeftOpen = models().doorBottomLeftOpen(name + "_bottom_left_open", bottom, top).renderType("cutout");
        ModelFile bottomRight = models().doorBottomRight(name + "_bottom_right", bottom, top).renderType("cutout");
        ModelFile bottomRightOpen = models().doorBottomRightOpen(name + "_bottom_right_open", bottom, top).renderType("cutout");
        ModelFile topLeft = models().doorTopLeft(name + "_top_left", bottom, top).renderType("cutout");
        ModelFile topLeftOpen = models().doorTopLeftOpen(name + "_top_left_open", bottom, top).renderType("cutout");
        ModelFile topRight = models().doorTopRight(name + "_top_right", bottom, top).renderType("cutout");
        ModelFile topRightOpen = models().doorTopRightOpen(name + "_top_right_open", bottom, top).renderType("cutout");
        // doorBlock maps the hinge, half and open states of the door onto these eight models.
        doorBlock(block, bottomLeft, bottomLeftOpen, bottomRight, bottomRightOpen, topLeft, topLeftOpen, topRight, topRightOpen);
    }

    public void pressurePlateBlock(PressurePlateBlockMod block, ResourceLocation texture) {
        // The unpressed model is named after the block and serves both the unpowered state and the
        // item.
        ModelFile inventory = models().pressurePlate(name(block), texture);
        ModelFile down =models().pressurePlateDown(name(block) + "_down", texture);
        // Hands the two models to the overload, which writes the state mapping.
        pressurePlateBlock(block, inventory, down);
    }

    public void pressurePlateBlock(PressurePlateBlockMod block, ModelFile inventory, ModelFile down) {
        // The two partial states cover both POWERED values: powered shows the pressed _down model
        // and unpowered shows the flat model.
        this.getVariantBuilder(block)
                .partialState().with(PressurePlateBlockMod.POWERED, true).addModels(new ConfiguredModel(down))
                .partialState().with(PressurePlateBlockMod.POWERED, false).addModels(new ConfiguredModel(inventory));
    }

        /**
         * Builds a custom model-loader section for a block model and keeps a facade flag from its
         * constructor.
         */
        public static class CableLoaderBuilder extends CustomLoaderBuilder<BlockModelBuilder> {
            private final boolean facade;

            public CableLoaderBuilder(ResourceLocation loader, BlockModelBuilder parent, ExistingFileHelper existingFileHelper, boolean facade)
            {
                super(loader, parent, existingFileHelper);
                this.facade = facade;
            }

            @Override
            public JsonObject toJson(JsonObject json)
            {
                // The JSON returned is just what the base builder writes; nothing further is added
                // here.
                JsonObject obj = super.toJson(json);
                return obj;


            }
        }

    private String name(Block block) {
        // The path part of the registry key, used as the base of model names.
        return key(block).m_135815_();
    }

    private ResourceLocation key(Block block) {
        // Looks the block up in the Forge block registry, so the block must be registered there.
        return ForgeRegistries.BLOCKS.getKey(block);
    }
}
