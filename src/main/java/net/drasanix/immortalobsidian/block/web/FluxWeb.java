/*
 * Keeps a per-level directed graph of flux links between block positions and moves flux along it
 * every tick. tryAddLink checks a player's request first: same level, distinct ends, a connector
 * at one end, range and the per-node limit. Only then does addLink store the link in the links
 * map. tick walks that map source by source and splits each source's extractable flux equally
 * among its outputs. The same map is written to and rebuilt from NBT, and particles mark transfers
 * that actually moved flux.
 */
package net.drasanix.immortalobsidian.block.web;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.drasanix.immortalobsidian.block.flux.connector.FluxConnectorEntity;
import net.drasanix.immortalobsidian.util.FluxApi.FluxBlockEntity;
import net.drasanix.immortalobsidian.util.FluxApi.FluxHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

public class FluxWeb {

    ////////////////////////////////////////////////////////////////////////////////
    //                                                                              //
    //                           FluxWeb Definition                                 //
    //                                                                              //
    ////////////////////////////////////////////////////////////////////////////////

    private static final int DISSIPATION_PER_BLOCK = 1;
    /**
     * Compared against the squared distance in tryAddLink, so ends up to 16 blocks apart (256
     * squared) are allowed and 257 squared is refused.
     */
    private static final int MAX_LINK_DISTANCE = 16;
    /**
     * Caps the outputs of a source; only the source's own set is counted, so a node can still
     * receive from more than four sources.
     */
    private static final int MAX_LINKS_PER_NODE = 4;
    /**
     * Amount asked of each source per tick in the simulated extraction.
     */
    private static final int MAX_FLUX_TRANSPORTABLE_PER_NODE = 10000;
    /**
     * Every block-entity lookup uses this level, and tryAddLink compares it by reference against
     * the target level; setLevel rebinds it.
     */
    private ServerLevel level;

    public FluxWeb(ServerLevel level) {
        this.level = level;
    }

    public void setLevel(ServerLevel level) {
        this.level = level;
    }

    // Outputs of each node
    private final Map<BlockPos, Set<BlockPos>> links = new HashMap<>();

    ////////////////////////////////////////////////////////////////////////////////
    //                                                                              //
    //                                   Tick                                       //
    //                                                                              //
    ///////////////////////////////////////////////////////////////////////////////

    public void tick() {

        // Iterate per source (output node)
        for (BlockPos from : links.keySet()) {

            // The map's key set is iterated directly, so links must not be added or removed while
            // tick runs.
            Set<BlockPos> tos = links.get(from);
            // removeAllLinksFrom can leave empty sets in the map, and dividing by their size would
            // fail, so they are skipped.
            if (tos.isEmpty()) continue;

            // divide per output to n amount to avoid having more than the max flux transportable per node
            int fluxNode = MAX_FLUX_TRANSPORTABLE_PER_NODE / tos.size();

            // A source position without a flux block entity keeps its links but sends nothing.
            if (level.m_7702_(from) instanceof FluxBlockEntity fromEntity) {
                // Check how much can be extracted
                int maxExtract = FluxHelper.extractFlux(fromEntity, MAX_FLUX_TRANSPORTABLE_PER_NODE, true);
                // The simulated total is split with integer division: 1000 available over 3
                // outputs gives 333 each, and the leftover 1 stays in the source.
                int maxExtractPerNode = maxExtract / tos.size();

                // Transfer an equal share to each output
                tos.forEach(to -> {

                    BlockEntity blockEntity = level.m_7702_(to);
                    if (blockEntity instanceof FluxBlockEntity toEntity) {

                        // Receiving is done for real before extracting, and only the accepted
                        // amount is then taken, so a full target costs the source nothing.
                        int received = FluxHelper.receiveFlux(toEntity, maxExtractPerNode, false);

                        // Extract only what was actually received
                        FluxHelper.extractFlux(fromEntity, received, false);
                        if (received > 0) {

                            // run every 5 ticks
                            if (level.m_46467_() % 5L == 0L) {
                                // Particles appear only when flux moved and only on ticks whose
                                // count is divisible by 5.
                                spawnTravelParticle(level, from, to);
                            }
                        }
                    }
                });
            }
        }
    }


    ////////////////////////////////////////////////////////////////////////////////
    //                                                                              //
    //                            Links Management                                  //
    //                                                                              //
    ///////////////////////////////////////////////////////////////////////////////

