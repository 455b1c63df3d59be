package diagramelements;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Enumeration;

/** a horizontal x axis scale of a @link{DiagramBox}; it has its own scale box,
 *  typically of height 0 (the extreme case);
 *  the scale box is typically superimposed on the underlying @link{DiagramBox}.
 *
 */
public class HorizontalRenderableScale extends RenderableScale {

	/** creates a horizontal scale
	 * @param s the scale itself
	 * @param b the underlying box
	 */
	public HorizontalRenderableScale(AbstractScale s, ScaleBox b) {
		super(s, b);
	}
	
	/** creates a horizontal scale
	 * @param s the scale itself
	 * @param b the underlying box
	 * @param fs font size of the numeric labels in the diagram
	 */
	public HorizontalRenderableScale(AbstractScale s, ScaleBox b, float fs) {
		super(s, b, fs);
	}
	
	/**
	 * The gridline transformation is used, so ticks line up with the grid lines. The baseline sits
	 * one pixel above y1, and ticks hang down from y1 by tickSize.
	 */
	@Override
	protected void renderScaleOn(Canvas canvas) {
		int y1 = box.yEnd();
		int tickSize = scale.scaleProps.tickSize;

		Paint p = new Paint();
		p.setColor(scale.scaleProps.lineColor);
		p.setStrokeWidth(1F);
		p.setStrokeCap(Paint.Cap.SQUARE);
		p.setTypeface(scale.scaleProps.scaleFont);
		p.setTextSize(fontSize);
		Paint.FontMetrics fm = p.getFontMetrics();

		ValueFormatter fmt = scale.scaleProps.formatter; 

		HorizontalPaintRange hpr = new HorizontalPaintRange(box);
		int x0 = hpr.paintOrigin();
		int x1 = hpr.paintEndpoint();
		
		canvas.drawLine(x0, y1-1, x1-1, y1-1, p);
		
		ScaleTransformation st = createGridlineTransformation(hpr);
		Enumeration<TickValue> e = scale.enumeration();
		while (e.hasMoreElements()) {
			TickValue tv = e.nextElement();
			int tickCoordinate = st.transformToInt(tv.value);
			canvas.drawLine(tickCoordinate, y1, tickCoordinate, y1+tickSize, p);
			if (scale.tickIsLabelled(tv)) {
				String s = fmt.format(tv.value);
				float w = p.measureText(s);
				// Centres the label on the tick: a 30 pixel wide text at tick 200 starts at 185.
				float xPos = tickCoordinate-w/2F;
				// FontMetrics.top is negative, so subtracting it puts the top of the glyphs at the
				// tick end.
				float yPos = y1+tickSize-fm.top;
				canvas.drawText(s, xPos, yPos, p);
			}
		}
	}
	
	/**
	 * One vertical line per tick, labelled or not, from the origin of vBox to its endpoint.
	 */
	public void renderGridLines(Canvas canvas, AbstractPaintRange vBox) {
		ScaleTransformation st = createGridlineTransformation(new HorizontalPaintRange(box));
		int y0 = vBox.paintOrigin();
		int y1 = vBox.paintEndpoint();

		Paint p = new Paint();
		p.setColor(scale.scaleProps.lineColor);
		p.setStrokeWidth(1F);

		Enumeration<TickValue> e = scale.enumeration();
		while (e.hasMoreElements()) {
			TickValue tv = e.nextElement();
			int tickCoordinate = st.transformToInt(tv.value);
			canvas.drawLine(tickCoordinate, y0, tickCoordinate, y1, p);
		}
	}
	
	/**
	 * Draws the line at world x = 0 only when an axis colour was set. It uses the full-width
	 * transformation, unlike the grid lines.
	 */
	public void emphasizeAxis(Canvas canvas, AbstractPaintRange vBox) {
		ScaleTransformation st = createTransformation(new HorizontalPaintRange(box));
		int y0 = vBox.paintOrigin();
		int y1 = vBox.paintEndpoint();

		Paint p = new Paint();
		p.setColor(axisColor);
		p.setStrokeWidth(lineWidthAxis);
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeCap(Paint.Cap.BUTT);
		
		if (hasAxisColor) {
			float tickCoordinate = st.transform(0.0);
			canvas.drawLine(tickCoordinate, y0, tickCoordinate, y1, p);
		}
	}

	/**
	 * Both ends are inclusive.
	 */
	public boolean includesImagePoint(int x) {
		return box.xStart() <= x && box.xEnd() >= x;
	}
	
	/**
	 * Inverse of the full-width transformation, matching emphasizeAxis rather than the grid lines.
	 */
	public double transformIntoWorldCoordinate(int x) {
		ScaleTransformation st = createTransformation(new HorizontalPaintRange(box));
		return st.inverseTransformation(x);
	}
}
