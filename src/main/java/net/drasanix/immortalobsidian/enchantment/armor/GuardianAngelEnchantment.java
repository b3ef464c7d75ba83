/*
 * Declares an empty class: no fields, methods or explicit superclass.
 */
package net.drasanix.immortalobsidian.enchantment.armor;

public class GuardianAngelEnchantment {
}
