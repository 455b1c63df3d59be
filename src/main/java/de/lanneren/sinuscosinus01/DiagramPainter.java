/*
 * Contract for drawing a diagram onto a canvas within a given rectangle.
 */
package de.lanneren.sinuscosinus01;

import android.graphics.Canvas;
import android.graphics.Rect;

public interface DiagramPainter
{
	void paintDiagram(Canvas canvas, Rect paintRect);

}
