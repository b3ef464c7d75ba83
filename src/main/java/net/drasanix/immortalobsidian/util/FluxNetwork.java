/*
 * Groups flux cables into one network led by a master cable in a level. Capacity and output
 * transfer start from the master's energy storage, and capacity can later be recomputed from the
 * member count, so members should be added before that call.
 */
package net.drasanix.immortalobsidian.util;

import java.util.HashSet;
import java.util.Set;

import net.drasanix.immortalobsidian.block.flux.cable.FluxCableEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class FluxNetwork {
    // Quais cabos fazem parte dessa rede
    private final Set<FluxCableEntity> members = new HashSet<>();

    private final Level level;

    // Quem controla essa rede (Fonte central)
    private FluxCableEntity master;
    private final BlockPos posMaster;
    private int networkCapacity;

    private int outMaxTransfer;


    public FluxNetwork(Level level, FluxCableEntity master, BlockPos posMaster){
        this.level = level;
        this.master = master;
        this.posMaster = posMaster;
        this.networkCapacity = master.getEnergyStorage().getMaxEnergyStored();
        this.outMaxTransfer = master.getEnergyStorage().getMaxTransfer();
    }

    public void addMember(FluxCableEntity tileEntity){
        members.add(tileEntity);
    }
    // Removendo o membro da rede
    public void removeMember(FluxCableEntity tileEntity){
        members.remove(tileEntity);
    }

    /**
     * Builds a new network on every call and does not look up an existing one.
     */
    public static FluxNetwork getNetwork(Level level, FluxCableEntity master, BlockPos posMaster) {
        return new FluxNetwork(level, master, posMaster);
    }

    public FluxCableEntity getMaster(){return master;}
    /**
     * Only the master reference changes; posMaster stays the position given at construction.
     */
    public void setMaster(FluxCableEntity master){this.master = master;}
    public Set<FluxCableEntity> getMembers(){return members;}
    public BlockPos getPosMaster(){return posMaster;}
    public int getNetworkCapacity(){return networkCapacity;}
    public void updateNetworkCapacity(){
        int total = members.size();
        // For example, 3 members and a master max transfer of 100 give 300, and an empty set gives
        // 0.
        this.networkCapacity = total * master.getEnergyStorage().getMaxTransfer();
    }
    public int getOutMaxTransfer(){return outMaxTransfer;}
    public Level getLevel(){return level;}
}
