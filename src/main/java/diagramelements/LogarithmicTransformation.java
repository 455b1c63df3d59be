/*
 * Logarithmic pixel mapping built on the linear one. transform takes a value's base-b logarithm
 * before the affine step. The inverses raise 10 to logB times the linear inverse, which equals b
 * to that inverse.
 */
package diagramelements;

public class LogarithmicTransformation extends LinearTransformation {

	private double logB;
	
	public LogarithmicTransformation(double logB,
			double scale,
			double offset1, double offset2) {
		super(scale, offset1, offset2);
		this.logB = logB;
	}
	
	@Override
	public float transform(double value) {
		return super.transform(Math.log10(value)/logB);
	}

	@Override
	public double inverseTransformation(int x) {
		double v = super.inverseTransformation(x);
		return Math.pow(10.0, logB*v);
	}

	@Override
	public double inverseTransformation(double x) {
		double v = super.inverseTransformation(x);
		return Math.pow(10.0, logB*v);
	}

}
