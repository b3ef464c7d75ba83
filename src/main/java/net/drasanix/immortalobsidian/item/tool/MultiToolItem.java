/*
 * Digging tool whose correct-tool blocks are those in the MINEABLE_WITH_MULTITOOL tag; damage,
 * speed and tier are passed straight through.
 */
package net.drasanix.immortalobsidian.item.tool;

import net.drasanix.immortalobsidian.util.TagsMod;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Tier;

/**
 * Digger for every block in the multitool tag.
 */
public class MultiToolItem extends DiggerItem {
    public MultiToolItem(Tier tier, float attackDamage, float attackSpeed, Properties properties) {
        super(attackDamage, attackSpeed, tier, TagsMod.Blocks.MINEABLE_WITH_MULTITOOL, properties);
    }
}
