/*
 * Portal block that moves touching entities between DataRegister.EMBERDARK and Level.f_46428_ and
 * stays tied to a frame checked by EmberdarkPortalShape. When the notifying block on the same y is
 * a Rubidian or portal block, the server builds a shape around this block and removes the portal
 * if the check fails. On removal it clears portal blocks in the 3x3 square around it. The entity
 * handler chooses the opposite dimension from the entity's current one and calls changeDimension
 * with a HorizontalTeleporter.
 */
package net.drasanix.immortalobsidian.block.portal;

import net.drasanix.immortalobsidian.dimension.DataRegister;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.util.EmberdarkPortalShape;
import net.drasanix.immortalobsidian.util.HorizontalTeleporter;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class EmberdarkPortalBlock extends Block {
    public EmberdarkPortalBlock(BlockBehaviour.Properties pProperties) {
        // The lambda returns the constant 11 for every state.
        super(pProperties.m_60910_().m_60977_().m_60978_(-1.0F).m_60953_((p) -> 11));
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
        // Covers the 3x3 square on the same y, centre included, and calls m_7471_ on every portal
        // block found there.
        for (int x1 = -1; x1 <= 1; x1++)
            for (int z1 = -1; z1 <= 1; z1++) {
                if (pLevel.m_8055_(pPos.m_7918_(x1, 0, z1)).m_60713_(InitBlocks.EMBERDARK_PORTAL.get()))
                    pLevel.m_7471_(pPos.m_7918_(x1, 0, z1), false);
            }
    }

    @Override
    public void m_6861_(BlockState pState, Level pLevel, BlockPos pPos, Block pBlock, BlockPos pNeighborPos, boolean pIsMoving) {
        super.m_6861_(pState, pLevel, pPos, pBlock, pNeighborPos, pIsMoving);
        if (pLevel.f_46443_)
            return;
        // Changes above or below are ignored; only a neighbour at the same y triggers a shape
        // check.
        if (pNeighborPos.m_123342_() != pPos.m_123342_())
            return;
        // Tests the default state of the notifying block, so only Rubidian or portal blocks lead
        // to a re-check.
        if (!(pBlock.m_49966_().m_60713_(InitBlocks.RUBIDIAN.get()) || pBlock.m_49966_().m_60713_(InitBlocks.EMBERDARK_PORTAL.get())))
            return;
        EmberdarkPortalShape shape = new EmberdarkPortalShape(pLevel, pPos);
        // If the shape built around this block fails isValid(true), removePortalBlocks clears the
        // portal.
        if (!shape.isValid(true))
            shape.removePortalBlocks();
    }

    @Override
    public void m_7892_(BlockState pState, Level worldIn, BlockPos pos, Entity entity) {
        if (entity.m_20092_())
            return;

        // The value 200 is set before the ServerLevel check, so it runs on every touch that gets
        // past the early return, on either side.
        entity.m_287199_(200);
        if (entity.m_9236_() instanceof ServerLevel) {
            ServerLevel destination = null;
            ServerLevel serverWorld = (ServerLevel) entity.m_9236_();
            MinecraftServer minecraftServer = serverWorld.m_7654_();
            // Target is Level.f_46428_ when the entity is already in EMBERDARK, and EMBERDARK from
            // any other level.
            ResourceKey<Level> destinationType = entity.m_9236_().m_46472_() == DataRegister.EMBERDARK ? Level.f_46428_ : DataRegister.EMBERDARK;
            destination = minecraftServer.m_129880_(destinationType);

            // A missing target is only reported to standard error, and the entity stays where it
            // is.
            if (destination == null)
                System.err.println("Dimension not found! Check LevelStem registration!");

            if (destination != null && !entity.m_20159_()) {
                entity.m_9236_().m_46473_().m_6180_("portal");
                entity.changeDimension(destination, new HorizontalTeleporter(entity.m_20097_()));
                entity.m_9236_().m_46473_().m_7238_();
            }
        }
    }

    @Override
    public ItemStack m_7397_(BlockGetter pLevel, BlockPos pPos, BlockState pState) {
        return ItemStack.f_41583_;
    }
}
