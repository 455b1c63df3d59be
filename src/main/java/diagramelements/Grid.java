/*
 * Ties a horizontal and a vertical scale into a grid. It draws gridlines at the ticks of each
 * scale across the other scale's box and draws emphasized axis lines. It maps world points to
 * pixels and view pixels back to world values, and gives the rectangle that plotted data is
 * clipped to.
 */
package diagramelements;

import android.graphics.Canvas;
import android.graphics.Rect;

/** diagram grid for x and y scales that have been added to a  @link(DiagramBox)
 * 
 */
public class Grid extends AbstractGrid {
	HorizontalRenderableScale horizontalScale;
	VerticalRenderableScale verticalScale;
	boolean renderHorizontalGridLines;
	boolean renderVerticalGridLines;
	DiagramTransformation transformation;
	
	public Grid(final HorizontalRenderableScale hs, final VerticalRenderableScale vs) {
		super();
		horizontalScale = hs;
		verticalScale = vs;
		renderHorizontalGridLines = true;
		renderVerticalGridLines = true;
		// The transformation stores numbers computed here from the boxes, so a box changed later
		// is not reflected in transform.
		transformation = new DiagramTransformation(horizontalScale, verticalScale);
	}
	
	@Override
	public float[] transform(double x, double y) {
		return transformation.transform(x, y);
	}

	@Override
	/** stores the transformed point (x, y) in
	 *  the two elements first and second of the array points
	 */
	public void transform(double x, double y, float[] points) {
		transformation.transform(x, y, points);
	}

	@Override
	public void transformViewCoordinates(int pointX, int pointY,
			PositionRecorder positionRecorder) {
		// A point outside either scale's pixel range clears the recorder instead of recording a
		// value.
		if (horizontalScale.includesImagePoint(pointX) && verticalScale.includesImagePoint(pointY)) {
			double x = horizontalScale.transformIntoWorldCoordinate(pointX);
			double y = verticalScale.transformIntoWorldCoordinate(pointY);
			positionRecorder.setPosition(x, y);
		} else {
			positionRecorder.clearPosition();
		}
	}

	@Override
	protected void renderGridOn(Canvas g) {
		if (renderHorizontalGridLines) {
			// The horizontal scale draws vertical lines at each x tick, spanning the vertical
			// scale's box from its paint origin to its endpoint.
			horizontalScale.renderGridLines(g, new VerticalPaintRange(verticalScale.box));
		}
		if (renderVerticalGridLines) {
			verticalScale.renderGridLines(g, new HorizontalPaintRange(horizontalScale.box));
		}
	}

	
    public void emphasizeAxes(Canvas g) {
		if (renderHorizontalGridLines) {
			// The horizontal scale draws its line at x = 0 across the vertical box, and only when
			// an axis color has been set.
			horizontalScale.emphasizeAxis(g, new VerticalPaintRange(verticalScale.box));
		}
		if (renderVerticalGridLines) {
			verticalScale.emphasizeAxis(g, new HorizontalPaintRange(horizontalScale.box));
		}
	}


	/**
	 * Spans the horizontal box's x extent plus one pixel on the right, and vertically the vertical
	 * box's height ending at its yStart, which is thus the bottom edge.
	 */
	public Rect clipRect() {
		return new Rect(horizontalScale.box.xStart(), verticalScale.box.yStart()-verticalScale.box.scaleHeight(),
				horizontalScale.box.xStart()+horizontalScale.box.scaleWidth()+1, verticalScale.box.yStart());
	} 
}
