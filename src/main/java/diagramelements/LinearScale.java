/*
 * Linear axis scale: maps values to pixels in proportion, enumerates evenly spaced ticks and
 * chooses labels by tick count.
 */
package diagramelements;

import java.util.Enumeration;

/** a linear x or y axis scale
 */
public class LinearScale extends AbstractScale {
	
	public LinearScale(final AbstractScaleRange sr, final ScaleProperties sp) {
		super(sr, sp);
	}

	@Override
	public ScaleTransformation createTransformation(final AbstractPaintRange sb) {
		// Pixels per value unit; a 500-pixel width over range −10..10 gives 25, and −10 maps to
		// the paint origin.
		double scale = sb.paintWidth()/scaleRange.width();
		return new LinearTransformation(scale, scaleRange.startValue, sb.paintOrigin());
	}

	@Override
	public ScaleTransformation createGridlineTransformation(AbstractPaintRange sb) {
		// One pixel less than the width, signed by signum, so the last tick lands at origin +
		// width − 1, inside the box: 500 pixels give 499/20.
		return new LinearTransformation((sb.paintWidth()-Math.signum(sb.paintWidth()))/scaleRange.width(), scaleRange.startValue, sb.paintOrigin());
	}

	@Override
	public Enumeration<TickValue> enumeration() {
		return new LinearScaleTickValueEnumeration(this);
	}

	@Override
	public boolean tickIsLabelled(TickValue tv) {
		return scaleRange.labelDistance == 1 ||
				(tv.count+1)%scaleRange.labelDistance == scaleRange.firstLabelledTick;
	}
	
	/**
	 * Value at index idx: start + idx·(end − start)/intervals; for −10..10 in 10 intervals, index
	 * 3 gives −4.
	 */
	public double valueAtTick(int idx) {
		// return the tick position for index idx
		double firstValue = scaleRange.startValue;
		double lastValue  = scaleRange.endValue;
		double delta = (lastValue-firstValue)/scaleRange.numberOfIntervals;
		return idx*delta+firstValue;
	}
	
}
