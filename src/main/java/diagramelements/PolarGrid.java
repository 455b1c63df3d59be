/*
 * Draws a polar grid centered in a w by h area and converts between polar values and pixels. The
 * constructor maps the linear scale onto radii from 0 to half the smaller side minus the inset.
 * Rendering, transform and transformViewCoordinates all share that mapping and center. Rendering
 * draws one circle per tick, then labelled degree spokes.
 */
package diagramelements;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Enumeration;

public class PolarGrid extends AbstractGrid {

	private LinearScale linearScale;
	private PolarGridProperties angularRangeScale;
	private int width, height;
	private SimplePaintRange paintRange;
	private ScaleTransformation scaleTransformation;
	private float fontSize;


	public PolarGrid(LinearScale scale, PolarGridProperties props,
						int w, int h)
	{
		linearScale = scale;
		angularRangeScale = props;
		width = w;
		height = h;
		// For a 400 by 300 area with inset 20, radii run from 0 to 130 px.
		paintRange = new SimplePaintRange(0,
			Math.min(width/2, height/2) - angularRangeScale.inset);
		scaleTransformation = linearScale.createTransformation(paintRange);

		fontSize = 20.0f;

	}

	@Override
	protected void renderGridOn(Canvas canvas) {
		int
			xCenter = width / 2,
			yCenter = height / 2;

		Paint p = new Paint();
		p.setColor(linearScale.scaleProps.lineColor);
		p.setTypeface(linearScale.scaleProps.scaleFont);
		p.setTextSize(fontSize);
		p.setStyle(Paint.Style.STROKE);
		p.setAntiAlias(true);

		ValueFormatter fmt = linearScale.scaleProps.formatter;

		Enumeration<TickValue> e = linearScale.enumeration();
		while (e.hasMoreElements()) {
			TickValue tv = e.nextElement();

			float radius = scaleTransformation.transform(tv.value);
			int iRadius = Math.round(radius);

			canvas.drawCircle(xCenter, yCenter, iRadius, p);

		}

		int
			tickDistance = angularRangeScale.tickDistance,
			labelDistance = angularRangeScale.labelDistance;
		// A tickDistance of 15 gives 24 spokes at 0 to 345 degrees; 7 gives 51 spokes, ending at
		// 350.
		int upperLimit = (int)(360.0 / tickDistance);
		for (int i = 0; i < upperLimit; i++) {
			int angle = i*tickDistance;

			double
				s = Math.sin(Math.toRadians(angle)),
				c = Math.cos(Math.toRadians(angle));

			// Tick, an dem die Speiche je nach Winkel beginnt.
			int tickIndex;
			// Spokes at multiples of 90 degrees start at tick 0; for example, 60 starts at tick 1,
			// 20 at tick 2 and 45 at tick 4.
			if (angle % 90 == 0) {
				tickIndex = 0;
			} else if (angle % 30 == 0) {
				tickIndex = 1;
			} else if (angle % 10 == 0) {
				tickIndex = 2;
			} else {
				tickIndex = 4;
			}

			double startRadius = scaleTransformation.transform(
				linearScale.valueAtTick(tickIndex));
			double endRadius = scaleTransformation.transform(
				linearScale.valueAtTick(
				linearScale.scaleRange.numberOfIntervals));
			// kleine Korrektur
			endRadius -= (endRadius / 500.0);

			// A labelDistance of 0 makes i % labelDistance throw; labelled spokes reach 6 px past
			// the outer circle.
			if (labelDistance == 1 || i % labelDistance == 0) {
				endRadius += 6;
			}

			// Sine is subtracted because screen y grows downward, which keeps angles
			// counterclockwise.
			int
				x1 = (int)Math.round(c*endRadius + xCenter),
				y1 = (int)Math.round(yCenter - s*endRadius),

				x0 = (int)Math.round(c*startRadius + xCenter),
				y0 = (int)Math.round(yCenter - s*startRadius);

			canvas.drawLine(x0, y0, x1, y1, p);

			if (labelDistance == 1 || i % labelDistance == 0) {
				canvas.save();
					canvas.translate(xCenter, yCenter);
					// The canvas rotates clockwise, hence -angle; the later 90 degree turn sets
					// the label tangent to the circle, centered 10 px outside the radius.
					canvas.rotate(-angle);
					canvas.translate(paintRange.paintEndpoint() + 10, 0);

					canvas.rotate(90.0f);

					String labelString = fmt.format(angle);
					float w = p.measureText(labelString);
					canvas.drawText(labelString, -w/2, -4, p);
				canvas.restore();
			}
		}
	}

	@Override
	public float[] transform(double phi, double rho) {
		float[] res = new float[2];
		transform(phi, rho, res);
		return res;
	}

	@Override
	public void transform(double phi, double rho, float[] res) {
		int
			xCenter = width / 2,
			yCenter = height / 2;
		double
			radius = scaleTransformation.transform(rho),
			x = radius * Math.cos(phi),
			y = radius * Math.sin(phi);
		res[0] = (float)(xCenter + x);
		res[1] = (float)(yCenter - y);
	}

	@Override
	public void transformViewCoordinates(int x, int y, PositionRecorder p) {
		int
			xCenter = width / 2,
			yCenter = height / 2,
			radius = paintRange.paintWidth(),
			deltaX = x - xCenter,
			deltaY = y - yCenter;

		double distance = Math.sqrt(deltaX*deltaX + deltaY*deltaY);


		// Points beyond the outer radius clear the position; points inside report the scale value
		// and the angle in degrees, so straight up gives 90 and straight right gives 360.
		if (distance <= radius) {
			// + 180 liefert den Winkel im Gradmaß im Bereich (0, 360].
			double angle = Math.toDegrees(Math.atan2(deltaY, -deltaX)) + 180;
			double rho = linearScale.createTransformation(paintRange).
				inverseTransformation(distance);
			p.setPosition(rho, angle);
		} else {
			p.clearPosition();
		}
	}
}
