// Stand-in for Minecraft's ServerLevel (host API, not its real code): the server world of one dimension.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public static final IntProvider f_263704_ = UniformInt.m_146622_(12000, 180000);
    public static final IntProvider f_263755_ = UniformInt.m_146622_(3600, 15600);

    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
        initCapabilities();
    }

    @Override
    public MinecraftServer m_7654_() { return server; }

    // A player entering a server level is one of the server's players.
    @Override
    public boolean m_7967_(Entity entity) {
        if (entity instanceof ServerPlayer p && server.m_6846_().m_11259_(p.m_20148_()) == null) server.m_6846_().add(p);
        return super.m_7967_(entity);
    }

    @Override
    public RecipeManager m_7465_() { return server.m_129894_(); }

    public void m_8606_(int clearTime, int rainTime, boolean raining, boolean thundering) {
        this.thundering = thundering;
    }

    public BlockPos m_220360_() { return new BlockPos(0, 64, 0); }

    public void m_8615_(long time) { dayTime = time; }

    // No particles are drawn; the count is what the caller asked for.
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return count; }

    // Height of the topmost stored block at x/z plus one (the minimum build height over nothing).
    public int m_6924_(Heightmap.Types type, int x, int z) {
        int top = m_141937_();
        for (int y = m_151558_(); y >= m_141937_(); y--) {
            if (!m_8055_(new BlockPos(x, y, z)).m_60795_()) return y + 1;
        }
        return top;
    }
}
