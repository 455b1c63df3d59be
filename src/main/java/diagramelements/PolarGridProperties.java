/*
 * Immutable polar grid settings: spoke spacing in degrees, a label on every nth spoke, and a pixel
 * inset.
 */
package diagramelements;

public class PolarGridProperties {


	public final int tickDistance;
	public final int labelDistance;
	public final int inset;

	public PolarGridProperties(int tickDistance, int labelDistance, int inset) {
		this.tickDistance = tickDistance;
		this.labelDistance = labelDistance;
		this.inset = inset;

	}
}
