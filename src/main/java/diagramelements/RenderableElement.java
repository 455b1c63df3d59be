/*
 * Anything that can draw itself onto an Android Canvas.
 */
package diagramelements;

import android.graphics.Canvas;

public interface RenderableElement {

	public void renderOn(Canvas canvas);

}
