package net.drasanix.immortalobsidian.block.flux.pipe;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import javax.annotation.Nullable;

import net.drasanix.immortalobsidian.block.base.entity.FluxBlockEntityBase;
import net.drasanix.immortalobsidian.init.InitBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.EnergyStorage;

/**
 * Pipe block entity. It keeps an IOType per face and the position of its network's master. A
 * master records other pipes' positions in connectedCables. A non-master only stores masterPos.
 */
public class FluxPipeEntity extends FluxBlockEntityBase {

    // Tipi di input/output
    public enum IOType implements StringRepresentable {
        INPUT,
        OUTPUT,
        DISABLED;

        /**
         * Cached because values() returns a new array on every call.
         */
        public static final IOType[] VALUES = values();

        @Override
        public String m_7912_() {
            // Gives the lowercase name, so OUTPUT becomes "output". Locale.ROOT keeps the result
            // independent of the default locale.
            return name().toLowerCase(Locale.ROOT);
        }
    }

    /**
     * Filled for all six faces in the constructor and only ever overwritten afterwards, so
     * get(dir) never returns null.
     */
    private final Map<Direction, IOType> ioConfig = new EnumMap<>(Direction.class);
    private boolean isMaster = false;  // Indica se il cavo è il master della rete
    /**
     * Null means the pipe is in no network. For a master it equals its own position.
     */
    private BlockPos masterPos;  // Posizione del master
    /**
     * Entries are only added while isMaster is true.
     */
    private final Set<BlockPos> connectedCables = new HashSet<>();  // Set di cavi collegati

    public FluxPipeEntity(BlockPos pos, BlockState blockState) {
        super(InitBlockEntities.FLUX_PIPE.get(), pos, blockState, 1000, 1000, false);

        // Inizializza tutte le direzioni con lo stato disabilitato
        for (Direction dir : Direction.values()) {
            ioConfig.put(dir, IOType.DISABLED);
        }
    }

