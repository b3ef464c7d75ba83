// Stand-in for Forge's NetworkRegistry (host API, not its real code): one channel per name.
package net.minecraftforge.network;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    private static final Set<ResourceLocation> NAMES = new HashSet<>();

    public static synchronized SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        if (!NAMES.add(name)) throw new IllegalArgumentException("Network channel " + name + " is already registered");
        String version = networkProtocolVersion.get();
        if (!clientAcceptedVersions.test(version) || !serverAcceptedVersions.test(version)) throw new IllegalStateException("Channel " + name + " refuses its own version " + version);
        // Both version predicates are dropped here, whereas Forge keeps them to check the remote
        // side's version when a connection is made.
        return new SimpleChannel(name);
    }
}
