/*
 * Checks the flux tesla coil. A coil holding 5000 flux is left for 20 ticks. It links only the
 * receiver within range and feeds it, and it charges a nearby player's flux item only while a
 * receiver is held in the off hand. The two halves of the coil are placed and removed together.
 * The static coil helper builds a filled coil so it can be reused outside this class.
 */
package net.drasanix.immortalobsidian.flux;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.drasanix.immortalobsidian.JobTest;
import net.drasanix.immortalobsidian.block.flux.receiver.FluxReceiverEntity;
import net.drasanix.immortalobsidian.block.flux.teslacoil.FluxTeslaCoil;
import net.drasanix.immortalobsidian.block.flux.teslacoil.FluxTeslaCoilEntity;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitItems;
import net.drasanix.immortalobsidian.util.FluxApi.TagFlux;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

class TeslaCoilTest extends JobTest {

    /** A coil placed on ground as the game does (block, then setPlacedBy), filled from below. */
    static FluxTeslaCoilEntity coil(net.minecraft.world.level.Level level, BlockPos pos, ServerPlayer placer) {
        level.m_46597_(pos.m_7495_(), InitBlocks.OBSTONE.get().m_49966_());
        BlockState lower = InitBlocks.FLUX_TESLA_COIL.get().m_49966_();
        level.m_46597_(pos, lower);
        // Calling the placement hook is what puts the upper half above pos, as the test's first
        // assertion checks; setting the block alone is not enough.
        lower.m_60734_().m_6402_(level, pos, lower, placer, ItemStack.f_41583_);
        FluxTeslaCoilEntity coil = (FluxTeslaCoilEntity) level.m_7702_(pos);
        // 5000 is pushed into the lower half through its bottom face; the test then reads the same
        // amount back as stored.
        coil.getCapability(ForgeCapabilities.ENERGY, Direction.DOWN).ifPresent(e -> e.receiveEnergy(5000, false));
        return coil;
    }

    @Test
    void chargesAPlayersFluxItemsAndLinkedReceiversInRange() {
        BlockPos pos = area();
        // Receivers sit at 10 and 30 blocks east of the coil, and only the one at 10 is expected
        // to link. So the coil's reach is at least 10 and less than 30.
        place(pos.m_7918_(10, 0, 0), InitBlocks.FLUX_RECEIVER.get().m_49966_());
        place(pos.m_7918_(30, 0, 0), InitBlocks.FLUX_RECEIVER.get().m_49966_());
        ServerPlayer player = player(pos.m_7918_(3, 0, 0));
        ItemStack scanner = new ItemStack(InitItems.SCANNER_FLUX.get());
        new TagFlux().initFlux(scanner, 3200);
        player.m_21008_(InteractionHand.MAIN_HAND, scanner);
        // The receiver item in the off hand is what lets the coil charge this player's scanner;
        // the bystander holds none.
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(InitBlocks.FLUX_RECEIVER.get()));
        ServerPlayer bystander = player(pos.m_7918_(-3, 0, 0));
        // The bystander gets a copy with the same flux state, so any difference afterwards comes
        // only from the off-hand receiver.
        ItemStack other = scanner.m_41777_();
        bystander.m_21008_(InteractionHand.MAIN_HAND, other);
        FluxTeslaCoilEntity coil = coil(level, pos, player);
        assertEquals(DoubleBlockHalf.UPPER, level.m_8055_(pos.m_7494_()).m_61143_(FluxTeslaCoil.HALF));
        assertEquals(5000, coil.getEnergyStorage().getEnergyStored());
        tick(20);
        FluxReceiverEntity near = (FluxReceiverEntity) level.m_7702_(pos.m_7918_(10, 0, 0));
        FluxReceiverEntity far = (FluxReceiverEntity) level.m_7702_(pos.m_7918_(30, 0, 0));
        // Only the near receiver is in the linked set.
        assertEquals(java.util.Set.of(near), coil.fluxReceivers());
        TagFlux tf = new TagFlux();
        assertEquals(10, tf.readFlux(player.m_6844_(EquipmentSlot.MAINHAND)));
        assertEquals(0, tf.readFlux(bystander.m_6844_(EquipmentSlot.MAINHAND)), "no receiver in the off hand");
        assertEquals(1000, near.getEnergyStorage().getEnergyStored());
        assertEquals(0, far.getEnergyStorage().getEnergyStored());
        // 5000 − 1000 sent to the near receiver − 10 sent to the scanner = 3990. The far receiver
        // and the bystander's item took nothing.
        assertEquals(3990, coil.getEnergyStorage().getEnergyStored());
        // The receiver's store is what the coil feeds: a machine below reads it through Forge energy.
        assertEquals(1000, near.getCapability(ForgeCapabilities.ENERGY, Direction.DOWN).orElseThrow(IllegalStateException::new).extractEnergy(5000, false));
        // Breaking the upper half takes the lower half (and its store) with it.
        level.m_46961_(pos.m_7494_(), false);
        // Both the lower block and its block entity are gone.
        assertTrue(level.m_8055_(pos).m_60795_());
        assertNull(level.m_7702_(pos));
        // Under a block there is no room for the upper half: the coil is not placed and the block stays.
        BlockPos ground = pos.m_7918_(0, -1, 5), roof = ground.m_7918_(0, 2, 0);
        // ground and roof leave a single air block above ground, room for the lower half but not
        // the upper.
        place(ground, InitBlocks.OBSTONE.get().m_49966_());
        place(roof, InitBlocks.OBSTONE.get().m_49966_());
        ItemStack coilItem = new ItemStack(InitBlocks.FLUX_TESLA_COIL.get());
        // Using the item on the top face of ground aims the lower half at that single free block.
        useOn(player, coilItem, ground, Direction.UP);
        assertTrue(level.m_8055_(ground.m_7494_()).m_60795_());
        assertTrue(level.m_8055_(roof).m_60713_(InitBlocks.OBSTONE.get()));
        // A failed placement leaves the item stack untouched.
        assertEquals(1, coilItem.m_41613_());
    }
}
