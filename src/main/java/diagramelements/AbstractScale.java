/*
 * Pairs a scale range with display properties. Subclasses turn it into pixel transformations for a
 * paint range, enumerate its tick values and decide which ticks carry labels.
 */
package diagramelements;

import java.util.Enumeration;

/** basic properties of a scaled axis in a diagram
 *
 */
public abstract class AbstractScale {
	AbstractScaleRange scaleRange;
	ScaleProperties scaleProps;
	
	protected AbstractScale(final AbstractScaleRange sr,  final ScaleProperties sp) {
		scaleRange = sr;
		scaleProps = sp;
	}

	public abstract ScaleTransformation createTransformation(final AbstractPaintRange sb);
	public abstract ScaleTransformation createGridlineTransformation(final AbstractPaintRange sb);
	public abstract Enumeration<TickValue> enumeration();
	public abstract boolean tickIsLabelled(TickValue tv);

}
