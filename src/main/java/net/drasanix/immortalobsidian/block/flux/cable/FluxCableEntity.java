/*
 * Groups flux cables into networks that share one master cable, and moves energy through that
 * master. On its first tick, each cable creates a network from itself and its position, then
 * checkMaster may replace that network with a neighbour's network or a merged one. On the server,
 * every 20 ticks a non-master cable pushes its stored energy into the master. Then, for each face
 * marked OUTPUT, energy is drawn from the master into a neighbour whose facing side is INPUT.
 * checkCables floods outward from a master to enrol the connected cables, and onRemove clears and
 * rebuilds networks when a cable leaves.
 */
package net.drasanix.immortalobsidian.block.flux.cable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

import net.drasanix.immortalobsidian.block.base.entity.FluxBlockEntityBase;
import net.drasanix.immortalobsidian.init.InitBlockEntities;
import net.drasanix.immortalobsidian.util.FluxNetwork;
import net.drasanix.immortalobsidian.util.Trasmission;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class FluxCableEntity extends FluxBlockEntityBase {
    /**
     * Null until the first tick. Cables in one network hold the same FluxNetwork object, so
     * setting its master affects all of them.
     */
    private FluxNetwork network;
    public FluxCableEntity(BlockPos pos, BlockState blockState) {
        super(InitBlockEntities.FLUX_CABLE.get(), pos, blockState, 1000, 1000, false);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, FluxCableEntity fluxCable) {
        // Lazy setup runs before the client-side return, so both sides hold a network before any
        // later step reads getNetwork or IsIMaster.
        if(fluxCable.network == null) {
            fluxCable.m_142339_(level);
            fluxCable.network = new FluxNetwork(level,fluxCable, fluxCable.m_58899_());
            fluxCable.checkMaster(level,fluxCable);
        }
        if (level.m_5776_()) {
            return;
        }

        // Transfers run only when the network has a master and the level time is a multiple of 20,
        // so every amount below moves once per 20-tick pulse.
        if(fluxCable.getNetwork().getMaster() != null && level.m_46467_() % 20 == 0) {

            int outout = 0;
            // Feeder step: a non-master cable holding at least 10 units sends energy to the master
            // while the master is not full.
            if(!fluxCable.IsIMaster() && fluxCable.getEnergyStorage().getEnergyStored() >= 10 && fluxCable.getNetwork().getMaster().getEnergyStorage().getEnergyStored() < fluxCable.getNetwork().getMaster().getEnergyStorage().getMaxEnergyStored()) {

                // The amount is the smallest of both transfer limits, this cable's stored energy
                // and the master's free space. For example, limits 1000 and 500, 300 stored and
                // 200 free give 200.
                int extract = Math.min(getMaxTransfer(fluxCable), getMaxTransfer(fluxCable.getNetwork().getMaster()));
                extract = Math.min(extract, fluxCable.getEnergyStorage().getEnergyStored());
                int receive = Math.min(extract, fluxCable.getNetwork().getMaster().getEnergyStorage().getMaxEnergyStored() - fluxCable.getNetwork().getMaster().getEnergyStorage().getEnergyStored());

                outout = receive;
                fluxCable.getEnergyStorage().extractEnergy(outout, false);
                fluxCable.getNetwork().getMaster().getEnergyStorage().receiveEnergy(outout, false);
            }

            // Distribution step: energy for each OUTPUT face is drawn from the master, not from
            // this cable, and goes to the flux block entity on that face.
            for (Direction dir: fluxCable.getTrasmissionMap().keySet()) {
                if(!fluxCable.getTrasmissionMap().containsKey(dir))
                    continue;

                if(fluxCable.getTrasmissionMap().get(dir).equals(Trasmission.OUTPUT)) {
                    BlockPos targetPos = pos.m_121945_(dir);
                    if(level.m_7702_(targetPos) != null && (level.m_7702_(targetPos) instanceof FluxBlockEntityBase)) {
                        FluxBlockEntityBase target = (FluxBlockEntityBase)level.m_7702_(targetPos);

                        if(!target.getTrasmissionMap().containsKey(dir))
                            continue;

                        // The neighbour's side that faces back toward this cable must be INPUT.
                        if(target.getTrasmissionMap().get(dir.m_122424_()).equals(Trasmission.INPUT)){
                            if (fluxCable.getNetwork().getMaster().getEnergyStorage().getEnergyStored() >= 10 &&  target.getEnergyStorage().getEnergyStored() < target.getEnergyStorage().getMaxEnergyStored())  {
                                // Uses the same sizing as the feeder step, but between master and
                                // target: the smallest of both transfer limits, the master's
                                // stored energy and the target's free space.
                                int extract = Math.min(getMaxTransfer(fluxCable.getNetwork().getMaster()), getMaxTransfer(target));
                                extract = Math.min(extract, fluxCable.getNetwork().getMaster().getEnergyStorage().getEnergyStored());
                                int receive = Math.min(extract, target.getEnergyStorage().getMaxEnergyStored() - target.getEnergyStorage().getEnergyStored());

                                outout = receive;
                                fluxCable.getNetwork().getMaster().getEnergyStorage().extractEnergy(outout, false);
                                target.getEnergyStorage().receiveEnergy(outout, false);
                            }
                        }
                    }
                }
            }
        }

        // Runs on every tick that reaches this point, not only on transfer ticks.
        level.m_7260_(fluxCable.f_58858_, fluxCable.m_58900_(), fluxCable.m_58900_(), 3);

    }

    @Override
    protected void m_183515_(CompoundTag nbt) {
        // Saves whether this cable is master and, when a network exists, stores the master's x, y
        // and z as a list of longs under Network.
        nbt.m_128379_("IsMaster", IsIMaster());
        CompoundTag tag = new CompoundTag();
        if(network != null) {
            tag.m_128428_("posMaster", new ArrayList<>(Arrays.asList(
                    (long) network.getPosMaster().m_123341_(),
                    (long) network.getPosMaster().m_123342_(),
                    (long) network.getPosMaster().m_123343_())));
            nbt.m_128365_("Network",tag);
        }
        super.m_183515_(nbt);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        // When the saved flag marks this cable as master and a network already exists, this cable
        // becomes that network's master again.
        super.m_142466_(nbt);
        CompoundTag tag = nbt.m_128469_("Network");
        if(nbt.m_128471_("IsMaster")) {
            if(network != null)   {
                network.setMaster(this);
            } else if(network != null) {
                network.setMaster((FluxCableEntity) m_58904_().m_7702_(new BlockPos((int)tag.m_128467_("posMaster")[0], (int)tag.m_128467_("posMaster")[1], (int)tag.m_128467_("posMaster")[2])));
            }
        }
    }

    /**
     * Collects the distinct masters of the networks of the six neighbouring cables, then acts on
     * how many were found.
     */
    public void checkMaster(Level level, FluxCableEntity fluxCable) {
        Set<FluxCableEntity> masters = new HashSet<>();

        for (Direction direction : Direction.values()) {
            BlockPos neighborPos = m_58899_().m_121945_(direction);

            if (level.m_7702_(neighborPos) instanceof FluxCableEntity neighborTile) {
                if (neighborTile.network != null) {
                    if(neighborTile.getNetwork().getMaster() != null && !masters.contains(neighborTile.getNetwork().getMaster())){
                        masters.add(neighborTile.getNetwork().getMaster());
                    }
                }
            }
        }

        // With none, the fresh network is kept. With one, this cable joins that master's network.
        // With two or more, a merged network is built.
        switch (masters.size()) {
            case 0:
                break;
            case 1:
                // The set holds exactly one master in this case, so findFirst returns it.
                FluxCableEntity master = masters.stream().findFirst().get();
                if(master != null) {
                    fluxCable.changeNetwork(master.getNetwork());
                    master.getNetwork().addMember(fluxCable);
                }
                break;
            default:

                // Merge: a new network is made from this cable, then every member of each found
                // network, and each found master, is moved into it and added as a member.
                FluxNetwork merged = new FluxNetwork(m_58904_(), fluxCable, fluxCable.m_58899_());
                fluxCable.changeNetwork(merged);
                for (FluxCableEntity fluxCableEntity : masters) {
                    for(FluxCableEntity node : fluxCableEntity.getNetwork().getMembers()) {
                        node.changeNetwork(merged);
                        merged.addMember(node);
                    }
                    fluxCableEntity.changeNetwork(merged);
                    merged.addMember(fluxCableEntity);
                }
                break;
        }
    }

    /**
     * Breadth-first flood from startPos through adjacent cables that moves each reached cable into
     * the network of the cable at startPos. It does nothing unless that cable is master of its
     * network.
     */
    public void checkCables(Level world, BlockPos startPos) {
        Queue<BlockPos> queue = new LinkedList<>();
        Set<BlockPos> visited = new HashSet<>();

        queue.add(startPos);
        // Positions are marked visited when queued, so each cable is enrolled once even when it is
        // reachable from several sides.
        visited.add(startPos);
        if(world.m_7702_(startPos) instanceof FluxCableEntity && ((FluxCableEntity) world.m_7702_(startPos)).IsIMaster()){
            FluxCableEntity master = (FluxCableEntity) world.m_7702_(startPos);
            while (!queue.isEmpty()) {

                BlockPos currentPos = queue.poll();
                if(!(world.m_7702_(currentPos) instanceof FluxCableEntity)) {
                    continue;
                }
                FluxCableEntity currentTile = (FluxCableEntity) world.m_7702_(currentPos);
                if(currentTile != null){
                    for (Direction direction : Direction.values()) {
                        BlockPos neighborPos = currentPos.m_121945_(direction);

                        if (!visited.contains(neighborPos) && world.m_7702_(neighborPos) instanceof FluxCableEntity) {
                            FluxCableEntity neighborTile = (FluxCableEntity) world.m_7702_(neighborPos);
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

    /**
     * When the master is removed, the master of every member's network is cleared, then each
     * neighbouring cable is given a new network before checkCables is run from its position.
     */
    public void onRemove() {
        if(IsIMaster()){
            for(FluxCableEntity fluxCable : getNetwork().getMembers()) {
                fluxCable.getNetwork().setMaster(null);
            }

            for (Direction direction : Direction.values()) {
                BlockPos neighborPos = m_58899_().m_121945_(direction);

                if (f_58857_.m_7702_(neighborPos) instanceof FluxCableEntity neighborTile) {
                    neighborTile.changeNetwork(new FluxNetwork(m_58904_(), neighborTile, neighborPos));
                    neighborTile.checkCables(m_58904_(), neighborPos);
                }
            }
        } else {
            // Members can share one network object, so clearing the others may also clear this
            // cable's master. The master is held beforehand and restored before the rebuild.
            if(getNetwork() != null && getNetwork().getMaster() != null && getNetwork().getMaster().m_58899_() != null) {
                FluxCableEntity master = getNetwork().getMaster();
                for(FluxCableEntity fluxCableEntity : getNetwork().getMaster().getNetwork().getMembers()){
                    if(fluxCableEntity == this) {
                        continue;
                    }
                    fluxCableEntity.getNetwork().setMaster(null);
                }

                if(master.getNetwork() != null) {
                    master.getNetwork().setMaster(master);
                    // Flooding from the restored master re-enrols the cables still connected to
                    // it.
                    master.checkCables(m_58904_(),master.m_58899_());
                }

            }
        }
    }

    /**
     * Sets each face to mirror the neighbour's facing side: a neighbour INPUT makes this face
     * OUTPUT, OUTPUT makes it INPUT and NULL makes it NULL. Faces with no flux block entity beside
     * them keep their setting.
     */
    public void updateFaceCable() {
        for(Direction dir: getTrasmissionMap().keySet()) {
            BlockPos pos = m_58899_().m_121945_(dir);
            if(m_58904_().m_7702_(pos) instanceof FluxBlockEntityBase neighbor) {
                if(!neighbor.getTrasmissionMap().containsKey(dir))
                    continue;

               switch (neighbor.getTrasmissionMap().get(dir.m_122424_())) {
                    case NULL -> replaceTrasmission(dir, Trasmission.NULL);
                    case INPUT -> replaceTrasmission(dir, Trasmission.OUTPUT);
                    case OUTPUT -> replaceTrasmission(dir, Trasmission.INPUT);
                }
            }
        }
    }

    private void changeNetwork(FluxNetwork network) {
        this.network = network;
    }

    public FluxNetwork getNetwork() {
        return network;
    }
    /**
     * True only when this cable has a network whose master equals this cable. It returns false
     * when the network or its master is null.
     */
    public boolean IsIMaster() {
        if(network != null) {
            if(network.getMaster() != null ){
                return network.getMaster().equals(this);
            } else {
                return false;
            }
        }
        return false;
    }
}
