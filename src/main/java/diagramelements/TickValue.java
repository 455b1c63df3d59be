/*
 * Immutable tick: the value that renderers map to pixels, plus exponent and count.
 */
package diagramelements;

public class TickValue {
	public final int exponent, count;
	public final double value;

	public TickValue(int exponent, int count, double value) {
		this.exponent = exponent;
		this.count = count;
		this.value = value;
	}

}
