/*
 * Builds Cartesian and polar grids from the chart library's scales, draws them on bitmaps, and
 * checks the drawn pixels as well as the mappings between world and view in both directions. A
 * Recorder receives positions from transformViewCoordinates, where null marks a point outside the
 * plot. ink and labels read back what was drawn and which ticks carry labels. The shared fields
 * set up one Cartesian grid, whose pixel ranges follow from the boxes and their insets.
 */
package diagramelements;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The chart library through its public classes, drawn with native graphics. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiagramElementsTest
{
	/**
	 * Keeps only the last call: the pair from setPosition, or null after clearPosition, which the
	 * tests read as a point outside.
	 */
	static class Recorder implements PositionRecorder
	{
		double[] position;

		public void setPosition(double a, double b)
		{
			position = new double[] { a, b };
		}

		public void clearPosition()
		{
			position = null;
		}
	}

	static ScaleProperties props(ValueFormatter formatter)
	{
		return new ScaleProperties(Color.GRAY, Typeface.DEFAULT, formatter);
	}

	/** Counts the drawn pixels in a rectangle, right and bottom exclusive. */
	static int ink(Bitmap bitmap, int left, int top, int right, int bottom)
	{
		// Any pixel with non-zero alpha counts as ink, since a new ARGB_8888 bitmap starts fully
		// transparent.
		int n = 0;
		for (int y = top; y < bottom; y++)
			for (int x = left; x < right; x++)
				if (Color.alpha(bitmap.getPixel(x, y)) > 0) n++;
		return n;
	}

	/** The labels of the labelled ticks, in order. */
	static List<String> labels(AbstractScale scale, ValueFormatter formatter)
	{
		List<String> labels = new ArrayList<String>();
		for (Enumeration<TickValue> e = scale.enumeration(); e.hasMoreElements();)
		{
			TickValue tv = e.nextElement();
			// Unlabelled ticks are skipped, so the list shows which ticks tickIsLabelled selects.
			if (scale.tickIsLabelled(tv)) labels.add(formatter.format(tv.value));
		}
		return labels;
	}

	// x: -8π..8π on pixels 50..389, y: -10..10 on pixels 249 (bottom) .. 10 (top).
	final LinearScale xScale = new LinearScale(new LinearScaleRange(-8 * Math.PI, 8 * Math.PI, 16, 2, 1), props(new ScaledLabelFormat(Math.PI, "π")));
	final LinearScale yScale = new LinearScale(new LinearScaleRange(-10, 10, 10, 2), props(new DecimalLabelFormat("#0")));
	/**
	 * The insets shrink the box: left 50 and right 10 give x pixels 50 to 400 - 10 - 1 = 389.
	 */
	final HorizontalRenderableScale horizontal = new HorizontalRenderableScale(xScale, new ScaleBox(new Rect(0, 250, 400, 300), new Rect(50, 3, 10, 3)), 20f);
	/**
	 * Top inset 10 and bottom inset 50 give y pixels 10 to 300 - 50 - 1 = 249, with world -10 at
	 * the bottom.
	 */
	final VerticalRenderableScale vertical = new VerticalRenderableScale(yScale, new ScaleBox(new Rect(0, 0, 50, 300), new Rect(3, 10, 3, 50)));
	final Grid grid = new Grid(horizontal, vertical);

	@Test
	public void cartesianGridRendersScalesGridLinesAndAxes()
	{
		Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		horizontal.axisColor(Color.BLACK, 3f);
		vertical.axisColor(Color.BLACK, 3f);
		// Scales are drawn first, then the grid, then emphasizeAxes last, so the axes lie over the
		// grid lines.
		horizontal.renderOn(canvas);
		vertical.renderOn(canvas);
		grid.renderOn(canvas);
		grid.emphasizeAxes(canvas);

		// World (0, 0) lands in the middle of both ranges: (50 + 389) / 2 = 219.5 and (10 + 249) /
		// 2 = 129.5.
		assertArrayEquals(new float[] { 219.5f, 129.5f }, grid.transform(0, 0), 1e-3f);
		float[] corner = new float[2];
		// The three-argument form writes into the given array. The top right world corner maps to
		// the last pixels, (389, 10).
		grid.transform(8 * Math.PI, 10, corner);
		assertArrayEquals(new float[] { 389f, 10f }, corner, 1e-3f);
		// The clip rect is asserted with right at 390, one past the last x pixel.
		assertEquals(new Rect(50, 10, 390, 249), grid.clipRect());

		// Axes at world 0, grid lines at the ticks, nothing between two ticks.
		assertEquals(Color.BLACK, bitmap.getPixel(219, 100));
		assertEquals(Color.BLACK, bitmap.getPixel(100, 129));
		// Rows 223 and 224 meet the grid line of a y tick near the bottom. Rows 230 to 239 lie
		// between that line and the -10 line and must be empty.
		assertTrue(ink(bitmap, 100, 223, 101, 225) > 0);
		assertEquals(0, ink(bitmap, 100, 230, 101, 240));
		// Labels under the x scale at -8π and 0, left of the y scale at -10.
		assertTrue(ink(bitmap, 35, 262, 65, 300) > 0);
		assertTrue(ink(bitmap, 210, 262, 230, 300) > 0);
		assertTrue(ink(bitmap, 0, 240, 38, 258) > 0);

		// The x labels step by 2π and the y labels by 4.
		assertEquals(Arrays.asList("-8π", "-6π", "-4π", "-2π", "0", "2π", "4π", "6π", "8π"), labels(xScale, new ScaledLabelFormat(Math.PI, "π")));
		assertEquals(Arrays.asList("-10", "-6", "-2", "2", "6", "10"), labels(yScale, new DecimalLabelFormat("#0")));
		// 2500 / 1000 = 2.5 is shown as 3k, so this format rounds a half upward.
		assertEquals("3k", new ScaledLabelFormat(1000, "k").format(2500));
	}

	@Test
	public void viewPointGoesBackToWorldInsideBothScales()
	{
		Recorder recorder = new Recorder();
		// Pixel 389 is the last in the horizontal box and maps to 8π. Pixel 390 is outside, and
		// the recorder is cleared to null.
		grid.transformViewCoordinates(389, 10, recorder);
		assertArrayEquals(new double[] { 8 * Math.PI, 10 }, recorder.position, 1e-9);
		grid.transformViewCoordinates(390, 10, recorder);
		assertNull(recorder.position);
		// The vertical box's bottom pixel, 300 - 1 - 50, is in it and gives -10.
		grid.transformViewCoordinates(50, 249, recorder);
		assertArrayEquals(new double[] { -8 * Math.PI, -10 }, recorder.position, 1e-9);
		// One row below the box's last pixel is outside and clears the position.
		grid.transformViewCoordinates(50, 250, recorder);
		assertNull(recorder.position);
	}

	@Test
	public void logarithmicScaleTicksDecadesAndMapsBothWays()
	{
		LogarithmicScale log = new LogarithmicScale(10, new LinearScaleRange(2, 1000), props(new DecimalLabelFormat("#0")));
		int ticks = 0;
		// The loop advances in its update clause, and the body only counts.
		for (Enumeration<TickValue> e = log.enumeration(); e.hasMoreElements(); e.nextElement())
			ticks++;
		// There is a tick at each integer multiple within a decade: 2 to 9, 10 to 90, 100 to 900,
		// then 1000 alone.
		assertEquals(8 + 9 + 9 + 1, ticks);
		// Within each decade only the multiples 1, 2, 3, 4, 6 and 8 are labelled, and 5, 7 and 9
		// are not.
		assertEquals(Arrays.asList("2", "3", "4", "6", "8", "10", "20", "30", "40", "60", "80", "100", "200", "300", "400", "600", "800", "1000"),
				labels(log, new DecimalLabelFormat("#0")));

		ScaleTransformation t = log.createTransformation(new SimplePaintRange(0, 300));
		// The mapping puts the ends 2 and 1000 on pixels 0 and 300. Pixel 150 is their geometric
		// mean, sqrt(2 × 1000) = 2√500 ≈ 44.7.
		assertEquals(0f, t.transform(2), 1e-3f);
		assertEquals(300f, t.transform(1000), 1e-3f);
		// transform returns a float, so the round trip through 20 is checked only to 1e-4.
		assertEquals(20, t.inverseTransformation((double) t.transform(20)), 1e-4);
		assertEquals(2 * Math.sqrt(500), t.inverseTransformation(150), 1e-6);

		// Either renderable scale draws it; the last grid line lies where the linear scale's does.
		ScaleBox hBox = new ScaleBox(new Rect(0, 0, 400, 60), new Rect(20, 3, 20, 30));
		ScaleBox vBox = new ScaleBox(new Rect(0, 0, 60, 300), new Rect(3, 10, 3, 10));
		Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		new HorizontalRenderableScale(log, hBox).renderOn(new Canvas(bitmap));
		assertTrue(ink(bitmap, 0, 30, 400, 60) > 0);
		// eraseColor(0) clears the bitmap to transparent, so the vertical scale's ink is measured
		// alone.
		bitmap.eraseColor(0);
		new VerticalRenderableScale(log, vBox).renderOn(new Canvas(bitmap));
		assertTrue(ink(bitmap, 0, 0, 50, 300) > 0);
		for (ScaleBox box : new ScaleBox[] { hBox, vBox })
		{
			// Both scales map their end values, 8π and 1000, to the same grid pixel within the
			// same paint range, whatever the kind of scale.
			AbstractPaintRange range = box == hBox ? new HorizontalPaintRange(box) : new VerticalPaintRange(box);
			assertEquals(xScale.createGridlineTransformation(range).transformToInt(8 * Math.PI),
					log.createGridlineTransformation(range).transformToInt(1000));
		}
	}

	@Test
	public void polarGridRendersCirclesAndDegreeSpokesAndMapsBack()
	{
		final List<Double> angles = new ArrayList<Double>();
		// Each formatted angle is recorded, so the list shows which spokes get labels: every 30°.
		ValueFormatter degrees = d -> { angles.add(d); return Long.toString(Math.round(d)); };
		// Radius 0..10 on 0..110 px around the centre (200, 150); spokes every 15°, every second labelled.
		PolarGrid polar = new PolarGrid(new LinearScale(new LinearScaleRange(0, 10, 5, 1), props(degrees)), new PolarGridProperties(15, 2, 40), 400, 300);
		Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		polar.renderOn(new Canvas(bitmap));

		assertEquals(Arrays.asList(0.0, 30.0, 60.0, 90.0, 120.0, 150.0, 180.0, 210.0, 240.0, 270.0, 300.0, 330.0), angles);
		// Ink near (310, 150), 110 px right of the centre, is where the outer edge meets the 0°
		// direction.
		assertTrue(ink(bitmap, 308, 148, 313, 153) > 0);
		// A 30° spoke starts at the first circle, a 45° one only at the fourth: at radius 77 only the first.
		assertTrue(ink(bitmap, 265, 110, 269, 114) > 0);
		assertEquals(0, ink(bitmap, 253, 94, 257, 98));
		// Labels stand beyond the spokes' ends.
		assertTrue(ink(bitmap, 320, 100, 345, 200) > 0);

		// transform takes the angle in radians, then the radius. Radius 5 is 55 px, and 90° points
		// up, so y is 150 - 55 = 95.
		assertArrayEquals(new float[] { 200f, 95f }, polar.transform(Math.PI / 2, 5), 1e-3f);
		assertArrayEquals(new float[] { 310f, 150f }, polar.transform(0, 10), 1e-3f);
		Recorder recorder = new Recorder();
		// The inverse gives the radius first and the angle in degrees: (200, 95) returns (5, 90).
		polar.transformViewCoordinates(200, 95, recorder);
		assertArrayEquals(new double[] { 5, 90 }, recorder.position, 1e-9);
		// (295, 95) is 95 px right of the centre and 55 px up. sqrt(95² + 55²) ≈ 109.8 px gives
		// radius ≈ 9.98, and atan(55 / 95) ≈ 30.07°, hence the tolerance of 0.1.
		polar.transformViewCoordinates(295, 95, recorder);
		assertArrayEquals(new double[] { 10, 30 }, recorder.position, 0.1);
		// 111 px from the centre is beyond radius 10 at 110 px, so the point is outside.
		polar.transformViewCoordinates(311, 150, recorder);
		assertNull(recorder.position);
	}
}
