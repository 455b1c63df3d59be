/*
 * Draws a vertical scale along the right edge of its ScaleBox: an axis line, ticks pointing left
 * and right-aligned labels. Tick and gridline positions come from the gridline transformation over
 * a VerticalPaintRange, so larger values sit higher. The axis emphasis and the pixel-to-value
 * conversion use the plain transformation instead.
 */
package diagramelements;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Enumeration;

public class VerticalRenderableScale extends RenderableScale {

	public VerticalRenderableScale(AbstractScale s, ScaleBox b) {
		super(s, b);
	}

	public VerticalRenderableScale(AbstractScale s, ScaleBox b, float fs) {
		super(s, b, fs);
	}
	
	@Override
	protected void renderScaleOn(Canvas canvas) {
		int
			y0 = box.yStart(),
			x1 = box.xEnd() + 1,
			y1 = box.yEnd(),
			tickSize = scale.scaleProps.tickSize;

		Paint p = new Paint();
		p.setColor(scale.scaleProps.lineColor);
		p.setStrokeWidth(1);
		p.setStrokeCap(Paint.Cap.SQUARE);
		p.setTextSize(fontSize);
		p.setTypeface(scale.scaleProps.scaleFont);

		Paint.FontMetrics fm = p.getFontMetrics();

		ValueFormatter fmt = scale.scaleProps.formatter;

		// The axis sits on xEnd and runs from the bottom edge yStart up to yEnd.
		canvas.drawLine(x1 - 1, y0, x1 - 1, y1, p);

		ScaleTransformation
			st = createGridlineTransformation(new VerticalPaintRange(box));

		Enumeration<TickValue> e = scale.enumeration();
		while (e.hasMoreElements()) {
			TickValue tv = e.nextElement();
			int tickCoordinate = st.transformToInt(tv.value);
			canvas.drawLine(x1 - tickSize, tickCoordinate, x1 - 1, tickCoordinate, p);

			if (scale.tickIsLabelled(tv)) {
				String labelString = fmt.format(tv.value);
				float w = p.measureText(labelString);
				// Labels end 2 px left of the tick; subtracting half of the negative fm.top moves
				// the baseline down, so a top of -20 puts it 10 px below the tick.
				float xPos = x1 - tickSize - w - 2;
				float yPos = tickCoordinate - fm.top/2;
				canvas.drawText(labelString, xPos, yPos, p);
			}
		}
	}

	public void renderGridLines(Canvas canvas, AbstractPaintRange hBox) {
		ScaleTransformation
			st = createGridlineTransformation(new VerticalPaintRange(box));
		int
			x0 = hBox.paintOrigin(),
			x1 = hBox.paintEndpoint();

		Paint p = new Paint();
		p.setColor(scale.scaleProps.lineColor);
		p.setStrokeWidth(1);

		Enumeration<TickValue> e = scale.enumeration();
		while (e.hasMoreElements()) {
			TickValue tv = e.nextElement();
			int tickCoordinate = st.transformToInt(tv.value);
			canvas.drawLine(x0, tickCoordinate, x1, tickCoordinate, p);
		}

	}

	public void emphasizeAxis(Canvas canvas, AbstractPaintRange hBox) {
		ScaleTransformation
			st = createTransformation(new VerticalPaintRange(box));
		int
			x0 = hBox.paintOrigin(),
			x1 = hBox.paintEndpoint();

		// This runs only after axisColor has been called; the line marks value 0 across the
		// horizontal range.
		if (hasAxisColor) {
			Paint p = new Paint();
			p.setColor(axisColor);
			p.setStrokeWidth(lineWidthAxis);
			p.setStyle(Paint.Style.STROKE);
			p.setStrokeCap(Paint.Cap.BUTT);
			float tickCoordinate = st.transform(0);

			canvas.drawLine(x0, tickCoordinate, x1, tickCoordinate, p);
		}
	}

	public boolean includesImagePoint(int y) {
		// yStart is the bottom edge, so the test accepts yEnd <= y <= yStart.
		return (box.yStart() >= y) && (box.yEnd() <= y);
	}
	public double transformIntoWorldCoordinate(int x) {
		ScaleTransformation
			st = createTransformation(new VerticalPaintRange(box));
		// The argument is used as a vertical pixel and mapped back to a scale value.
		return st.inverseTransformation(x);
	}

}