    /**
     * The base tick runs first, then network upkeep. A pipe without a reachable master searches
     * its neighbours again on every tick. The block update at the end is sent every tick, with the
     * same state passed as old and new.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, FluxPipeEntity fluxPipe) {
        FluxBlockEntityBase.tick(level, pos, state, fluxPipe);

        // Logica per connettersi al Master o a una rete esistente
        if (fluxPipe.masterPos != null) {
            BlockEntity masterEntity = level.m_7702_(fluxPipe.masterPos);
            // A master's masterPos is its own position, so a master also takes this branch, and
            // transferEnergy then follows its master path.
            if (masterEntity instanceof FluxPipeEntity master && master.isMaster()) {
                // Se il master esiste, mantieni la connessione
                if (!fluxPipe.isMaster) {
                    master.registerCable(fluxPipe.m_58899_());
                }
                fluxPipe.transferEnergy();  // Logica per il trasferimento di energia
                fluxPipe.transferEnergyToNeighbors(fluxPipe.getEnergyStorage(), getMaxTransfer(fluxPipe));
            } else {
                // Se il master non c'è più o è cambiato, riconnettiti a una rete
                fluxPipe.findAndConnectToNetwork();
            }
        } else {
            // Se il cavo non ha master, prova a collegarsi a una rete
            fluxPipe.findAndConnectToNetwork();
        }

        // Aggiorna il blocco
        level.m_7260_(fluxPipe.f_58858_, fluxPipe.m_58900_(), fluxPipe.m_58900_(), 3);
    }

    public boolean isMaster() {
        return isMaster;
    }

    public void setMaster() {
        this.isMaster = true;
        // Because the master points at itself, any masterPos != null check treats it as part of a
        // network.
        this.masterPos = this.m_58899_();  // Il master è se stesso
        System.out.println("Cavo a " + this.m_58899_() + " è ora il MASTER della rete.");
    }

    // Collegare questo cavo a un Master esistente
    public void connectToMaster(BlockPos masterPos) {
        // masterPos is set even when no master entity is found there. Registration happens only if
        // the target is currently a master.
        this.isMaster = false;
        this.masterPos = masterPos;  // Collega questo cavo al master
        BlockEntity masterEntity = this.f_58857_.m_7702_(masterPos);
        if (masterEntity instanceof FluxPipeEntity master && master.isMaster()) {
            master.registerCable(this.m_58899_());  // Registra questo cavo nel master
            System.out.println("Cavo a " + this.m_58899_() + " collegato al Master a " + masterPos);
        }
    }

    // Registra un cavo collegato al Master
    public void registerCable(BlockPos cablePos) {
        // Calls on a non-master are ignored.
        if (this.isMaster) {
            connectedCables.add(cablePos);  // Aggiungi il cavo al Master
        }
    }

    // Cerca e collega a una rete esistente
    public boolean findAndConnectToNetwork() {
        // Cerca un cavo con un master adiacente
        for (Direction dir : Direction.values()) {
            // The first adjacent pipe, in Direction.values() order, that is a master or has one
            // decides the network. When none qualifies, nothing changes and the method returns
            // false.
            BlockEntity neighbor = f_58857_.m_7702_(f_58858_.m_121945_(dir));
            if (neighbor instanceof FluxPipeEntity neighborCable) {
                if (neighborCable.isMaster()) {
                    connectToMaster(neighbor.m_58899_());  // Collegati al Master
                    return true;
                } else if (neighborCable.masterPos != null
                        && f_58857_.m_7702_(neighborCable.masterPos) instanceof FluxPipeEntity neighborMaster
                        && neighborMaster.isMaster()) {
                    // Se il cavo adiacente ha un master, collegati a lui
                    connectToMaster(neighborCable.masterPos);
                    return true;
                }
            }
        }

        // Nessuna rete trovata
        return false;
    }

    /**
     * A master tops up each registered non-master pipe. A non-master pushes energy to its master
     * when it holds more than the master does.
     */
    public void transferEnergy() {
        if (this.isMaster) {
            for (BlockPos cablePos : connectedCables) {
                BlockEntity cableEntity = f_58857_.m_7702_(cablePos);
                if (cableEntity instanceof FluxPipeEntity cable) {
                    if (!cable.isMaster() &&
                            cable.getEnergyStorage().getEnergyStored() < getEnergyStorage().getMaxEnergyStored()) {
                        cable.receiveEnergyFromMaster(getEnergyStorage());
                        System.out.println("DIFFUSIONE NEI CAVI");
                    }
                }
            }
        } else if (masterPos != null) {
            BlockEntity masterEntity = f_58857_.m_7702_(masterPos);
            if (masterEntity instanceof FluxPipeEntity master) {
                // The comparison is strict, so equal levels move nothing.
                if (master.isMaster() && getEnergyStorage().getEnergyStored() > master.getEnergyStorage().getEnergyStored()) {
                    int energyToTransfer = getEnergyStorage().getEnergyStored();
                    // The pipe offers everything but removes only what the master accepted. For
                    // example, with 600 offered and 400 accepted, the cable keeps 200.
                    int accepted = master.getEnergyStorage().receiveEnergy(energyToTransfer, false);
                    getEnergyStorage().extractEnergy(accepted, false);
                    System.out.println("DO AL MASTER - " + accepted);
                }
            }
        }
    }

    public void receiveEnergyFromMaster(EnergyStorage masterStorage) {
        // The request is clamped to the master's stored energy and to this pipe's free room. With
        // the master at 300 and this pipe at 900 of 1000, the request is 100. Only the amount
        // actually accepted is taken from the master.
        int energyToReceive = Math.min(masterStorage.getEnergyStored(),
                getEnergyStorage().getMaxEnergyStored() - getEnergyStorage().getEnergyStored());
        int accepted = getEnergyStorage().receiveEnergy(energyToReceive, false);
        masterStorage.extractEnergy(accepted, false);
    }

