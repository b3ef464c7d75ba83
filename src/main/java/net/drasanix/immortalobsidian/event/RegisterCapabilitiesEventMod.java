package net.drasanix.immortalobsidian.event;

import net.drasanix.immortalobsidian.util.FluxApi.IFlux;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * IFlux is registered as a capability type so it can be looked up by its class.
 */
@Mod.EventBusSubscriber(modid = "immortalobsidian",bus = Mod.EventBusSubscriber.Bus.MOD)
public class RegisterCapabilitiesEventMod {
    @SubscribeEvent
    public static void registerCapabilitiesEvent(RegisterCapabilitiesEvent event) {
        event.register(IFlux.class);
    }
}
