/*
 * Block entity of the coil's lower half, which accepts input only from below. Each tick runs the
 * base tick and rescans for receivers while none are known. When the game time is a multiple of
 * 20, it charges FluxEngine items on nearby players who hold a flux receiver item in the off hand,
 * then pushes energy to each remembered FluxReceiverEntity. The receiver map is shared between the
 * shell scan in searchReceiver and the transfer loop, and a stale entry makes the transfer loop
 * rebuild it.
 */
package net.drasanix.immortalobsidian.block.flux.teslacoil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.drasanix.immortalobsidian.block.base.entity.FluxBlockEntityBase;
import net.drasanix.immortalobsidian.block.flux.receiver.FluxReceiverEntity;
import net.drasanix.immortalobsidian.init.InitBlockEntities;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.util.FluxApi.FluxEngine;
import net.drasanix.immortalobsidian.util.FluxApi.TagFlux;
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

public class FluxTeslaCoilEntity extends FluxBlockEntityBase {
    /**
     * Maps each receiver to the position where it was found, so each transfer can check that the
     * same entity still sits there.
     */
    private final Map<FluxReceiverEntity, BlockPos> receiverEntityBlockPosMap;
    /**
     * Radius of the receiver scan; the player search box extends 10 blocks further.
     */
    private static int MAX_RADIUS = 25;

    public FluxTeslaCoilEntity(BlockPos blockPos, BlockState blockState) {
        super(InitBlockEntities.FLUX_TESLA_COIL.get(), blockPos, blockState, 5000, 5000, true);
        // The DOWN side is INPUT and every other side is NULL, so energy enters only from below.
        this.trasmissionMap.put(Direction.UP, Trasmission.NULL);
        this.trasmissionMap.put(Direction.DOWN, Trasmission.INPUT);

        this.trasmissionMap.put(Direction.NORTH, Trasmission.NULL);
        this.trasmissionMap.put(Direction.EAST, Trasmission.NULL);
        this.trasmissionMap.put(Direction.SOUTH, Trasmission.NULL);
        this.trasmissionMap.put(Direction.WEST, Trasmission.NULL);
        this.receiverEntityBlockPosMap = new HashMap<>();
    }

    public static void tick (Level level, BlockPos pos, BlockState blockState, FluxTeslaCoilEntity coilEntity) {
        FluxBlockEntityBase.tick(level, pos, blockState, coilEntity);
        Set<FluxReceiverEntity> receiverEntitiesVoid = new HashSet<>();
        // An empty key set equals the new empty HashSet, so a coil with no receivers in range
        // repeats the full scan on every tick until one is found.
        if (coilEntity.fluxReceivers().equals(receiverEntitiesVoid)) {
            coilEntity.searchReceiver(level, pos);
        }
        if (level.m_46467_() % 20L == 0L) {
            applyFluxTransmission(level, pos, coilEntity);
        }

        // Calls m_7260_ with the current state as both old and new, using flags 3, on every tick.
        level.m_7260_(coilEntity.f_58858_, coilEntity.m_58900_(), coilEntity.m_58900_(), 3);
    }

