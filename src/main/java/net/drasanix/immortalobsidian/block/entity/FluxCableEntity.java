/*
 * Joins adjacent flux cables into shared FluxNetwork objects and tracks one master cable per
 * network. A cable has no network until its first tick where level.m_5776_() is false. It then
 * gets one from FluxNetwork.getNetwork, and checkMaster adopts or merges the networks of
 * neighbouring masters. Later ticks mirror IsIMaster into the block state. checkCables floods
 * outward from a master and hands its network to each connected cable, and onRemove rebuilds
 * membership from the neighbours of the removed cable.
 */
package net.drasanix.immortalobsidian.block.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

import net.drasanix.immortalobsidian.block.flux.FluxCable;
import net.drasanix.immortalobsidian.init.InitBlockEntities;
import net.drasanix.immortalobsidian.util.FluxNetwork;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class FluxCableEntity extends FluxBlockEntityBase {
    /**
     * Null until the first tick; many cables can hold the same instance, so a master change
     * through it is seen by all of them.
     */
    private FluxNetwork network;
    public FluxCableEntity(BlockPos pos, BlockState blockState) {
        super(InitBlockEntities.FLUX_CABLE.get(), pos, blockState, 1000, 1000, true);
    }
    public static void tick(Level level, BlockPos pos, BlockState state, FluxCableEntity fluxCable) {
        if (level == null) return;
        if (level.m_5776_()) return;
        if (fluxCable.network == null) {
            System.out.println("Network Null");
            // Runs once: m_142339_, then the lookup, then checkMaster, which may replace the
            // network just obtained with a neighbour master's.
            fluxCable.m_142339_(level);
            fluxCable.network = FluxNetwork.getNetwork(level, fluxCable, fluxCable.m_58899_());
            fluxCable.checkMaster(level, fluxCable);
        }
        else {
            // Rewrites the block state on every tick once a network exists, setting the
            // FluxCable.IsIMaster() property to the current master status with flag 3.
            level.m_7731_(pos, fluxCable.m_58900_().m_61124_(FluxCable.IsIMaster(), fluxCable.IsIMaster()), 3);
        }
    }
    @Override
    protected void m_183515_(CompoundTag nbt) {
        // IsMaster is always written. The master's x, y and z go as three longs under
        // Network.posMaster only while a network is attached.
        nbt.m_128379_("IsMaster", IsIMaster());
        CompoundTag tag = new CompoundTag();
        if (this.network != null) {
            tag.m_128428_("posMaster", new ArrayList<Long>(Arrays.asList((long) network.getPosMaster().m_123341_(), (long) network.getPosMaster().m_123342_(), (long) network.getPosMaster().m_123343_())));
            nbt.m_128365_("Network", tag);
        }
        super.m_183515_(nbt);
    }
    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        CompoundTag tag = nbt.m_128469_("Network");
        System.out.println(this.m_58904_());
        // Acts only for a saved master that already has a network attached; a cable loaded with a
        // null network keeps it null until its tick runs.
        if (nbt.m_128471_("IsMaster")) {
            if (this.network != null) {
                this.network.setMaster(this);
            }
            else {
                if (this.network != null) {
                    this.network.setMaster(
                            (FluxCableEntity) this.m_58904_().m_7702_(
                            new BlockPos((int) tag.m_128467_("posMaster")[0], (int) tag.m_128467_("posMaster")[1], (int) tag.m_128467_("posMaster")[2])));
                }
            }
        }
    }
    /**
     * Neighbours are read around this entity's position, while the result is applied to fluxCable;
     * tick passes the same cable for both. Neighbours without a network, or whose network has no
     * master, are ignored.
     */
    public void checkMaster(Level level, FluxCableEntity fluxCable) {
        Set<FluxCableEntity> masters = new HashSet<>();
        for (Direction direction: Direction.values()) {
            BlockPos neighborPos = this.m_58899_().m_121945_(direction);
            if (level.m_7702_(neighborPos) instanceof FluxCableEntity neighborTile) {
                if (neighborTile.network != null) {
                    if (neighborTile.getNetwork().getMaster() != null) {
                        if (!masters.contains(neighborTile.getNetwork().getMaster())) {
                            masters.add(neighborTile.getNetwork().getMaster());
                        }
                    }
                }
            }
        }
        // With zero masters the network already set is kept. With one master the cable takes that
        // master's network and is added to its member list, so a cable placed beside a single
        // master joins it.
        switch (masters.size()) {
            case 0 -> {return;}
            case 1 -> {
                FluxCableEntity master = masters.stream().findFirst().get();
                if (master != null) {
                    fluxCable.changeNetwork(master.getNetwork());
                    master.getNetwork().addMember(fluxCable);
                }
            }
            default -> {
                // With two or more masters, every member and every master is given a FluxNetwork
                // built at this cable's position. A single instance is shared by all of them.
                FluxNetwork merged = new FluxNetwork(this.m_58904_(), fluxCable, fluxCable.m_58899_());
                for (FluxCableEntity master: masters) {
                    for (FluxCableEntity node: master.getNetwork().getMembers()) {
                        node.changeNetwork(merged);
                    }
                    master.changeNetwork(merged);
                }
            }
        }
    }
    /**
     * Breadth-first fill that runs only when the cable at startPos is its network's master; the
     * start cable itself is never reassigned.
     */
    public void checkCables(Level world, BlockPos startPos) {
        Queue<BlockPos> queue = new LinkedList<>();
        Set<BlockPos> visited = new HashSet<>();
        queue.add(startPos);
        visited.add(startPos);
        if (world.m_7702_(startPos) instanceof FluxCableEntity master) {
            if (master.IsIMaster()) {
                while (!queue.isEmpty()) {
                    BlockPos currentPos = queue.poll();
                    if (world.m_7702_(currentPos) instanceof FluxCableEntity currentTile) {
                        if (currentTile != null) {
                            for (Direction direction: Direction.values()) {
                                BlockPos neighborPos = currentPos.m_121945_(direction);
                                // Positions are marked visited when queued, so each cable is
                                // handled once, and non-cable positions stop the spread. Example:
                                // master A, with B next to A and C next to B; B joins first, then
                                // C when B is dequeued.
                                if (visited.contains(neighborPos)) continue;
                                if (world.m_7702_(neighborPos) instanceof FluxCableEntity neighborTile) {
                                    if(neighborTile != null) {
                                        neighborTile.changeNetwork(master.getNetwork());
                                        master.getNetwork().addMember(neighborTile);
                                        queue.add(neighborPos);
                                        visited.add(neighborPos);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    public void onRemove() {
        // Removing a master clears the master on each member's network, then gives each
        // neighbouring cable a fresh FluxNetwork at its own position and floods from there. The
        // flood only spreads if checkCables finds that neighbour to be master of its new network.
        if(this.IsIMaster()) {
            for (FluxCableEntity fluxCable: this.getNetwork().getMembers()) {
                fluxCable.getNetwork().setMaster(null);
            }
            for (Direction direction: Direction.values()) {
                BlockPos neighborPos = this.m_58899_().m_121945_(direction);
                if (this.f_58857_.m_7702_(neighborPos) instanceof FluxCableEntity neighborTile) {
                    neighborTile.changeNetwork(new FluxNetwork(this.m_58904_(), neighborTile, neighborPos));
                    neighborTile.checkCables(this.m_58904_(), neighborPos);
                }
            }
        }
        else {
            // When a non-master is removed, the master is cleared on all members of the master's
            // network, then set back on the old master's, and the fill restarts from its position.
            if (this.getNetwork() != null) {
                // Skipped when this cable has no network or its network has no master.
                if (this.getNetwork().getMaster() != null) {
                    FluxCableEntity oldMaster = this.getNetwork().getMaster();
                    for (FluxCableEntity node: oldMaster.getNetwork().getMembers()) {
                        node.getNetwork().setMaster(null);
                    }
                    oldMaster.getNetwork().setMaster(oldMaster);
                    // The refill starts from the old master's position, so cables still connected
                    // to it are reassigned and added as members again.
                    oldMaster.checkCables(this.m_58904_(), oldMaster.m_58899_());
                }
            }
        }
    }
    /**
     * Only swaps this cable's reference; callers that need the cable listed call addMember
     * themselves.
     */
    private void changeNetwork(FluxNetwork network) {
        this.network = network;
    }
    public FluxNetwork getNetwork() {
        return network;
    }
    /**
     * False when there is no network or the network has no master; otherwise compares the master
     * with this cable by equals.
     */
    public boolean IsIMaster() {
        if (this.network != null) {
            if (this.network.getMaster() != null) {
                return this.network.getMaster().equals(this);
            }
            return false;
        }
        return false;
    }
}
