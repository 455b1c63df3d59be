package diagramelements;

/** superclass for different paint range types:
 * Views or parts thereof (@link{ScaleBox}),
 * linearly transformed paint ranges in linear or logarithmic scales.
 */
public abstract class AbstractPaintRange {
	
	/**
	 * Pixel positions along one direction; the width may be negative when the range runs
	 * backwards.
	 */
	public abstract int paintOrigin();
	public abstract int paintEndpoint();
	public abstract int paintWidth();
}
