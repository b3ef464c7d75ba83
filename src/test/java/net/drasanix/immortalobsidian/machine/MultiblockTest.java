/*
 * Checks how a flux machine becomes a multiblock: a controller plus three frames west of,
 * west-above and above it, assembled by a use on the controller. Using frame blocks on the
 * controller fills a missing frame spot, and assembly is read from the controller block's
 * assembled property. Once assembled, frame block entities serve item and flux capabilities only
 * on certain faces, and these turn with the controller's facing. Breaking a frame or the
 * controller takes the machine apart.
 */
package net.drasanix.immortalobsidian.machine;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.drasanix.immortalobsidian.JobTest;
import net.drasanix.immortalobsidian.block.machine.MachineBlock;
import net.drasanix.immortalobsidian.block.machine.MachineComponentEntity;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.util.FluxApi.CapabilityFlux;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

class MultiblockTest extends JobTest {
    private boolean assembled(BlockPos pos) {
        // Reads the flag from whatever block is at pos, using the press's property object.
        return level.m_8055_(pos).m_61143_(((MachineBlock) InitBlocks.FLUX_PRESS.get()).getAssembledProperty());
    }

    @Test
    void pressAssemblesFillsAFrameServesSidesAndBreaksApart() {
        BlockPos c = area(), west = c.m_122024_(), top = c.m_7494_();
        Block frame = InitBlocks.BISMUTH_FRAME.get();
        place(c, InitBlocks.FLUX_PRESS.get().m_49966_());
        place(west, frame.m_49966_());
        place(west.m_7494_(), frame.m_49966_());
        ServerPlayer p = player(c.m_7918_(0, 0, -2));
        // a block that is no frame fills nothing
        useOn(p, new ItemStack(InitBlocks.RUBY_BLOCK.get()), c, Direction.NORTH);
        // A ruby block used on the controller fills nothing, and the top spot stays air.
        assertTrue(level.m_8055_(top).m_60795_());
        ItemStack frames = new ItemStack(frame, 2);
        // The first use of the two frames fills the empty top spot and shrinks the stack to 1. All
        // three frames are then present, yet the machine is not assembled.
        useOn(p, frames, c, Direction.NORTH);
        assertEquals(frame, level.m_8055_(top).m_60734_());
        assertEquals(1, frames.m_41613_());
        assertFalse(assembled(c));
        // With no spot left to fill, this second use assembles the machine.
        useOn(p, frames, c, Direction.NORTH);
        assertTrue(assembled(c));
        MachineComponentEntity side = (MachineComponentEntity) level.m_7702_(west);
        // The west frame takes items on its west face and flux on its south face; its east face
        // carries no items and its west face no flux.
        assertTrue(side.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.WEST).isPresent());
        assertTrue(side.getCapability(CapabilityFlux.FLUX_BLOCK, Direction.SOUTH).isPresent());
        assertFalse(side.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.EAST).isPresent());
        assertFalse(side.getCapability(CapabilityFlux.FLUX_BLOCK, Direction.WEST).isPresent());
        // The upper west frame serves items on its south face.
        assertTrue(((MachineComponentEntity) level.m_7702_(west.m_7494_())).getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.SOUTH).isPresent());
        // The top frame offers no item handler even when asked with a null side.
        assertFalse(((MachineComponentEntity) level.m_7702_(top)).getCapability(ForgeCapabilities.ITEM_HANDLER, null).isPresent());
        // breaking a frame takes the machine apart
        level.destroyBlockAsPlayer(p, top);
        assertFalse(assembled(c));
        assertNull(side.getController());
        assertFalse(side.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.WEST).isPresent());
        // so does breaking the controller, which stays broken
        useOn(p, frames, c, Direction.NORTH);
        useOn(p, frames, c, Direction.NORTH);
        assertTrue(assembled(c));
        level.destroyBlockAsPlayer(p, c);
        // After the break the controller spot is air, so the machine is not rebuilt.
        assertTrue(level.m_8055_(c).m_60795_());
        assertNull(side.getController());
    }

    @Test
    void aMachineFacingEastTurnsItsFramesAndSides() {
        BlockPos c = area(), north = c.m_7918_(0, 0, -1);
        // Facing EAST moves the side frames to the north of the controller instead of the west.
        place(c, InitBlocks.FLUX_EXCHANGE.get().m_49966_().m_61124_(BlockStateProperties.f_61374_, Direction.EAST));
        for (BlockPos f : new BlockPos[] {north, north.m_7494_(), c.m_7494_()}) place(f, InitBlocks.UMBRION_SCARLATITE_FRAME.get().m_49966_());
        useOn(player(c.m_7918_(2, 0, 0)), ItemStack.f_41583_, c, Direction.EAST);
        assertTrue(level.m_8055_(c).m_61143_(((MachineBlock) InitBlocks.FLUX_EXCHANGE.get()).getAssembledProperty()));
        MachineComponentEntity side = (MachineComponentEntity) level.m_7702_(north);
        // Compared with the north-facing press, each face turns a quarter: items leave north
        // instead of west, and flux enters west instead of south.
        assertTrue(side.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.NORTH).isPresent());
        assertTrue(side.getCapability(CapabilityFlux.FLUX_BLOCK, Direction.WEST).isPresent());
        assertFalse(side.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.WEST).isPresent());
    }
}
