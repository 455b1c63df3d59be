/*
 * Concrete linear range; its constructors pass straight to AbstractScaleRange, whose defaults fill
 * any omitted interval count, label distance or first labelled tick.
 */
package diagramelements;

public class LinearScaleRange extends AbstractScaleRange {
	
	public LinearScaleRange(double sv, double ev) {
		super(sv, ev);
	}
	
	public LinearScaleRange(double sv, double ev, int nroInt, int labDist) {
		super(sv, ev, nroInt, labDist);
	}
	
	public LinearScaleRange(double sv, double ev, int nroInt, int labDist, int firstLabelledTick) {
		super(sv, ev, nroInt, labDist, firstLabelledTick);
	}
	
}
