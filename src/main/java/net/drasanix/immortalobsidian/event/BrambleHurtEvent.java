/*
 * Registers an empty class as a client-only subscriber on the mod event bus; it handles no events.
 */
package net.drasanix.immortalobsidian.event;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "immortalobsidian",bus = Mod.EventBusSubscriber.Bus.MOD,value = Dist.CLIENT)
public class BrambleHurtEvent {

}
