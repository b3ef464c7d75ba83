// Stand-in for Minecraft's Block (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.ToolAction;

public class Block extends BlockBehaviour implements ItemLike {
    private static final List<BlockState> STATE_IDS = new java.util.ArrayList<>();
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        f_49792_ = builder.create();
        defaultState = f_49792_.m_61090_();
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}

    protected final void m_49959_(BlockState state) { defaultState = state; }

    public final BlockState m_49966_() { return defaultState; }

    public StateDefinition<Block, BlockState> m_49965_() { return f_49792_; }

    // withPropertiesOf: the default state with the properties it shares with the given state copied over.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public BlockState m_152465_(BlockState from) {
        BlockState state = defaultState;
        for (var e : from.values().entrySet()) if (state.m_61138_(e.getKey())) state = state.m_61124_((net.minecraft.world.level.block.state.properties.Property) e.getKey(), (Comparable) e.getValue());
        return state;
    }

    public BlockState m_5573_(BlockPlaceContext ctx) { return defaultState; }

    // The item of a block is its BlockItem (Item's block map); a vanilla block gets one on first ask.
    @Override
    public Item m_5456_() {
        Item item = Item.f_41373_.get(this);
        ResourceLocation id = BuiltInRegistries.f_256975_.m_7981_(this);
        if (item == null && id != null && id.m_135827_().equals("minecraft") && this != Blocks.f_50016_) {
            item = BuiltInRegistries.f_257033_.register(id, new BlockItem(this, new Item.Properties()));
        }
        return item != null ? item : net.minecraft.world.item.Items.f_41852_;
    }

    public net.minecraft.network.chat.MutableComponent m_49954_() {
        ResourceLocation id = BuiltInRegistries.f_256975_.m_7981_(this);
        return net.minecraft.network.chat.Component.m_237115_("block." + id.m_135827_() + "." + id.m_135815_().replace('/', '.'));
    }

    /**
     * Ids follow the order in which states are first asked for, so they depend on call order;
     * Minecraft takes them from its state registry and gives 0 for an unknown state.
     */
    public static int m_49956_(BlockState state) {
        int i = STATE_IDS.indexOf(state);
        if (i < 0) {
            STATE_IDS.add(state);
            i = STATE_IDS.size() - 1;
        }
        return i;
    }

    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.m_83048_(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    /**
     * Any non-empty shape counts as full on every face here; Minecraft checks that the shape
     * covers the given face.
     */
    public static boolean m_49918_(VoxelShape shape, Direction face) { return shape != Shapes.m_83040_(); }

    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {}

    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, BlockEntity be, ItemStack tool) {
        m_49881_(state, level, pos, be, player, tool);
    }

    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {}

    public void m_5871_(ItemStack stack, BlockGetter level, List<Component> tooltip, TooltipFlag flag) {}

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {}

    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) { return new ItemStack(this); }

    // Forge IForgeBlock members the mod overrides
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player) {
        return m_7397_(level, pos, state);
    }
    public int getExpDrop(BlockState state, LevelReader level, RandomSource random, BlockPos pos, int fortune, int silk) { return 0; }
    /**
     * Always false here; Forge's default uses the block's flammability, so oak planks would count
     * as flammable.
     */
    public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction face) { return false; }
    public boolean canSustainPlant(BlockState state, BlockGetter level, BlockPos pos, Direction facing, net.minecraftforge.common.IPlantable plant) {
        return plant instanceof BushBlock bush && bush.m_6266_(state, level, pos);
    }
    /**
     * Always null here, so an axe strips no log; Forge's default returns the stripped state for
     * that action.
     */
    public BlockState getToolModifiedState(BlockState state, UseOnContext ctx, ToolAction action, boolean simulate) { return null; }

    // Drops: no loot tables are evaluated here; a block drops its own item.
    public static List<ItemStack> m_49874_(BlockState state, net.minecraft.server.level.ServerLevel level, BlockPos pos, BlockEntity be, Entity entity, ItemStack tool) {
        Item i = state.m_60734_().m_5456_();
        return i == null || state.m_60795_() ? List.of() : List.of(new ItemStack(i));
    }

    public static void m_49950_(BlockState state, Level level, BlockPos pos) { m_49881_(state, level, pos, null, null, ItemStack.f_41583_); }

    public static void m_49881_(BlockState state, Level level, BlockPos pos, BlockEntity be, Entity entity, ItemStack tool) {
        if (level instanceof net.minecraft.server.level.ServerLevel server) {
            for (ItemStack stack : m_49874_(state, server, pos, be, entity, tool)) m_49840_(level, pos, stack);
        }
    }

    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        // Items spawn at the exact block centre with no drop gamerule check; Minecraft jitters the
        // spot and honours doTileDrops.
        if (level.f_46443_ || stack.m_41619_()) return;
        level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
    }

    @Override
    public String toString() {
        ResourceLocation id = BuiltInRegistries.f_256975_.m_7981_(this);
        return "Block{" + id + "}";
    }
}
