/*
 * Emberdark portal block: its hooks clear neighbouring portal blocks, recheck the frame through
 * EmberdarkPortalShape when a same-layer frame or portal neighbour changes, and move an entity
 * inside it between Emberdark and the overworld through a HorizontalTeleporter seeded with the
 * entity's m_20097_ position.
 */
package net.drasanix.immortalobsidian.block.blocks.portal;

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

    public EmberdarkPortalBlock(BlockBehaviour.Properties properties)
    {
        // The light function ignores its argument and returns 11 for every state.
        super(properties.m_60910_().m_60977_().m_60978_(-1F).m_60953_(st -> 11));
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        super.m_6810_(state, world, pos, newState, isMoving);
        // Covers the 3x3 square on pos's own layer, with pos included. Portal blocks directly
        // above or below are left in place.
        for (int i = -1; i <= 1; ++i) {
            for (int j = -1; j <= 1; ++j) {
                BlockPos nearPos = new BlockPos(pos.m_123341_() + i, pos.m_123342_(), pos.m_123343_() + j);
                if (world.m_8055_(nearPos).m_60713_(InitBlocks.EMBERDARK_PORTAL.get())) {
                    world.m_7471_(nearPos, false);
                }
            }
        }
    }

    @Override
    public void m_6861_(BlockState state, Level world, BlockPos pos, Block neighborBlock, BlockPos neighborPos,
     boolean isMoving) {
 super.m_6861_(state, world, pos, neighborBlock, neighborPos, isMoving);
        if (world.f_46443_) return;
   
        // Only same-layer changes count. For example, a neighborPos at y 65 against a pos at y 64
        // returns here.
        if (neighborPos.m_123342_() != pos.m_123342_()) return;
   
        // Tests the neighbour's default state, so only RUBIDIAN or portal blocks go on to the
        // shape check.
        if (!neighborBlock.m_49966_().m_60713_(InitBlocks.RUBIDIAN.get())
                && !neighborBlock.m_49966_().m_60713_(InitBlocks.EMBERDARK_PORTAL.get())) {
           return;
        }
   
        // The shape is rebuilt from pos on every qualifying change, and a failed isValid(true)
        // clears the portal.
        EmberdarkPortalShape shape = new EmberdarkPortalShape(world, pos);
        if (!shape.isValid(true)) {
           shape.removePortalBlocks();
        }
 }

    @Override
    public void m_7892_(BlockState state, Level world, BlockPos pos, Entity entity) {
        if (!entity.m_20092_())
        {
            // 200 is set before the target level is looked up, so it is set even when no teleport
            // follows.
            entity.m_287199_(200);
            if (entity.m_9236_() instanceof ServerLevel) {
                ServerLevel serverLevel = (ServerLevel) entity.m_9236_();
                MinecraftServer minecraftServer = serverLevel.m_7654_();
                // Emberdark leads back to the overworld, every other dimension leads to Emberdark
                ResourceKey<Level> registryKey = entity.m_9236_().m_46472_() == DataRegister.EMBERDARK ? Level.f_46428_ : DataRegister.EMBERDARK;
                ServerLevel newWorld = minecraftServer.m_129880_(registryKey);
                if (newWorld == null) {
                    System.err.println("Dimension not found! Check LevelStem registration!");
                }
                // A null level was only logged above. This check and a false m_20159_ both gate
                // the teleport.
                if (newWorld != null && !entity.m_20159_()) {
                    // The "portal" calls on either side of changeDimension are a matched pair and
                    // must stay balanced.
                    entity.m_9236_().m_46473_().m_6180_("portal");
                    entity.changeDimension(newWorld, new HorizontalTeleporter(entity.m_20097_()));
                    entity.m_9236_().m_46473_().m_7238_();
                }
            }
        }
    }


    @Override
    public ItemStack m_7397_(BlockGetter pLevel, BlockPos pPos, BlockState pState) {
        // The same constant is returned for any level, position or state.
        return ItemStack.f_41583_;

    }

}
