package diagramelements;

/**
 * Eine Zuordnung, die vom Wertebereich eines
 * Scales in die eines PaintRanges abbildet.
 * Auf Pixelkoordinaten (und nicht etwa auf Millimeter o.ä.)
 * zugeschnitten.
 *
 */
public abstract class ScaleTransformation {
	
	protected double scale, offset1, offset2;
	
	protected ScaleTransformation(double scale, double offset1, double offset2) {
		this.scale = scale;
		this.offset1 = offset1;
		this.offset2 = offset2;
	}

	public abstract float transform(double value);
	
	public abstract double inverseTransformation(double z);
	/**
	 * Java picks the overload by static type, so an int pixel argument goes here rather than to
	 * the double version.
	 */
	public abstract double inverseTransformation(int pixel);

	/**
	 * This rounds to the nearest pixel, because Math.round of a float returns an int.
	 */
	public int transformToInt(double value) {
		return Math.round(transform(value));
	}
}
