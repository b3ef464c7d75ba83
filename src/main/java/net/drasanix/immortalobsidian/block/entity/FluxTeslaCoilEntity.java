package net.drasanix.immortalobsidian.block.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.drasanix.immortalobsidian.init.InitBlockEntities;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.item.flux.ArmorItemFlux;
import net.drasanix.immortalobsidian.item.flux.ItemFluxBase;
import net.drasanix.immortalobsidian.util.Trasmission;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Tesla Coil Entity provide an energy transfer from base to other Flux entity
 */
public class FluxTeslaCoilEntity extends FluxBlockEntityBase {

    /**
     * Maps each linked receiver to the position it was found at. Transfers use this to confirm the
     * receiver is still there.
     */
    private final Map<FluxReceiverEntity, BlockPos> receiverEntityBlockPosMap;
    /**
     * This is the radius of the receiver scan. Players are searched 10 blocks further out.
     */
    private static int MAX_RADIUS = 25;

    public FluxTeslaCoilEntity( BlockPos blockPos, BlockState blockState) {
        super(InitBlockEntities.FLUX_TESLA_COIL.get(), blockPos, blockState, 5000, 5000, true);

        // Energy enters only from below.
        trasmissionMap.put(Direction.UP, Trasmission.NULL);
        trasmissionMap.put(Direction.DOWN, Trasmission.INPUT);
        trasmissionMap.put(Direction.NORTH, Trasmission.NULL);
        trasmissionMap.put(Direction.EAST, Trasmission.NULL);
        trasmissionMap.put(Direction.SOUTH, Trasmission.NULL);
        trasmissionMap.put(Direction.WEST, Trasmission.NULL);

        this.receiverEntityBlockPosMap = new HashMap<>();
    }

    public static void tick(Level level, BlockPos blockPos, BlockState blockState, FluxTeslaCoilEntity fluxTeslaCoilEntity) {

        Set<FluxReceiverEntity> receiverEntitiesVoid = new HashSet<>();
        // The scan repeats whenever nothing is linked. With no receivers in range, the whole
        // sphere is rescanned every tick.
        if(fluxTeslaCoilEntity.fluxReceivers().equals(receiverEntitiesVoid)) {
            //search entity to link
            fluxTeslaCoilEntity.searchReceiver(level, blockPos);
        }

        // Transfers run once every 20 game ticks.
        if(level.m_46467_() % 20 == 0){
            applyFluxTransmission(level, blockPos, fluxTeslaCoilEntity);
        }
    }