    private static void applyFluxTransmission(Level level, BlockPos pos, FluxTeslaCoilEntity coilEntity) {
        if (!level.f_46443_) {
            // The box grows 35 blocks in each axis direction from pos, so the player search covers
            // a cube rather than a sphere.
            double radius = MAX_RADIUS+10;
            AABB aabb = new AABB(pos).m_82400_(radius);
            List<Player> list = level.m_45976_(Player.class, aabb);
            for (Player player : list) {
                if (player.m_21033_(EquipmentSlot.OFFHAND) && player.m_21206_().m_41720_().equals(InitBlocks.FLUX_RECEIVER.get().m_5456_())) {
                    List<EquipmentSlot> slots = new ArrayList<>();
                    TagFlux tf = new TagFlux();
                    slots.add(EquipmentSlot.HEAD);
                    slots.add(EquipmentSlot.CHEST);
                    slots.add(EquipmentSlot.LEGS);
                    slots.add(EquipmentSlot.FEET);
                    slots.add(EquipmentSlot.MAINHAND);
                    // Each FluxEngine item in the five slots costs 10 energy, taken only if
                    // updateFlux returns true. For example, a coil with 25 energy and three such
                    // items charges the first two, then skips the third because 5 < 10.
                    for (EquipmentSlot slot : slots) {
                        if (player.m_21033_(slot)) {
                            if (player.m_6844_(slot).m_41720_() instanceof FluxEngine) {
                                if (coilEntity.getEnergyStorage().getEnergyStored() >= 10) {
                                    ItemStack itemStack = player.m_6844_(slot);
                                    if (tf.updateFlux(itemStack, 10)) {
                                        player.m_8061_(slot, itemStack);
                                        coilEntity.getEnergyStorage().extractEnergy(10, false);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (coilEntity.fluxReceivers() != null) {
                for (FluxReceiverEntity receiver : coilEntity.fluxReceivers()) {
                    // If the entity at the recorded position is no longer this receiver, the loop
                    // rebuilds the map and stops. The remaining receivers wait for the next
                    // 20-tick pass.
                    if (receiver.equals(level.m_7702_(coilEntity.receiverEntityBlockPosMap.get(receiver)))) {
                        int outout = 0;
                        if (coilEntity.getEnergyStorage().getEnergyStored() >= 10) {
                            // With T meaning getMaxTransfer, a receiver with room for its own T
                            // gets min(coil stored, coil T, receiver T). A receiver that is nearly
                            // but not fully full instead gets min(coil stored, coil T, receiver
                            // stored, receiver T).
                            if (receiver.getEnergyStorage().getEnergyStored() <= receiver.getEnergyStorage().getMaxEnergyStored() - getMaxTransfer(receiver)) {
                                int k = Math.min(coilEntity.getEnergyStorage().getEnergyStored(), getMaxTransfer(coilEntity));
                                outout = Math.min(k, getMaxTransfer(receiver));
                            } else {
                                if (receiver.getEnergyStorage().getEnergyStored() < receiver.getEnergyStorage().getMaxEnergyStored()) {
                                    int k = Math.min(coilEntity.getEnergyStorage().getEnergyStored(), getMaxTransfer(coilEntity));
                                    int j = Math.min(receiver.getEnergyStorage().getEnergyStored(), getMaxTransfer(receiver));
                                    outout = Math.min(k, j);
                                }
                            }
                            if (outout > 0) {

                                // The amount is clamped to the receiver's free space, so extract
                                // and receive move the same amount. For example, with coil stored
                                // 5000, coil T 1000, receiver stored 9800 of 10000 and receiver T
                                // 500, the else branch gives 500, and the clamp lowers it to 200.
                                int u = receiver.getEnergyStorage().getMaxEnergyStored() - receiver.getEnergyStorage().getEnergyStored();
                                outout = outout < u ? outout : u;
                                coilEntity.getEnergyStorage().extractEnergy(outout, false);
                                receiver.getEnergyStorage().receiveEnergy(outout, false);
                            }
                        }
                    } else {
                        coilEntity.searchReceiver(level, pos);
                        // the receiver map was rebuilt, so the current iteration is no longer valid
                        break;
                    }
                }
            }
        }
    }

    public void searchReceiver(Level level, BlockPos pos) {
        if (!level.f_46443_) {
            // The map is cleared first, so receivers that have disappeared drop out of the rebuilt
            // map.
            resetReceivers();
            int block = 0;
            System.out.println("Start");
            // Shell r keeps points with squared distance between (r-1)^2 and r^2, both inclusive.
            // Points exactly at (r-1)^2, such as (0,0,1) at r 1 and r 2, are therefore visited
            // twice, and containsKey stops duplicate entries. The count in block includes these
            // repeats.
            for (int r = 1; r <= MAX_RADIUS; r++) {
                for (int x = -r; x <= r; x++) {
                    for (int y = -r; y <= r; y++) {
                        for (int z = -r; z <= r; z++) {
                            // only positions on the spherical shell between radius r-1 and r
                            if (x * x + y * y + z * z <= r * r && x * x + y * y + z * z >= (r - 1) * (r - 1)) {
                                BlockPos pos1 = pos.m_7918_(x, y, z);
                                FluxReceiverEntity receiver;
                                block++;
                                if (level.m_7702_(pos1) instanceof FluxReceiverEntity) {
                                    receiver = (FluxReceiverEntity) level.m_7702_(pos1);
                                    if (!receiverEntityBlockPosMap.containsKey(receiver)) {
                                        receiverEntityBlockPosMap.put(receiver, pos1);
                                        System.out.println("Find - " + pos1.m_252807_().toString());
                                    }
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
        // This is the map's live key view, so a rescan changes it in place while a caller is
        // iterating, which is why the transfer loop breaks after rescanning.
        return this.receiverEntityBlockPosMap.keySet();
    }

    private void resetReceivers() {
        this.receiverEntityBlockPosMap.clear();
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("Flux Tesla Coil");
    }
}