    // Rimuove un cavo dalla rete
    public void removeFromNetwork() {
        if (this.isMaster) {
            // Se il cavo è il Master e viene rotto, ristabilisci una nuova rete
            if (!connectedCables.isEmpty()) {
                // The first position from the HashSet iterator is promoted. The choice follows
                // hash order, not distance.
                BlockPos newMasterPos = connectedCables.iterator().next();  // Promuovi un cavo collegato come nuovo Master
                BlockEntity newMasterEntity = f_58857_.m_7702_(newMasterPos);
                // If no pipe exists at that position, nothing is reassigned and connectedCables
                // stays intact.
                if (newMasterEntity instanceof FluxPipeEntity newMaster) {
                    newMaster.setMaster();
                    // Removed before the loop because connectToMaster sets isMaster to false.
                    // Leaving the new master in the set would demote it.
                    connectedCables.remove(newMasterPos);  // Rimuovi il nuovo master dalla lista dei cavi collegati

                    // Collega tutti gli altri cavi al nuovo Master
                    for (BlockPos cablePos : connectedCables) {
                        BlockEntity cable = f_58857_.m_7702_(cablePos);
                        if (cable instanceof FluxPipeEntity slave) {
                            slave.connectToMaster(newMasterPos);  // Collegati al nuovo Master
                            // connectToMaster has already registered this position. Re-adding it
                            // to a Set leaves no duplicate.
                            newMaster.registerCable(cablePos);  // Registra i cavi nel nuovo Master
                        }
                    }
                    connectedCables.clear();  // Svuota la lista dei cavi collegati per riorganizzare
                    System.out.println("Nuovo Master assegnato a " + newMasterPos);
                }
            }
        } else if (masterPos != null) {
            // Se il cavo non è il Master, rimuovilo semplicemente dalla rete
            BlockEntity masterEntity = f_58857_.m_7702_(masterPos);
            // A non-master is unregistered only while its master is still a master.
            if (masterEntity instanceof FluxPipeEntity master && master.isMaster()) {
                master.connectedCables.remove(this.m_58899_());  // Rimuovi il cavo dalla lista del Master
                System.out.println("Cavo rimosso dal network del Master a " + masterPos);
            }
        }
    }

