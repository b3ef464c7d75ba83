// Stand-in for Forge's BlockStateProvider (host API, not its real code): blockstates plus their block and item models.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockStateProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final BlockModelProvider blockModels;
    private final ItemModelProvider itemModels;
    private final Map<Block, Supplier<JsonObject>> registeredBlocks = new LinkedHashMap<>();

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper helper) {
        this.output = output;
        this.modid = modid;
        this.blockModels = new BlockModelProvider(output, modid, helper) {
            protected void registerModels() {
            }
        };
        this.itemModels = new ItemModelProvider(output, modid, helper) {
            protected void registerModels() {
            }
        };
    }

    protected abstract void registerStatesAndModels();

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        // Only the blockstate map is cleared here, so the block and item model providers keep any
        // models from an earlier run; Forge clears both model providers before registering again.
        registeredBlocks.clear();
        registerStatesAndModels();
        List<CompletableFuture<?>> saves = new ArrayList<>();
        saves.add(blockModels.generateAll(cache));
        saves.add(itemModels.generateAll(cache));
        registeredBlocks.forEach((block, json) -> saves.add(DataProvider.m_253162_(cache, json.get(), output.json(false, "blockstates", key(block)))));
        return CompletableFuture.allOf(saves.toArray(CompletableFuture[]::new));
    }

    @Override
    public String m_6055_() {
        return "Block States: " + modid;
    }

    public BlockModelProvider models() {
        return blockModels;
    }

    public ItemModelProvider itemModels() {
        return itemModels;
    }

    private static ResourceLocation key(Block block) {
        return ForgeRegistries.BLOCKS.getKey(block);
    }

    private static String name(Block block) {
        return key(block).m_135815_();
    }

    public ResourceLocation blockTexture(Block block) {
        ResourceLocation id = key(block);
        return new ResourceLocation(id.m_135827_(), "block/" + id.m_135815_());
    }

    private static ResourceLocation extend(ResourceLocation rl, String suffix) {
        return new ResourceLocation(rl.m_135827_(), rl.m_135815_() + suffix);
    }

    /** Stand-in: a state's property value by name ("" if absent). */
    private static String v(BlockState state, String property) {
        for (var e : state.values().entrySet()) {
            if (e.getKey().m_61708_().equals(property)) return VariantBlockStateBuilder.name(e.getKey(), e.getValue());
        }
        return "";
    }

    /** Direction.toYRot for a horizontal direction's name. */
    private static int yRot(String dir) {
        return switch (dir) {
            case "west" -> 90;
            case "north" -> 180;
            case "east" -> 270;
            default -> 0;
        };
    }

    /**
     * Each call makes a fresh builder and replaces any earlier one for the block, so a second call
     * drops the states set by the first; Forge instead returns the block's existing variant
     * builder.
     */
    public VariantBlockStateBuilder getVariantBuilder(Block block) {
        VariantBlockStateBuilder builder = new VariantBlockStateBuilder(block);
        registeredBlocks.put(block, builder::toJson);
        return builder;
    }

    public ModelFile cubeAll(Block block) {
        return models().cubeAll(name(block), blockTexture(block));
    }

    public void simpleBlock(Block block, ConfiguredModel... models) {
        getVariantBuilder(block).partialState().setModels(models);
    }

    public void simpleBlockItem(Block block, ModelFile model) {
        itemModels().getBuilder(name(block)).parent(model);
    }

    public void simpleBlockWithItem(Block block, ModelFile model) {
        simpleBlock(block, new ConfiguredModel(model));
        simpleBlockItem(block, model);
    }

    public void logBlock(RotatedPillarBlock block) {
        axisBlock(block, blockTexture(block), extend(blockTexture(block), "_top"));
    }

    public void axisBlock(RotatedPillarBlock block, ResourceLocation side, ResourceLocation end) {
        ModelFile vertical = models().cubeColumn(name(block), side, end);
        ModelFile horizontal = models().cubeColumnHorizontal(name(block) + "_horizontal", side, end);
        getVariantBuilder(block).forAllStates(s -> switch (v(s, "axis")) {
            case "x" -> new ConfiguredModel[]{new ConfiguredModel(horizontal, 90, 90, false)};
            case "z" -> new ConfiguredModel[]{new ConfiguredModel(horizontal, 90, 0, false)};
            default -> new ConfiguredModel[]{new ConfiguredModel(vertical)};
        });
    }

    public void stairsBlock(StairBlock block, ResourceLocation texture) {
        String n = name(block);
        ModelFile straight = models().stairs(n, texture, texture, texture);
        ModelFile inner = models().stairsInner(n + "_inner", texture, texture, texture);
        ModelFile outer = models().stairsOuter(n + "_outer", texture, texture, texture);
        getVariantBuilder(block).forAllStatesExcept(s -> {
            String shape = v(s, "shape");
            boolean top = v(s, "half").equals("top");
            int y = (yRot(v(s, "facing")) + 90) % 360;
            if (shape.equals("inner_left") || shape.equals("outer_left")) y += 270;
            if (!shape.equals("straight") && top) y += 90;
            y %= 360;
            ModelFile m = shape.equals("straight") ? straight : shape.startsWith("inner") ? inner : outer;
            return new ConfiguredModel[]{new ConfiguredModel(m, top ? 180 : 0, y, y != 0 || top)};
        }, "waterlogged");
    }

    public void slabBlock(SlabBlock block, ResourceLocation doubleslab, ResourceLocation texture) {
        ModelFile bottom = models().slab(name(block), texture, texture, texture);
        ModelFile top = models().slabTop(name(block) + "_top", texture, texture, texture);
        ModelFile full = models().getExistingFile(doubleslab);
        getVariantBuilder(block).forAllStatesExcept(s -> switch (v(s, "type")) {
            case "top" -> new ConfiguredModel[]{new ConfiguredModel(top)};
            case "double" -> new ConfiguredModel[]{new ConfiguredModel(full)};
            default -> new ConfiguredModel[]{new ConfiguredModel(bottom)};
        }, "waterlogged");
    }

    public void buttonBlock(ButtonBlock block, ResourceLocation texture) {
        ModelFile button = models().button(name(block), texture);
        ModelFile pressed = models().buttonPressed(name(block) + "_pressed", texture);
        getVariantBuilder(block).forAllStates(s -> {
            String face = v(s, "face");
            int y = yRot(v(s, "facing"));
            if (!face.equals("ceiling")) y = (y + 180) % 360;
            int x = face.equals("floor") ? 0 : face.equals("wall") ? 90 : 180;
            return new ConfiguredModel[]{new ConfiguredModel(v(s, "powered").equals("true") ? pressed : button, x, y, face.equals("wall"))};
        });
    }

    public void doorBlock(DoorBlock block, ModelFile bottomLeft, ModelFile bottomLeftOpen, ModelFile bottomRight, ModelFile bottomRightOpen, ModelFile topLeft, ModelFile topLeftOpen, ModelFile topRight, ModelFile topRightOpen) {
        getVariantBuilder(block).forAllStatesExcept(s -> {
            boolean right = v(s, "hinge").equals("right");
            boolean open = v(s, "open").equals("true");
            boolean lower = v(s, "half").equals("lower");
            int y = yRot(v(s, "facing")) + 90;
            if (open) y += 90;
            if (right && open) y += 180;
            y %= 360;
            ModelFile m = lower ? (right ? (open ? bottomRightOpen : bottomRight) : (open ? bottomLeftOpen : bottomLeft))
                    : (right ? (open ? topRightOpen : topRight) : (open ? topLeftOpen : topLeft));
            return new ConfiguredModel[]{new ConfiguredModel(m, 0, y, false)};
        }, "powered");
    }

    public void trapdoorBlock(TrapDoorBlock block, ModelFile bottom, ModelFile top, ModelFile open, boolean orientable) {
        getVariantBuilder(block).forAllStatesExcept(s -> {
            boolean isOpen = v(s, "open").equals("true");
            boolean isTop = v(s, "half").equals("top");
            int x = 0;
            int y = yRot(v(s, "facing")) + 180;
            if (orientable && isOpen && isTop) {
                x += 180;
                y += 180;
            }
            if (!orientable && !isOpen) y = 0;
            y %= 360;
            return new ConfiguredModel[]{new ConfiguredModel(isOpen ? open : isTop ? top : bottom, x, y, false)};
        }, "powered", "waterlogged");
    }

    public void fenceGateBlock(FenceGateBlock block, ResourceLocation texture) {
        String n = name(block);
        ModelFile gate = models().fenceGate(n, texture);
        ModelFile gateOpen = models().fenceGateOpen(n + "_open", texture);
        ModelFile wall = models().fenceGateWall(n + "_wall", texture);
        ModelFile wallOpen = models().fenceGateWallOpen(n + "_wall_open", texture);
        getVariantBuilder(block).forAllStatesExcept(s -> {
            boolean open = v(s, "open").equals("true");
            ModelFile m = v(s, "in_wall").equals("true") ? (open ? wallOpen : wall) : (open ? gateOpen : gate);
            return new ConfiguredModel[]{new ConfiguredModel(m, 0, yRot(v(s, "facing")), true)};
        }, "powered");
    }

    public void fenceBlock(FenceBlock block, ResourceLocation texture) {
        ModelFile post = models().fencePost(name(block) + "_post", texture);
        ModelFile side = models().fenceSide(name(block) + "_side", texture);
        JsonArray parts = new JsonArray();
        parts.add(part(post, 0, null, null));
        for (String dir : new String[]{"north", "east", "south", "west"}) parts.add(part(side, (yRot(dir) + 180) % 360, dir, "true"));
        multipart(block, parts);
    }

    public void wallBlock(WallBlock block, ResourceLocation texture) {
        ModelFile post = models().wallPost(name(block) + "_post", texture);
        ModelFile side = models().wallSide(name(block) + "_side", texture);
        ModelFile tall = models().wallSideTall(name(block) + "_side_tall", texture);
        JsonArray parts = new JsonArray();
        parts.add(part(post, 0, "up", "true"));
        for (String dir : new String[]{"north", "east", "south", "west"}) {
            parts.add(part(side, (yRot(dir) + 180) % 360, dir, "low"));
            parts.add(part(tall, (yRot(dir) + 180) % 360, dir, "tall"));
        }
        multipart(block, parts);
    }

    private static JsonObject part(ModelFile model, int y, String property, String value) {
        JsonObject part = new JsonObject();
        part.add("apply", new ConfiguredModel(model, 0, y, y != 0 || property != null && !property.equals("up")).toJson());
        if (property != null) {
            JsonObject when = new JsonObject();
            when.addProperty(property, value);
            part.add("when", when);
        }
        return part;
    }

    private void multipart(Block block, JsonArray parts) {
        JsonObject json = new JsonObject();
        json.add("multipart", parts);
        registeredBlocks.put(block, () -> json);
    }
}
