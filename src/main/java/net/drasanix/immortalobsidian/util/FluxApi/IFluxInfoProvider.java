package net.drasanix.immortalobsidian.util.FluxApi;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

/**
 * Implemented by things that append flux details to a list of components shown to a player.
 */
public interface IFluxInfoProvider {
    /**
     * Add information on the chat
     *
     * @return <code>true</code> if successful, otherwise <code>false</code>
     */
    boolean addFluxInfo(Player player, List<Component> tooltip);
}
