// Stand-in for Minecraft's Blocks (host API, not its real code): only the blocks this mod names, registered under their vanilla ids.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class Blocks {
    public static final Block f_50016_ = reg("air", new Block(Properties.m_284310_().m_60910_()));
    /**
     * Water and lava are plain blocks that only report their fluid's source state here, unlike
     * Minecraft's liquid blocks, which carry a level property.
     */
    public static final Block f_49990_ = reg("water", liquid(Fluids.f_76193_, Properties.m_284310_().m_60910_().m_60978_(100)));
    public static final Block f_49991_ = reg("lava", liquid(Fluids.f_76195_, Properties.m_284310_().m_60910_().m_60978_(100).m_60953_(s -> 15)));
    public static final Block f_49992_ = reg("sand", new Block(Properties.m_284310_().m_60978_(0.5f)));
    public static final Block f_152550_ = reg("deepslate", new Block(Properties.m_284310_().m_60999_().m_60913_(3, 6)));
    public static final Block f_49999_ = reg("oak_log", new RotatedPillarBlock(wood()));
    public static final Block f_50010_ = reg("stripped_oak_log", new RotatedPillarBlock(wood()));
    public static final Block f_50011_ = reg("oak_wood", new RotatedPillarBlock(wood()));
    public static final Block f_50044_ = reg("stripped_oak_wood", new RotatedPillarBlock(wood()));
    public static final Block f_50705_ = reg("oak_planks", new Block(wood().m_60913_(2, 3)));
    public static final Block f_50050_ = reg("oak_leaves", new LeavesBlock(Properties.m_284310_().m_60978_(0.2f).m_60977_().m_60955_().m_60918_(SoundType.f_56740_)));
    /**
     * The sapling is a plain block here, so it never grows into a tree as Minecraft's does.
     */
    public static final Block f_50746_ = reg("oak_sapling", new Block(plant().m_60977_()));
    /**
     * Cobweb, piston, spawner, doors, trapdoor, buttons, pressure plates, hopper, brewing stand
     * and campfires are plain blocks in this stub, without Minecraft's behaviour such as slowing
     * entities, opening, redstone signals or block entities.
     */
    public static final Block f_50033_ = reg("cobweb", new Block(Properties.m_284310_().m_60910_().m_60999_().m_60978_(4)));
    public static final Block f_50039_ = reg("piston", new Block(Properties.m_284310_().m_60978_(1.5f)));
    public static final Block f_50075_ = reg("iron_block", new Block(Properties.m_284310_().m_60999_().m_60913_(5, 6).m_60918_(SoundType.f_56743_)));
    public static final Block f_50080_ = reg("obsidian", new Block(Properties.m_284310_().m_60999_().m_60913_(50, 1200)));
    /**
     * Fire and soul fire are both the base fire block here, while Minecraft gives each its own
     * subclass, with spreading for ordinary fire.
     */
    public static final Block f_50083_ = reg("fire", new BaseFireBlock(Properties.m_284310_().m_60910_().m_60966_().m_60953_(s -> 15)));
    public static final Block f_50084_ = reg("soul_fire", new BaseFireBlock(Properties.m_284310_().m_60910_().m_60966_().m_60953_(s -> 10)));
    public static final Block f_50085_ = reg("spawner", new Block(Properties.m_284310_().m_60999_().m_60978_(5).m_60955_()));
    public static final Block f_50089_ = reg("diamond_ore", new Block(stone().m_60913_(3, 3)));
    public static final Block f_50092_ = reg("wheat", new CropBlock(plant().m_60977_()));
    public static final Block f_50093_ = reg("farmland", new Block(Properties.m_284310_().m_60978_(0.6f).m_60977_()));
    public static final Block f_50133_ = reg("carved_pumpkin", new CarvedPumpkinBlock(Properties.m_284310_().m_60978_(1)));
    public static final Block f_50166_ = reg("iron_door", new Block(Properties.m_284310_().m_60999_().m_60978_(5).m_60955_()));
    public static final Block f_50180_ = reg("brown_mushroom_block", new HugeMushroomBlock(Properties.m_284310_().m_60978_(0.2f)));
    public static final Block f_50255_ = reg("brewing_stand", new Block(Properties.m_284310_().m_60999_().m_60978_(0.5f).m_60955_()));
    public static final Block f_50309_ = reg("stone_button", new Block(Properties.m_284310_().m_60910_().m_60978_(0.5f)));
    public static final Block f_50322_ = reg("anvil", new AnvilBlock(Properties.m_284310_().m_60999_().m_60913_(5, 1200).m_60918_(SoundType.f_56743_)));
    public static final Block f_50326_ = reg("light_weighted_pressure_plate", new Block(Properties.m_284310_().m_60910_().m_60999_().m_60978_(0.5f)));
    public static final Block f_50330_ = reg("redstone_block", new Block(Properties.m_284310_().m_60999_().m_60913_(5, 6).m_60918_(SoundType.f_56743_)));
    public static final Block f_50332_ = reg("hopper", new Block(Properties.m_284310_().m_60999_().m_60913_(3, 4.8f).m_60955_()));
    public static final Block f_50376_ = reg("iron_trapdoor", new Block(Properties.m_284310_().m_60999_().m_60978_(5).m_60955_()));
    public static final Block f_50440_ = reg("grass_block", new Block(Properties.m_284310_().m_60978_(0.6f).m_60977_().m_60918_(SoundType.f_56740_)));
    public static final Block f_50488_ = reg("oak_door", new Block(wood().m_60978_(3).m_60955_()));
    public static final Block f_50493_ = reg("dirt", new Block(Properties.m_284310_().m_60978_(0.5f)));
    public static final Block f_50683_ = reg("campfire", new Block(wood().m_60978_(2).m_60953_(s -> 15).m_60955_()));
    public static final Block f_50684_ = reg("soul_campfire", new Block(wood().m_60978_(2).m_60953_(s -> 10).m_60955_()));
    public static final Block f_50685_ = reg("sweet_berry_bush", new SweetBerryBushBlock(plant().m_60977_()));
    public static final Block f_50709_ = reg("polished_blackstone_pressure_plate", new Block(Properties.m_284310_().m_60910_().m_60999_().m_60978_(0.5f)));
    public static final Block f_50710_ = reg("polished_blackstone_button", new Block(Properties.m_284310_().m_60910_().m_60978_(0.5f)));
    public static final Block f_50721_ = reg("crying_obsidian", new Block(Properties.m_284310_().m_60999_().m_60913_(50, 1200).m_60953_(s -> 10)));
    public static final Block f_50722_ = reg("netherite_block", new Block(Properties.m_284310_().m_60999_().m_60913_(50, 1200).m_60918_(SoundType.f_56743_)));
    public static final Block f_50730_ = reg("blackstone", new Block(stone().m_60913_(1.5f, 6)));
    public static final Block f_50732_ = reg("blackstone_wall", new WallBlock(stone().m_60913_(1.5f, 6)));
    public static final Block f_50752_ = reg("bedrock", new Block(Properties.m_284310_().m_60913_(-1, 3600000)));

    private static Properties wood() { return Properties.m_284310_().m_60978_(2); }
    private static Properties stone() { return Properties.m_284310_().m_60999_(); }
    private static Properties plant() { return Properties.m_284310_().m_60910_().m_60966_().m_60918_(SoundType.f_56740_); }

    private static Block reg(String id, Block block) {
        return BuiltInRegistries.f_256975_.register(new ResourceLocation("minecraft", id), block);
    }

    // A liquid block holds its fluid's source state.
    private static Block liquid(Fluid fluid, Properties properties) {
        return new Block(properties) {
            @Override
            public FluidState m_5888_(BlockState state) { return fluid.m_76145_(); }
        };
    }
}
