// Stand-in for Minecraft's BaseSpawner (host API, not its real code): only what this mod calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

// A plain mob spawner: with a player within 16 blocks it spawns up to 4 of its mob within 4 blocks
// every 200-800 ticks (first after 20), while fewer than 6 of them are near.
public abstract class BaseSpawner {
    private EntityType<?> type;
    private Entity displayEntity;
    private int spawnDelay = 20;
    private double spin;
    private double oSpin;

    public abstract void m_142523_(Level level, BlockPos pos, int id);

    public void m_253197_(EntityType<?> type, Level level, RandomSource random, BlockPos pos) {
        this.type = type;
        this.displayEntity = null;
    }

    public void m_151319_(Level level, BlockPos pos) {
        oSpin = spin;
        // Spins even with no player near; the game spins, counts the delay down and shows
        // particles only with a player in range.
        spin = (spin + 1000.0F / (spawnDelay + 200.0F)) % 360.0;
    }

    public void m_151311_(ServerLevel level, BlockPos pos) {
        if (type == null || level.m_6443_(Player.class, new AABB(pos).m_82400_(16), p -> true).isEmpty()) return;
        if (spawnDelay > 0) {
            spawnDelay--;
            return;
        }
        RandomSource r = level.m_213780_();
        for (int i = 0; i < 4; i++) {
            if (level.m_6443_(Entity.class, new AABB(pos).m_82400_(4), e -> e.m_6095_() == type).size() >= 6) break;
            Entity e = type.m_20615_(level);
            if (e == null) break;
            e.m_7678_(pos.m_123341_() + (r.m_188500_() - r.m_188500_()) * 4 + 0.5, pos.m_123342_() + r.m_188503_(3) - 1,
                    pos.m_123343_() + (r.m_188500_() - r.m_188500_()) * 4 + 0.5, r.m_188501_() * 360.0F, 0.0F);
            // Each created mob is placed as is; the game first checks for room, the spawn rules
            // and Forge's spawn check, and with no spot found it retries next tick.
            level.m_7967_(e);
        }
        spawnDelay = 200 + r.m_188503_(600);
        m_142523_(level, pos, 1);
    }

    public boolean m_151316_(Level level, int id) {
        if (id != 1) return false;
        if (level.f_46443_) spawnDelay = 200;
        return true;
    }

    public Entity m_253067_(Level level, RandomSource random, BlockPos pos) {
        if (displayEntity == null && type != null) displayEntity = type.m_20615_(level);
        return displayEntity;
    }

    public double m_45473_() { return spin; }
    public double m_45474_() { return oSpin; }

    public void m_151328_(Level level, BlockPos pos, CompoundTag tag) {
        spawnDelay = tag.m_128451_("Delay");
        CompoundTag entity = tag.m_128469_("SpawnData").m_128469_("entity");
        type = entity.m_128441_("id") ? BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation(entity.m_128461_("id"))) : null;
        displayEntity = null;
    }

    public CompoundTag m_187758_(CompoundTag tag) {
        tag.m_128405_("Delay", spawnDelay);
        // the next mob to spawn, as the game keeps it: SpawnData.entity.id
        CompoundTag entity = new CompoundTag();
        if (type != null) entity.m_128359_("id", EntityType.m_20613_(type).toString());
        CompoundTag data = new CompoundTag();
        data.m_128365_("entity", entity);
        tag.m_128365_("SpawnData", data);
        return tag;
    }
}
