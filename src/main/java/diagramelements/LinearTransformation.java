/*
 * Affine mapping pixel = (value − offset1)·scale + offset2, with inverses that undo it; scale 25,
 * offset1 −10 and offset2 75 map 0 to 325.
 */
package diagramelements;

public class LinearTransformation extends ScaleTransformation {

	public LinearTransformation(double scale, double offset1, double offset2) {
		super(scale, offset1, offset2);
	}

	@Override
	public float transform(double value) {
		return (float) ((value-offset1)*scale+offset2);
	}

	@Override
	public double inverseTransformation(int x) {
		return ((x-offset2)/scale)+offset1;
	}
	
	@Override
	public double inverseTransformation(double x) {
		return ((x-offset2)/scale)+offset1;
	}

}
