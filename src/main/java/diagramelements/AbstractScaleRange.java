/*
 * Holds an axis's value interval together with tick and labelling settings, which the scales read
 * directly. Every constructor sets the first and last tick to the interval ends. Omitted settings
 * default to 10 intervals, label distance 1 and first labelled tick 1.
 */
package diagramelements;

/** properties of a scale range for an axis in a diagram
 */
public class AbstractScaleRange {
	protected double startValue;
	protected double endValue;
	protected double valueOfFirstTick;
	protected double valueOfLastTick;
	protected int numberOfIntervals;
	/**
	 * LinearScale labels tick count c when labelDistance is 1 or (c + 1) % labelDistance equals
	 * this value; with distance 2 and value 1 that is every even count.
	 */
	protected int firstLabelledTick;
	protected int labelDistance;

	
	protected AbstractScaleRange(double sv, double ev) {
		this.startValue = sv;
		this.endValue = ev;
		this.valueOfFirstTick = sv;
		this.valueOfLastTick = ev;
		this.numberOfIntervals = 10;
		this.firstLabelledTick = 1;
		this.labelDistance = 1;
	}

	protected AbstractScaleRange(double sv, double ev, int nroInt, int labDist) {
		this.startValue = sv;
		this.endValue = ev;
		this.valueOfFirstTick = sv;
		this.valueOfLastTick = ev;
		this.numberOfIntervals = nroInt;
		this.firstLabelledTick = 1;
		this.labelDistance = labDist;
	}

	protected AbstractScaleRange(double sv, double ev, int nroInt, int labDist, int firstLabelledTick) {
		this.startValue = sv;
		this.endValue = ev;
		this.valueOfFirstTick = sv;
		this.valueOfLastTick = ev;
		this.numberOfIntervals = nroInt;
		this.firstLabelledTick = firstLabelledTick;
		this.labelDistance = labDist;
	}
	
	/**
	 * Negative when the end value lies below the start value.
	 */
	public double width() {return endValue-startValue;}
	public void setNumberOfIntervals(int ni) {numberOfIntervals = ni;}
}
