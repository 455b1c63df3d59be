/*
 * Labels a value as its rounded multiple of scaleFactor plus factorName: with 1000 and k, 2500
 * gives 3k, while 400 gives a bare 0.
 */
package diagramelements;

public class ScaledLabelFormat implements ValueFormatter
{

	private double scaleFactor;
	private String factorName;

	public ScaledLabelFormat(double scaleFactor, String factorName) {
		this.scaleFactor = scaleFactor;
		this.factorName = factorName;
	}

	@Override
	public String format(double value) {
		long coefficient = Math.round(value / scaleFactor);
		if (coefficient != 0) {
			return (Long.toString(coefficient) + factorName);
		} else {
			return (Long.toString(coefficient));
		}
	}
}
