/*
 * Forge teleporter that places an entity at an Emberdark portal in the destination level, at the
 * same X and Z as the portal it came from. It reuses the first portal block found within 16 blocks
 * horizontally, or else builds a new portal on the ground there. It then moves the entity above
 * that block.
 */
package net.drasanix.immortalobsidian.util;

import java.util.function.Function;

import net.drasanix.immortalobsidian.init.InitBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.util.ITeleporter;

public class HorizontalTeleporter implements ITeleporter {

    private final BlockPos originPortalPos;

    public HorizontalTeleporter(BlockPos originPortalPos) {
        this.originPortalPos = originPortalPos;
    }

    @Override
    public Entity placeEntity(Entity entity, ServerLevel currentWorld, ServerLevel destWorld, float yaw, Function<Boolean, Entity> repositionEntity) {
        // Positioning happens only after the callback has returned the entity for the destination.
        Entity newEntity = repositionEntity.apply(false);
        // Only X and Z of this target matter, since both the portal search and findTopGround take
        // Y from elsewhere.
        BlockPos targetPos = getTargetPos(currentWorld, destWorld, originPortalPos);

        // Search for an existing portal around the target position
        BlockPos existingPortal = findExistingPortal(destWorld, targetPos, 16);

        if (existingPortal == null) {
            // If no portal found, create a new one
            BlockPos topPos = findTopGround(destWorld, targetPos);
            EmberdarkPortalShape portalShape = new EmberdarkPortalShape(destWorld, topPos);
            existingPortal = portalShape.generatePortal();
        }

        // Set entity position to the portal position, a block higher
        newEntity.m_6021_(
            existingPortal.m_123341_() + 0.5,
            existingPortal.m_123342_() + 1.0,
            existingPortal.m_123343_() + 0.5
        );

        return newEntity;
    }

    private BlockPos getTargetPos(ServerLevel currentWorld, ServerLevel destWorld, BlockPos originPos) {
        // With scale 1.0 the floor leaves the coordinates unchanged, e.g. (100, 70, -35) maps to
        // (100, 70, -35).
        double scale = 1.0; // 1:1 ratio

        int targetX = Mth.m_14107_(originPos.m_123341_() * scale);
        int targetZ = Mth.m_14107_(originPos.m_123343_() * scale);

        return new BlockPos(targetX, originPos.m_123342_(), targetZ);
    }

    // Searches for an existing portal block within the specified horizontal radius
    private BlockPos findExistingPortal(ServerLevel level, BlockPos center, int radius) {
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();

        // Scans 33×33 columns over the level's full height, x then z then y from the bottom, and
        // returns the first portal block met; this can be an edge cell of a portal rather than its
        // centre.
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                for (int y = level.m_141937_(); y < level.m_151558_(); y++) {
                    mutablePos.m_122178_(center.m_123341_() + x, y, center.m_123343_() + z);
                    if (level.m_8055_(mutablePos).m_60713_(InitBlocks.EMBERDARK_PORTAL.get())) {
                        return mutablePos.m_7949_();
                    }
                }
            }
        }

        return null;
    }

    // Finds the top ground block at the target position
    private BlockPos findTopGround(ServerLevel level, BlockPos targetPos) {
        int x = targetPos.m_123341_();
        int z = targetPos.m_123343_();
        // The MOTION_BLOCKING height becomes the new portal's center; generatePortal then inspects
        // the block beneath it to decide whether to raise the portal.
        int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, x, z);
        
        return new BlockPos(x, y, z);
    }
}