    public boolean tryAddLink(ServerPlayer player, BlockPos from, ServerLevel targetLevel, BlockPos to) {
        // Check if the link bridges two different levels
        if (this.level != targetLevel) {
            player.m_240418_(Component.m_237113_("You cannot connect crystals between different dimensions!"), true);
            return false;
        }

        // A link from a node to itself is refused without a message.
        if (from.equals(to)) return false;

        // Require at least one connector
        if (!(level.m_7702_(from) instanceof FluxConnectorEntity) && !(level.m_7702_(to) instanceof FluxConnectorEntity)) {
            player.m_240418_(Component.m_237113_("There must be at least one Connector"), true);
            return false;
        }

        // Squared distance, e.g. (0,0,0) to (3,4,0) gives 25, well within the 256 limit.
        double distance = from.m_123331_(to);
        if (distance > MAX_LINK_DISTANCE * MAX_LINK_DISTANCE) {
            player.m_240418_(Component.m_237113_("Too far!"), true);
            return false;
        }

        // Counts the existing outputs of from, so re-adding an existing link to a full node is
        // also refused here.
        Set<BlockPos> sources = links.getOrDefault(from, Collections.emptySet());
        if (sources.size() >= MAX_LINKS_PER_NODE) {
            player.m_240418_(Component.m_237113_("The node has too many connections!"), true);
            return false;
        }

        // If the reverse (to -> from) exists, remove it first
        Set<BlockPos> reverse = links.getOrDefault(to, Collections.emptySet());
        // Linking in the opposite direction replaces the old link, so two nodes never feed each
        // other.
        if (reverse.contains(from)) {
            removeLink(to, from);
        }

        boolean added = addLink(from, to);

        if (added) {
            // The square root is truncated before scaling: squared distance 25 gives 5, and 30
            // also gives 5 (root about 5.48); the value is only shown in the message.
            int cost = (int) Math.sqrt(distance) * DISSIPATION_PER_BLOCK;
            player.m_240418_(Component.m_237113_("Link created! Estimated cost: " + cost + "(it doesn't cost anything at the moment)"), true);
        }

        // Also false when the link already existed, because adding to the set reports no change.
        return added;
    }

    /**
     * Stores from to to without any of the player checks and is used directly by loading; it drops
     * the reverse link first and deletes that key if its set empties, keeping at most one
     * direction per pair.
     */
    public boolean addLink(BlockPos from, BlockPos to) {
        // Remove the reverse link if it exists (to -> from)
        Set<BlockPos> reverseLinks = links.get(to);
        if (reverseLinks != null && reverseLinks.remove(from) && reverseLinks.isEmpty()) {
            links.remove(to);
        }

        return links.computeIfAbsent(from, k -> new HashSet<>()).add(to);
    }

    public boolean removeLink(BlockPos from, BlockPos to) {
        Set<BlockPos> set = links.get(from);
        if (set == null) return false;
        boolean removed = set.remove(to);
        // Empty sets are pruned so a node without outputs has no key at all.
        if (set.isEmpty()) links.remove(from);
        return removed;
    }

    /**
     * Removes from as a target of every source and deletes its own outputs; sources left without
     * outputs keep an empty set, which tick skips.
     */
    public void removeAllLinksFrom(BlockPos from) {
        links.values().forEach(set -> set.remove(from));
        links.remove(from);
    }

    // Query: Get outputs from a source
    public Set<BlockPos> getOutputs(BlockPos from) {
        // Read-only view of the live set, so later links added to an existing set show through it.
        return Collections.unmodifiableSet(links.getOrDefault(from, Collections.emptySet()));
    }

    // Check if a link exists from a source to a node
    public boolean isLinked(BlockPos from, BlockPos to) {
        Set<BlockPos> tos = links.getOrDefault(from, Collections.emptySet());
        return tos.contains(to);
    }

    ////////////////////////////////////////////////////////////////////////////////
    //                                                                              //
    //                                  Links NBT                                    //
    //                                                                              //
    ///////////////////////////////////////////////////////////////////////////////

    public CompoundTag saveLinksToNBT(CompoundTag tag) {
        ListTag list = new ListTag();
        // Flattens the map into one compound per link, each end stored as a long taken from the
        // BlockPos.
        links.forEach((from, tos) -> {
            for (BlockPos to : tos) {
                CompoundTag link = new CompoundTag();
                link.m_128356_("From", from.m_121878_());
                link.m_128356_("To", to.m_121878_());
                list.add(link);
            }
        });
        tag.m_128365_("Links", list);
        return tag;
    }

    public void loadLinksFromNBT(CompoundTag tag) {
        // Clearing first makes loading replace the web rather than merge into it.
        links.clear();
        ListTag list = tag.m_128437_("Links", 10); // 10 = Compound
        for (Tag t : list) {
            CompoundTag linkTag = (CompoundTag) t;
            long from = linkTag.m_128454_("From");
            long to = linkTag.m_128454_("To");
            BlockPos fromPos = BlockPos.m_122022_(from);
            BlockPos toPos = BlockPos.m_122022_(to);
            // Goes through addLink, so if a pair was saved in both directions the one read last
            // wins, and no distance, connector or limit checks apply.
            addLink(fromPos, toPos); // We assume only valid links are saved
        }
    }

    ////////////////////////////////////////////////////////////////////////////////
    //                                                                              //
    //                             Particles Rendering                              //
    //                                                                              //
    ///////////////////////////////////////////////////////////////////////////////

    public static void spawnTravelParticle(ServerLevel level, BlockPos from, BlockPos to) {
        if (level.m_5776_()) return; // server only

        Vec3 start = Vec3.m_82512_(from);
        Vec3 end = Vec3.m_82512_(to);
        Vec3 direction = end.m_82546_(start);
        double distance = direction.m_82553_();
        // Speed grows with distance and is capped: 10 blocks gives 0.1 + 0.2 = 0.3, and 45 blocks
        // or more gives 1.0.
        double speed = Math.min(0.1 + distance * 0.02, 1.0);

        Vec3 motion = direction.m_82541_();
        // With a count of 0 the three offset values act as a direction and the last value as
        // speed, so one particle is sent from the source toward the target.
        level.m_8767_(ParticleTypes.f_123810_, start.f_82479_, start.f_82480_, start.f_82481_, 0,
                motion.f_82479_, motion.f_82480_, motion.f_82481_, speed);
    }

}
