/*
 * Declares an empty class with no fields or methods in the util package.
 */
package net.drasanix.immortalobsidian.util;

public class FluxNetworkManager {
}
