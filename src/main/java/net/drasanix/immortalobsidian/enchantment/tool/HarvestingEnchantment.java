/*
 * Declares an empty class with no fields, methods, constructor or supertype.
 */
package net.drasanix.immortalobsidian.enchantment.tool;

public class HarvestingEnchantment {
}
