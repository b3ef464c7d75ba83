// Stand-in for Forge's BuildCreativeModeTabContentsEvent (host API, not its real code): fired per creative tab.
package net.minecraftforge.event;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.eventbus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab) {
    }

}
