// Stand-in for Minecraft's CriteriaTriggers (host API, not its real code): only what this mod calls.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.ConsumeItemTrigger;
import net.minecraft.advancements.critereon.ItemUsedOnLocationTrigger;

public class CriteriaTriggers {
    public static final ItemUsedOnLocationTrigger f_10562_ = new ItemUsedOnLocationTrigger();
    public static final ConsumeItemTrigger f_10592_ = new ConsumeItemTrigger();
}
