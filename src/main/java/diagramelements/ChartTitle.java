package diagramelements;

import android.graphics.Canvas;

/** diagram title;
 * not yet fully developed
 *
 */
public class ChartTitle implements RenderableElement {

	/**
	 * Draws nothing, so adding it to a diagram has no visible effect.
	 */
	@Override
	public void renderOn(Canvas c) {
	}
}
