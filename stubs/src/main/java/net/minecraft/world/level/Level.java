// Stand-in for Minecraft's Level (host API, not its real code): only what this mod calls, over a plain live world.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.lighting.LevelLightEngine;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;

// Blocks, block entities and entities live in maps (air where nothing is stored); tickStandIn() plays one game tick.
public abstract class Level extends CapabilityProvider<Level> implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));

    private static final ProfilerFiller PROFILER = new ProfilerFiller() {
        public void m_6180_(String section) {}
        public void m_7238_() {}
    };

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<Object[]> scheduled = new ArrayList<>();
    private final LevelLightEngine lightEngine = new LevelLightEngine(this);
    private final DamageSources damageSources = new DamageSources();
    private int shapeDepth;
    protected long gameTime;
    protected long dayTime;
    protected boolean thundering;

    protected Level(ResourceKey<Level> dimension, boolean clientSide) {
        super(Level.class);
        this.dimension = dimension;
        this.f_46443_ = clientSide;
    }

    // Fires AttachCapabilitiesEvent<Level>; the subclasses call it once they are built.
    protected void initCapabilities() { gatherCapabilities(); }

    // The level's saved data (its capabilities'), as a save writes and a load reads it.
    public net.minecraft.nbt.CompoundTag saveStandIn() { return serializeCaps(); }
    public void loadStandIn(net.minecraft.nbt.CompoundTag tag) { deserializeCaps(tag); }

    public ResourceKey<Level> m_46472_() { return dimension; }
    // dimensionTypeId: a level's dimension type has the level's own id (as the mod's data pairs them)
    public ResourceKey<DimensionType> m_220362_() { return ResourceKey.m_135785_(Registries.f_256787_, dimension.m_135782_()); }
    public boolean m_5776_() { return f_46443_; }
    public RandomSource m_213780_() { return f_46441_; }
    public long m_46467_() { return gameTime; }
    public long m_46468_() { return dayTime; }
    public boolean m_46470_() { return thundering; }
    /**
     * Always NORMAL here; the game returns the difficulty set for the world.
     */
    public Difficulty m_46791_() { return Difficulty.NORMAL; }
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(); }
    public FeatureFlagSet m_246046_() { return FeatureFlags.f_244280_.m_247355_(); }
    public DamageSources m_269111_() { return damageSources; }
    public RegistryAccess m_9598_() { return RegistryAccess.EMPTY; }
    public ProfilerFiller m_46473_() { return PROFILER; }
    public LevelLightEngine m_5518_() { return lightEngine; }
    public MinecraftServer m_7654_() { return null; }
    public abstract RecipeManager m_7465_();
    /**
     * Every position counts as loaded here; the game answers false outside loaded chunks.
     */
    public boolean m_46749_(BlockPos pos) { return true; }
    /**
     * Fixed at -64 to 320 here; the game takes each dimension type's range, 0 to 256 in the
     * Nether.
     */
    public int m_141937_() { return -64; }
    public int m_151558_() { return 320; }

    // ---- blocks ----
    @Override
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    @Override
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    // flags: 1 = notify neighbours (neighborChanged gets the block that was there), 64 = moved by a piston (isMoving)
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        pos = pos.m_7949_();
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        boolean moving = (flags & 64) != 0;
        if (state.m_60795_()) blocks.remove(pos);
        else blocks.put(pos, state);
        // Called on client levels too; the game runs the old block's removal hook and the new
        // block's placement hook only on the server.
        old.m_60734_().m_6810_(old, this, pos, state, moving);
        BlockEntity be = blockEntities.get(pos);
        if (be != null && old.m_60734_() == state.m_60734_()) be.m_155250_(state);
        else if (be != null) m_46747_(pos);
        if (!f_46443_ && state.m_60734_() instanceof EntityBlock eb && blockEntities.get(pos) == null) {
            BlockEntity created = eb.m_142194_(pos, state);
            if (created != null) m_151523_(created);
        }
        state.m_60734_().m_6807_(state, this, pos, old, moving);
        if ((flags & 1) != 0) {
            for (Direction d : Direction.values()) {
                BlockPos n = pos.m_121945_(d);
                BlockState ns = m_8055_(n);
                ns.m_60734_().m_6861_(ns, this, n, old.m_60734_(), pos, moving);
            }
        }
        // 16 = no shape updates of the neighbours; the depth guard stands in for vanilla's recursion limit
        if ((flags & 16) == 0 && shapeDepth < 64) {
            shapeDepth++;
            try { state.m_60701_(this, pos, flags & ~33); } finally { shapeDepth--; }
        }
        return true;
    }

    // A player breaks the block (the host's part of mining): BreakEvent, the tool's mineBlock, then the block's hooks and drops.
    public boolean destroyBlockAsPlayer(Player player, BlockPos pos) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_() || MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(this, pos, state, player))) return false;
        ItemStack tool = player.m_21205_();
        BlockEntity be = m_7702_(pos);
        boolean harvest = !state.m_60734_().properties().requiresCorrectToolForDrops || !tool.m_41619_() && tool.m_41720_().isCorrectToolForDrops(tool, state);
        if (!tool.m_41619_()) tool.m_41720_().m_6813_(tool, this, state, pos, player);
        state.m_60734_().m_5707_(this, pos, state, player);
        if (!m_7731_(pos, Blocks.f_50016_.m_49966_(), 11)) return false;
        // Copied after the mining hook, so a tool that broke here passes an empty stack to the
        // drops; the game copies it first.
        if (!player.m_7500_() && harvest) state.m_60734_().m_6240_(this, player, pos, state, be, tool.m_41777_());
        return true;
    }

    /**
     * Always air here; the game puts back the fluid that was at the position.
     */
    public boolean m_7471_(BlockPos pos, boolean moving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3 | (moving ? 64 : 0)); }

    public boolean m_46953_(BlockPos pos, boolean drop, Entity entity) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        if (drop) Block.m_49881_(state, this, pos, m_7702_(pos), entity, ItemStack.f_41583_);
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    public boolean m_46961_(BlockPos pos, boolean drop) { return m_46953_(pos, drop, null); }

    // blockEvent: the block (and its block entity) handle the event
    public void m_7696_(BlockPos pos, Block block, int id, int param) {
        BlockState s = m_8055_(pos);
        // Runs at once here; the game queues block events, runs them later in the server tick and
        // sends them to clients.
        if (s.m_60713_(block)) s.m_60734_().m_8133_(s, this, pos, id, param);
    }

    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }

    public void m_151523_(BlockEntity be) {
        BlockPos pos = be.m_58899_().m_7949_();
        BlockEntity old = blockEntities.put(pos, be);
        if (old != null && old != be) old.m_7651_();
        be.m_142339_(this);
        be.onLoad();
    }

    public void m_46747_(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.m_7651_();
    }

    public boolean m_45527_(BlockPos pos) {
        for (BlockPos p : blocks.keySet()) {
            // Any stored block above, glass or leaves included, hides the sky here; the game asks
            // for full sky light instead.
            if (p.m_123341_() == pos.m_123341_() && p.m_123343_() == pos.m_123343_() && p.m_123342_() > pos.m_123342_()) return false;
        }
        return true;
    }

    public int m_45524_(BlockPos pos, int darken) {
        return Math.max(m_5518_().m_75814_(LightLayer.SKY).m_7768_(pos) - darken, m_5518_().m_75814_(LightLayer.BLOCK).m_7768_(pos));
    }

    // Walks the ray in small steps and hits the first non-air block (its full cube).
    public BlockHitResult m_45547_(ClipContext ctx) {
        // Ignores the context's modes and real block shapes, sampling every eighth of a block; the
        // game traces exact shapes.
        Vec3 d = ctx.to.m_82546_(ctx.from);
        int steps = (int) Math.ceil(d.m_82553_() * 8);
        BlockPos last = null;
        for (int i = 0; i <= steps; i++) {
            Vec3 p = ctx.from.m_82549_(d.m_82490_(steps == 0 ? 0 : (double) i / steps));
            BlockPos bp = at(p);
            if (!m_8055_(bp).m_60795_()) {
                Direction face = last == null ? Direction.m_122366_(-d.x, -d.y, -d.z)
                        : Direction.m_122366_(last.m_123341_() - bp.m_123341_(), last.m_123342_() - bp.m_123342_(), last.m_123343_() - bp.m_123343_());
                return new BlockHitResult(p, face, bp, false);
            }
            last = bp;
        }
        return BlockHitResult.m_82426_(ctx.to, Direction.m_122366_(-d.x, -d.y, -d.z), at(ctx.to));
    }

    private static BlockPos at(Vec3 p) { return new BlockPos((int) Math.floor(p.x), (int) Math.floor(p.y), (int) Math.floor(p.z)); }

    // ---- ticks scheduled by blocks/fluids ----
    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) { scheduled.add(new Object[] {pos.m_7949_(), block, gameTime + delay}); }

    @Override
    public void m_186469_(BlockPos pos, Fluid fluid, int delay) {}

    // ---- entities ----
    public boolean m_7967_(Entity entity) {
        entity.setLevel(this);
        // Always succeeds and posts no Forge join event here; in the game that event can cancel
        // the spawn.
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    public void removeEntity(Entity entity) { entities.remove(entity); }

    public List<? extends Player> m_6907_() { return m_6443_(Player.class, null, e -> true); }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : new ArrayList<>(entities)) {
            if (type.isInstance(e) && !e.m_213877_() && (box == null || e.m_20191_().m_82381_(box)) && filter.test(type.cast(e))) out.add(type.cast(e));
        }
        return out;
    }

    public List<Entity> m_45933_(Entity except, AABB box) { return m_6443_(Entity.class, box, e -> e != except); }

    // ---- one game tick: level tick event, scheduled block ticks, block entity tickers, entities ----
    public void tickStandIn() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
        gameTime++;
        dayTime++;
        if (this instanceof net.minecraft.server.level.ServerLevel server) {
            for (Object[] t : new ArrayList<>(scheduled)) {
                if ((long) t[2] > gameTime) continue;
                scheduled.remove(t);
                BlockState s = m_8055_((BlockPos) t[0]);
                if (s.m_60734_() == t[1]) s.m_60734_().m_213897_(s, server, (BlockPos) t[0], f_46441_);
            }
        }
        if (this instanceof net.minecraft.server.level.ServerLevel server) {
            // random ticks: each block has vanilla's chance of 3 in 4096 per tick
            for (Map.Entry<BlockPos, BlockState> b : new ArrayList<>(blocks.entrySet())) {
                if (b.getValue().m_60734_().m_6724_(b.getValue()) && f_46441_.m_188503_(4096) < 3 && m_8055_(b.getKey()) == b.getValue()) {
                    b.getValue().m_60734_().m_213898_(b.getValue(), server, b.getKey(), f_46441_);
                }
            }
        }
        // Block entities tick before entities here; the game ticks entities first.
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) tickBlockEntity(be);
        for (Entity e : new ArrayList<>(entities)) {
            if (e.m_213877_()) continue;
            e.m_8119_();
            // the blocks an entity stands in (entityInside: portals, bushes, pressure plates)
            AABB box = e.m_20191_();
            for (int x = (int) Math.floor(box.f_82288_); x <= (int) Math.floor(box.f_82291_ - 1.0E-7); x++)
                for (int y = (int) Math.floor(box.f_82289_); y <= (int) Math.floor(box.f_82292_ - 1.0E-7); y++)
                    for (int z = (int) Math.floor(box.f_82290_); z <= (int) Math.floor(box.f_82293_ - 1.0E-7); z++) {
                        BlockPos p = new BlockPos(x, y, z);
                        BlockState s = m_8055_(p);
                        if (!s.m_60795_() && !e.m_213877_() && e.m_9236_() == this) s.m_60734_().m_7892_(s, this, p, e);
                    }
        }
        entities.removeIf(Entity::m_213877_);
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void tickBlockEntity(BlockEntity be) {
        if (be.m_58901_() || blockEntities.get(be.m_58899_()) != be) return;
        BlockState state = m_8055_(be.m_58899_());
        if (state.m_60734_() instanceof EntityBlock eb) {
            BlockEntityTicker ticker = eb.m_142354_(this, state, be.m_58903_());
            if (ticker != null) ticker.m_155252_(this, be.m_58899_(), state, be);
        }
    }

    // ---- effects that are not played here ----
    public void m_142346_(Entity entity, GameEvent event, BlockPos pos) {}
    public void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context ctx) {}
    public void m_5898_(Player player, int type, BlockPos pos, int data) {}
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void m_6269_(Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delay) {}
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}
    public void m_7260_(BlockPos pos, BlockState old, BlockState now, int flags) {}

    // Explosions break the blocks in the radius (not entities: no physics here) unless the interaction is NONE.
    public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        return m_255391_(source, x, y, z, radius, false, interaction);
    }

    public Explosion m_255391_(Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        // The fire flag is ignored and no Forge explosion events are posted here; the game lights
        // fires when asked and posts them.
        if (!f_46443_ && interaction != ExplosionInteraction.NONE) {
            int r = (int) Math.ceil(radius);
            BlockPos c = at(new Vec3(x, y, z));
            for (BlockPos p : new ArrayList<>(blocks.keySet())) {
                // Each block in the sphere with resistance under 1200 breaks here; the game casts
                // rays whose strength each block's resistance wears down.
                if (p.m_123331_(c) <= radius * radius && m_8055_(p).m_60734_().properties().explosionResistance < 1200 && Math.abs(p.m_123342_() - c.m_123342_()) <= r) {
                    m_46953_(p, true, source);
                }
            }
        }
        return new Explosion(source, x, y, z, radius);
    }

    public enum ExplosionInteraction { NONE, BLOCK, MOB }
}
