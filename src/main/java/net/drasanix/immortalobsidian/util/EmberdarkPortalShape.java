/*
 * Checks and builds a flat 5×5 portal centred on one position: a ring of 16 RUBIDIAN frame blocks
 * around a 3×3 interior of EMBERDARK_PORTAL blocks, all in one horizontal layer. isValid tests an
 * existing layer, and generatePortal builds one, adding a platform when the block below center is
 * Blocks.f_49991_. createPortalBlocks and removePortalBlocks fill or clear only the interior.
 * level and center are fixed at construction, and every method works relative to center.
 */
package net.drasanix.immortalobsidian.util;

import net.drasanix.immortalobsidian.init.InitBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class EmberdarkPortalShape {
    private final Level level;
    private final BlockPos center;

    public EmberdarkPortalShape(Level level, BlockPos center) {
        this.level = level;
        this.center = center;
    }

    /**
     * With checkPortal true the interior may be empty or already portal; with false every interior
     * cell must be exactly Blocks.f_50016_. Any failing cell returns false at once.
     */
    public boolean isValid(boolean checkPortal) {
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                BlockPos pos = center.m_7918_(x, 0, z);
                // A cell is interior when neither offset is ±2, e.g. (1,-1); a cell like (1,-2)
                // lies on the ring and must be frame.
                if (Math.abs(x) != 2 && Math.abs(z) != 2) {
                    if (checkPortal) {
                        if (!isEmptyOrPortal(level.m_8055_(pos)))
                            return false;
                    } else {
                        if (!isAir(level.m_8055_(pos)))
                            return false;
                    }
                } else {
                    if (!isFrame(level.m_8055_(pos)))
                        return false;
                }
            }
        }
        return true;
    }

    private boolean isFrame(BlockState blockState) {
        return blockState.m_60713_(InitBlocks.RUBIDIAN.get());
    }

    private boolean isPortal(BlockState blockState) {
        return blockState.m_60713_(InitBlocks.EMBERDARK_PORTAL.get());
    }

    private boolean isAir(BlockState blockState) {
        return blockState.m_60713_(Blocks.f_50016_);
    }

    private boolean isEmptyOrPortal(BlockState blockState) {
        return blockState.m_60795_() || blockState.m_60713_(InitBlocks.EMBERDARK_PORTAL.get());
    }

    /**
     * Builds the portal frame around the center and fills it with portal blocks.
     * When the center sits on lava, a rubidian platform with corner pillars is
     * built first and the portal is placed three blocks higher.
     * 
     * @return The position of the portal.
     */
    public BlockPos generatePortal() {
        BlockPos portalPos;
        // Example: center at y 64 over that block gives a RUBIDIAN platform at y 63, corner
        // pillars at y 64 to 66, and the portal layer at y 67 resting on the pillar tops.
        if (level.m_8055_(center.m_7495_()).m_60713_(Blocks.f_49991_)) {
            portalPos = center.m_6630_(3);
            for (int x = -2; x <= 2; x++) {
                for (int z = -2; z <= 2; z++) {
                    BlockPos pos = center.m_7495_().m_7918_(x, 0, z);
                    level.m_7731_(pos, InitBlocks.RUBIDIAN.get().m_49966_(), 3);
                }
            }

            for (int y = 0; y <= 2; y++) {
                level.m_7731_(center.m_7918_(-2, y, -2), InitBlocks.RUBIDIAN.get().m_49966_(), 3);
                level.m_7731_(center.m_7918_(2, y, -2), InitBlocks.RUBIDIAN.get().m_49966_(), 3);
                level.m_7731_(center.m_7918_(2, y, 2), InitBlocks.RUBIDIAN.get().m_49966_(), 3);
                level.m_7731_(center.m_7918_(-2, y, 2), InitBlocks.RUBIDIAN.get().m_49966_(), 3);
            }
        } else {
            portalPos = center;
        }

        // The ring is written over whatever was there before; no isValid check is made first.
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                BlockPos pos = portalPos.m_7918_(x, 0, z);
                if (Math.abs(x) == 2 || Math.abs(z) == 2) {
                    level.m_7731_(pos, InitBlocks.RUBIDIAN.get().m_49966_(), 3);
                }
            }
        }

        createPortalBlocks(portalPos);
        return portalPos;
    }

    /**
     * Overwrites the 3×3 around pos whatever it holds; generatePortal passes the possibly raised
     * position, while the no-argument form uses center.
     */
    public void createPortalBlocks(BlockPos pos) {
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                BlockPos portalPos = pos.m_7918_(x, 0, z);
                level.m_7731_(portalPos, InitBlocks.EMBERDARK_PORTAL.get().m_49966_(), 3);
            }
        }
    }

    public void createPortalBlocks() {
        createPortalBlocks(center);
    }

    public void removePortalBlocks() {
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                BlockPos pos = center.m_7918_(x, 0, z);
                // Only portal blocks are removed, so the frame and anything else in the interior
                // stay in place.
                if (level.m_8055_(pos).m_60713_(InitBlocks.EMBERDARK_PORTAL.get())) {
                    level.m_7471_(pos, false);
                }
            }
        }
    }
}
