/*
 * Item that adds no behavior, only applying m_41487_(1) to its properties.
 */
package net.drasanix.immortalobsidian.item.tool;

import net.minecraft.world.item.Item;

public class Wrench extends Item {
    public Wrench(Properties properties) {
        super(properties.m_41487_(1));
    }
}
