/*
 * Interface with no methods; it only exposes one shared TagFlux instance as the constant tf.
 */
package net.drasanix.immortalobsidian.util.FluxApi;

public interface FluxEngine {
	TagFlux tf = new TagFlux();


}
