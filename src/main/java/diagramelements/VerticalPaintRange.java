/*
 * Vertical paint range of a ScaleBox, running from bottom to top; the width is negative because
 * screen y shrinks upward.
 */
package diagramelements;

public class VerticalPaintRange extends AbstractBoxedPaintRange {

	public VerticalPaintRange(ScaleBox sb) {
		super(sb);
	}

	@Override
	public int paintOrigin() { return box.yStart(); }

	@Override
	public int paintEndpoint() { return box.yEnd(); }

	@Override
	public int paintWidth() { return -box.scaleHeight(); }

}
