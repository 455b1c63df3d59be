/*
 * Formats tick values with a DecimalFormat pattern, e.g. "#.0" turns 2 into "2.0".
 */
package diagramelements;

import java.text.DecimalFormat;

public class DecimalLabelFormat implements ValueFormatter {

	private DecimalFormat formatter;
	
	public DecimalLabelFormat(String format) {
		formatter = new DecimalFormat(format);
	}
	
	public String format(double x) {
		return formatter.format(x);
	}

}
