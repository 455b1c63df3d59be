/*
 * Exposes a scale box's x start, end and width as a paint range for horizontal transformations.
 */
package diagramelements;

public class HorizontalPaintRange extends AbstractBoxedPaintRange {

	public HorizontalPaintRange(final ScaleBox sb) {
		super(sb);
	}
	
	@Override
	public int paintOrigin() {return box.xStart();}

	@Override
	public int paintEndpoint() {return box.xEnd();}

	@Override
	public int paintWidth() {return box.scaleWidth();}


}
