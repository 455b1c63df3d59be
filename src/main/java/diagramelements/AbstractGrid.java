/*
 * Base for a diagram grid that maps world (x, y) values to canvas pixels and back; renderOn just
 * delegates to the subclass's renderGridOn.
 */
package diagramelements;

import android.graphics.Canvas;

public abstract class AbstractGrid implements RenderableElement {
	
	protected abstract void renderGridOn(Canvas canvas);
	
	public abstract float[] transform(double x, double y);

	public abstract void transform(double x, double y, float coordinates[]);

	public abstract void transformViewCoordinates(int pointX, int pointY, PositionRecorder positionRecorder);

	public void renderOn(Canvas canvas) {
		renderGridOn(canvas);
	}
}