    private static void applyFluxTransmission(Level level, BlockPos blockPos, FluxTeslaCoilEntity teslaCoil) {


        if (!level.f_46443_) {
            // Apply the update logic only on the logical server

            // Define an aoe for the player search
            double radius = MAX_RADIUS + 10;
            // The box grows 35 blocks on every side of the coil block, so it is about 71 blocks
            // wide.
            AABB aabb = new AABB(blockPos).m_82400_(radius);

            // Get all the Player in the radius
            List<Player> list = level.m_45976_(Player.class, aabb);

            // A player qualifies only while holding the flux receiver item in the off hand.
            for (Player player : list) {
                // Check if the player have a flux receiver on the off hand
                if(player.m_21033_(EquipmentSlot.OFFHAND) && player.m_21206_().m_41720_().equals(InitBlocks.FLUX_RECEIVER.get().m_5456_())) {
                    // Check and apply flux on all the player flux item
                    // Item with energy system on the player armor and main hand
                    List<EquipmentSlot> slots = new ArrayList<>();
                    // Each pass repairs at most one damage point per slot, for 10 energy each.
                    // That is at most 50 energy per player every 20 ticks.
                    slots.add(EquipmentSlot.HEAD);
                    slots.add(EquipmentSlot.CHEST);
                    slots.add(EquipmentSlot.LEGS);
                    slots.add(EquipmentSlot.FEET);
                    slots.add(EquipmentSlot.MAINHAND);

                    for (EquipmentSlot slot : slots){
                        if(player.m_21033_(slot) && (player.m_6844_(slot).m_41720_() instanceof ItemFluxBase || player.m_6844_(slot).m_41720_() instanceof ArmorItemFlux)) {
                            // check if the tesla have enough energy to charge, then charge the battery if it isn't full
                            if((teslaCoil.getEnergyStorage().getEnergyStored() >= 10) && player.m_6844_(slot).m_41773_() > 0) {
                                ItemStack itemStack = player.m_6844_(slot);
                                itemStack.m_41721_(itemStack.m_41773_() -1);
                                // Writes the changed stack back into its slot.
                                player.m_8061_(slot, itemStack);
                                teslaCoil.getEnergyStorage().extractEnergy(10, false);
                            }
                        }
                    }
                }
            }

            //transfer energy to the linked receiver entities
            if(teslaCoil.fluxReceivers() != null) {
                for (FluxReceiverEntity entity : teslaCoil.fluxReceivers()) {
                    // The block entity now at the recorded position must be this same object. A
                    // broken or replaced receiver fails the check.
                    if(entity.equals(level.m_7702_(teslaCoil.receiverEntityBlockPosMap.get(entity)))) {

                        int outout = 0;

                        if(teslaCoil.getEnergyStorage().getEnergyStored() >= 10) { // check on min battery
                            // Example: receiver at 2000 of 10000 with a limit of 500, and coil
                            // holding 3000 with a limit of 1000. The transfer is min(3000, 1000,
                            // 500) = 500.
                            if(entity.getEnergyStorage().getEnergyStored() <= (entity.getEnergyStorage().getMaxEnergyStored() - getMaxTransfer(entity))) {
                                //receiver has room for a full transfer

                                //check tesla coil voltage
                                int coilTransfer = Math.min(teslaCoil.getEnergyStorage().getEnergyStored(), getMaxTransfer(teslaCoil));
                                //get output on voltage level
                                outout = Math.min(coilTransfer, getMaxTransfer(entity));
                            }
                            else if (entity.getEnergyStorage().getEnergyStored() < entity.getEnergyStorage().getMaxEnergyStored()) {
                                //receiver is almost full
                                //check the lower flux tesla coil voltage or lower flux receiver entity accepted voltage
                                int coilTransfer =  Math.min(teslaCoil.getEnergyStorage().getEnergyStored(), getMaxTransfer(teslaCoil));
                                int entityTransfer = Math.min(entity.getEnergyStorage().getEnergyStored(), getMaxTransfer(entity));
                                outout = Math.min(coilTransfer, entityTransfer);
                            }

                            if(outout > 0) {
                                //apply transmission, capped to the receiver free space
                                int entitySpace = entity.getEnergyStorage().getMaxEnergyStored() - entity.getEnergyStorage().getEnergyStored();
                                // The transfer never exceeds the receiver's free space, so the
                                // receiver is not overfilled.
                                outout = (outout < entitySpace) ? outout : entitySpace;

                                teslaCoil.getEnergyStorage().extractEnergy(outout, false);
                                entity.getEnergyStorage().receiveEnergy(outout, false);
                            }
                        }
                    } else {
                        //invalid entity inside set, the search rebuilds the map so stop iterating it
                        teslaCoil.searchReceiver(level, blockPos);
                        // fluxReceivers() is a live view of the map that the search clears.
                        // Continuing the loop would throw ConcurrentModificationException.
                        break;
                    }
                }
            }
        }

    }

    /**
     * Server only. Rebuilds the receiver map from scratch by scanning concentric shells out to
     * MAX_RADIUS around blockPos.
     */
    public void searchReceiver (Level level, BlockPos blockPos) {

        if (!level.f_46443_) {
            //run only on server side
            this.resetReceivers();
            int block = 0;

            System.out.println("Start");
            for(int r = 1; r <= MAX_RADIUS; r++) {
                //iterate radius
                for (int x = -r; x <= r; x++) {
                    for (int y = -r; y <= r; y++) {
                        for (int z = -r; z <= r; z++) {
                            // Keeps points whose squared distance lies between (r-1)² and r², one
                            // shell per r. Points on a boundary fall in two shells, so they are
                            // tested twice and counted twice in block.
                            if (x * x + y * y + z * z <= r * r && x * x + y * y + z * z >= (r - 1) * (r - 1)) {
                                // if block is inside radius check entity
                                BlockPos pos = blockPos.m_7918_(x, y, z);
                                block++;
                                // containsKey stops a receiver that sits on a shell boundary from
                                // being added twice.
                                if (level.m_7702_(pos) instanceof FluxReceiverEntity && !receiverEntityBlockPosMap.containsKey(level.m_7702_(pos))) {
                                    // store the FluxEntity received
                                    FluxReceiverEntity entity = (FluxReceiverEntity) level.m_7702_(pos);

                                    this.receiverEntityBlockPosMap.put(entity, pos);
                                    System.out.println("Find - " + pos.m_252807_().toString());

                                }
                            }
                        }
                    }
                }
            }
            System.out.println("Fine - " + block);
        }
    }

    public Set<FluxReceiverEntity> fluxReceivers() {
        // Returns the live key set, not a copy, so it changes with every search.
        return receiverEntityBlockPosMap.keySet();
    }

    private void resetReceivers() {
        receiverEntityBlockPosMap.clear();
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("Flux Tesla Coil");
    }
}
