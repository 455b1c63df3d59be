/*
 * Combines one transformation for x and one for y, each built once from its scale's box, to map a
 * world point to canvas pixels. One overload allocates a new array; the other writes into the
 * first two elements of the caller's array.
 */
package diagramelements;

public class DiagramTransformation {
	ScaleTransformation horizontalTransformation;
	ScaleTransformation verticalTransformation;
	
	public DiagramTransformation(final RenderableScale horizontalScale, final RenderableScale verticalScale) {
		horizontalTransformation = horizontalScale.createTransformation(new HorizontalPaintRange(horizontalScale.box));
		verticalTransformation = verticalScale.createTransformation(new VerticalPaintRange(verticalScale.box));
	}
	
	public float[] transform(double x, double y) {
		return new float[] {
				horizontalTransformation.transform(x),
				verticalTransformation.transform(y)
		};
	}
	
	public void transform(double x, double y, float[] res) {
		res[0] = horizontalTransformation.transform(x);
		res[1] = verticalTransformation.transform(y);
	}

}
