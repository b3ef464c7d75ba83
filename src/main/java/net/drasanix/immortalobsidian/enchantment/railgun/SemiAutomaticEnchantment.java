/*
 * Declares an empty class with no fields, methods, constructor or supertype.
 */
package net.drasanix.immortalobsidian.enchantment.railgun;

public class SemiAutomaticEnchantment {
}