    // Riorganizza la rete dopo la rimozione di un cavo
    public void reorganizeNetwork() {
        // Breadth-first search that starts from a single adjacent pipe. Every pipe reachable from
        // that start gets it as master. Pipes on other sides not reachable from it keep their
        // previous masterPos.
        Set<BlockPos> visited = new HashSet<>();  // Set per tracciare i cavi visitati
        Queue<BlockPos> queue = new LinkedList<>();  // Coda per la ricerca ampia dei cavi connessi

        // Trova un cavo collegato per riorganizzare la rete
        for (Direction dir : Direction.values()) {
            BlockPos neighborPos = f_58858_.m_121945_(dir);
            BlockEntity neighbor = f_58857_.m_7702_(neighborPos);
            if (neighbor instanceof FluxPipeEntity cable) {
                queue.add(neighborPos);  // Aggiungi il cavo alla coda per la ricerca
                // Only the first adjacent pipe in Direction.values() order seeds the search.
                break;  // Esci dal ciclo dopo aver trovato il primo cavo collegato
            }
        }

        if (!queue.isEmpty()) {
            // Il primo cavo trovato diventa il nuovo master
            BlockPos newMasterPos = queue.peek();
            BlockEntity newMasterEntity = f_58857_.m_7702_(newMasterPos);

            if (newMasterEntity instanceof FluxPipeEntity newMaster) {
                newMaster.setMaster();  // Imposta il cavo come master
                System.out.println("Nuova rete creata con Master a " + newMasterPos);

                // Collega tutti gli altri cavi al nuovo master
                while (!queue.isEmpty()) {
                    BlockPos current = queue.poll();
                    // The same position can be queued more than once before it is visited, so the
                    // visited check is repeated after each poll.
                    if (visited.contains(current)) continue;  // Se già visitato, salta
                    visited.add(current);

                    BlockEntity currentEntity = f_58857_.m_7702_(current);
                    if (currentEntity instanceof FluxPipeEntity cable) {
                        if (cable != newMaster) {
                            cable.connectToMaster(newMasterPos);  // Collega al nuovo master
                            newMaster.registerCable(current);  // Registra nel nuovo master
                        }

                        // Aggiungi i vicini alla coda per continuare la ricerca
                        for (Direction dir : Direction.values()) {
                            BlockPos neighborPos = current.m_121945_(dir);
                            if (!visited.contains(neighborPos)) {
                                BlockEntity neighborEntity = f_58857_.m_7702_(neighborPos);
                                if (neighborEntity instanceof FluxPipeEntity) {
                                    queue.add(neighborPos);  // Aggiungi alla coda per continuare la riorganizzazione
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Logica per il trasferimento di energia tra cavi e inventario
    public void transferEnergyToNeighbors(EnergyStorage master, int maxER) {
        // Runs only on the server and only with a level attached.
        if (f_58857_ == null || f_58857_.f_46443_) return;

        for (Direction dir : Direction.values()) {
            IOType ioType = ioConfig.get(dir);
            if (ioType == IOType.OUTPUT) {
                BlockEntity neighbor = f_58857_.m_7702_(this.m_58899_().m_121945_(dir));
                // Neighbours of this same block entity type are skipped, so pipe-to-pipe flow does
                // not go through face IO.
                if (neighbor != null && !neighbor.m_58903_().equals(this.m_58903_()) && master.getEnergyStored() > 0) {
                    neighbor.getCapability(ForgeCapabilities.ENERGY, dir.m_122424_()).ifPresent(neighborStorage -> {
                        if (neighborStorage.canReceive()) {
                            // The extraction is simulated first, the neighbour then receives for
                            // real, and only what it took is extracted. With maxER 200, 150 stored
                            // and 100 accepted, the storage drops by 100.
                            int energyToSend = Math.min(maxER, master.getEnergyStored()); // Energia massima per trasferimento
                            int energyExtracted = master.extractEnergy(energyToSend, true);
                            int energyReceived = neighborStorage.receiveEnergy(energyExtracted, false);
                            master.extractEnergy(energyReceived, false); // Rimuovi l'energia inviata
                        }
                    });
                }
            } else if (ioType == IOType.INPUT) {
                BlockEntity neighbor = f_58857_.m_7702_(this.m_58899_().m_121945_(dir));
                if (neighbor != null && !neighbor.m_58903_().equals(this.m_58903_())) {
                    neighbor.getCapability(ForgeCapabilities.ENERGY, dir.m_122424_()).ifPresent(neighborStorage -> {
                        if (neighborStorage.canExtract() && neighborStorage.getEnergyStored() > 0) {
                            // Estrai energia dal blocco IOType.INPUT in modo limitato
                            int energyToReceive = Math.min(maxER, neighborStorage.getEnergyStored()); // Energia massima per trasferimento
                            // The receive is simulated on the passed storage to learn its room.
                            // That amount is then pulled from the neighbour, and only what
                            // actually came out is committed.
                            int energyReceived = master.receiveEnergy(energyToReceive, true);
                            int energyExtracted = neighborStorage.extractEnergy(energyReceived, false);
                            master.receiveEnergy(energyExtracted, false); // Aggiungi l'energia estratta al master
                        }
                    });
                }
            }
        }
    }


    /**
     * Cycles DISABLED -> OUTPUT -> INPUT -> DISABLED. Only ioConfig changes. The block state faces
     * are recomputed by updateConnections, which reads getIOType.
     */
    public void toggleIOType(Direction direction) {
        // Ottieni il tipo corrente per la direzione specificata
        IOType currentType = ioConfig.getOrDefault(direction, IOType.DISABLED);

        // Ciclo: INPUT -> DISABLED -> OUTPUT -> INPUT
        IOType nextType = switch (currentType) {
            case INPUT -> IOType.DISABLED;
            case DISABLED -> IOType.OUTPUT;
            case OUTPUT -> IOType.INPUT;
        };

        // Imposta la nuova configurazione
        setIOType(direction, nextType);
        System.out.println("Lato " + direction + " cambiato in " + nextType);
    }

    /**
     * Only faces facing a block entity of a different type are set. Faces with no block entity, or
     * with another pipe, keep their value.
     */
    public void placeIOConfig() {
        for (Direction dir : Direction.values()) {
            // Controlla se la direzione ha un blocco con IEnergyStorage
            BlockEntity neighbor = f_58857_.m_7702_(this.m_58899_().m_121945_(dir));
            if (neighbor != null && !neighbor.m_58903_().equals(this.m_58903_())) {
                // Verifica che il blocco vicino esponga la capability energetica
                var energyCapability = neighbor.getCapability(ForgeCapabilities.ENERGY, dir.m_122424_());
                if (energyCapability.isPresent()) {
                    // Imposta come OUTPUT se il blocco vicino supporta IEnergyStorage
                    setIOType(dir, IOType.OUTPUT);
                } else {
                    // Imposta come DISABLED se non supporta IEnergyStorage
                    setIOType(dir, IOType.DISABLED);
                }
            }
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        for (Direction dir : Direction.values()) {
            // Each face is saved by its enum constant name. Loading uses valueOf, which throws on
            // a name it does not know, so renaming a constant breaks existing saves.
            tag.m_128359_(dir.m_122433_(), ioConfig.get(dir).name());
        }

        // Salva la posizione del master
        if (masterPos != null) {
            // Written only when masterPos is set. If any of the three keys is missing on load,
            // masterPos keeps its current value.
            tag.m_128405_("MasterX", masterPos.m_123341_());
            tag.m_128405_("MasterY", masterPos.m_123342_());
            tag.m_128405_("MasterZ", masterPos.m_123343_());
        }
        // Always written. On load a missing key reads as false.
        tag.m_128379_("IsMaster", isMaster);

        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        for (Direction dir : Direction.values()) {
            if (tag.m_128441_(dir.m_122433_())) {
                ioConfig.put(dir, IOType.valueOf(tag.m_128461_(dir.m_122433_())));
            }
        }

        // Carica la posizione del master
        if (tag.m_128441_("MasterX") && tag.m_128441_("MasterY") && tag.m_128441_("MasterZ")) {
            masterPos = new BlockPos(tag.m_128451_("MasterX"), tag.m_128451_("MasterY"), tag.m_128451_("MasterZ"));

            // Rientra nella rete quando il cavo viene ricaricato
            if (f_58857_ != null) {
                BlockEntity masterEntity = f_58857_.m_7702_(masterPos);
                if (masterEntity instanceof FluxPipeEntity master && master.isMaster()) {
                    master.registerCable(this.m_58899_());  // Rientra nel network del Master
                }
            }
        }
        isMaster = tag.m_128471_("IsMaster");
    }

    @Override
    public void onLoad() {
        if (masterPos != null) {
            System.out.println("Cavo a " + this.m_58899_() + " caricato con Master a " + masterPos);
        } else if(isMaster){
            System.out.println("Cavo a " + this.m_58899_() + " è il Master caricato.");
        }
    }

    // Indica se il lato è configurato come "OUTPUT"
    public boolean isExtracting(Direction side) {
        return ioConfig.get(side) == IOType.OUTPUT;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction direction) {
        // The energy capability is exposed only for a non-null side that is not DISABLED. A new
        // LazyOptional is created on every call.
        if (capability == ForgeCapabilities.ENERGY && direction != null) {
            if (ioConfig.get(direction) != IOType.DISABLED) {
                return LazyOptional.of(() -> getEnergyStorage()).cast();
            }
        }
        return super.getCapability(capability, direction);
    }

    public void setIOType(Direction direction, IOType type) {
        ioConfig.put(direction, type);
        // Marks the entity as changed so the new face config is saved.
        this.m_6596_();  // Segna il blocco come modificato
    }

    /**
     * Takes a face of this pipe. updateConnections passes the opposite of its own direction.
     */
    public IOType getIOType(Direction opposite) {
        return ioConfig.get(opposite);
    }
}
