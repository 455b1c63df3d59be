/*
 * Drives the launched activity the way a user would, then checks the values held on the Anwendung
 * application object, the equation text and the pixels of the rendered diagram. Seekbars are moved
 * by dispatched touch events through slide. Menu items reach the activity through optionsMenu and
 * select. StartTest supplies the launch, the lookups of views by child index and the pixel
 * counting. Each test launches its own activity and reads the app fields, which the rotation test
 * shows outlast a configuration change.
 */
package de.lanneren.sinuscosinus01;

import static de.lanneren.sinuscosinus01.StartTest.count;
import static de.lanneren.sinuscosinus01.StartTest.diagram;
import static de.lanneren.sinuscosinus01.StartTest.equation;
import static de.lanneren.sinuscosinus01.StartTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The seekbars, the options menu and recreation, on the launched app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class MainActivityTest
{
	/**
	 * Colour that the diagram shows only once the curve is shifted and the reference is on. The
	 * count is zero at start, and zero again when the reference item hides it together with
	 * magenta.
	 */
	static final int GREEN = Color.rgb(0, 250, 0);

	/** Drags the seekbar's thumb with a finger to the given progress. */
	static void slide(SeekBar sb, int progress)
	{
		// Maps progress onto the track between the paddings. For example, progress 100 of a max of
		// 500 puts x one fifth of the track width right of the left padding. The float division
		// keeps the fraction.
		float x = sb.getPaddingLeft() + (sb.getWidth() - sb.getPaddingLeft() - sb.getPaddingRight()) * progress / (float) sb.getMax();
		long now = SystemClock.uptimeMillis();
		// A down event at the target x makes the seekbar jump there as a change from the user,
		// which setProgress alone is not. The y at half height keeps the touch inside the bar.
		sb.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, sb.getHeight() / 2f, 0));
		// The up event at the same point ends the touch, so the progress stays where the down
		// event put it.
		sb.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, sb.getHeight() / 2f, 0));
	}

	/** The options menu as the window builds it: the activity inflates R.menu.main into it. */
	static Menu optionsMenu(MainActivity activity)
	{
		// The PopupMenu serves only as a source of an empty Menu bound to the activity. It is
		// never shown, so its anchor, the root layout, does not matter.
		Menu menu = new PopupMenu(activity, layout(activity)).getMenu();
		// onCreateOptionsMenu must report true, meaning the menu is to be displayed.
		assertTrue(activity.onCreateOptionsMenu(menu));
		return menu;
	}

	/** Selects a menu item as the window hands it to the activity. */
	static boolean select(MainActivity activity, Menu menu, int id)
	{
		// With the options-panel feature id, Activity.onMenuItemSelected passes the item on to
		// onOptionsItemSelected, and the result tells whether it was handled. An id not in the
		// menu gives a null item.
		return activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(id));
	}

	@Test
	public void userMovesSetValuesEquationAndCurve() throws Exception
	{
		MainActivity activity = StartTest.launch().get();
		Anwendung app = (Anwendung) activity.getApplication();
		Bitmap before = diagram(activity);
		// With default values no green pixel is drawn, so any found later comes from the slides.
		assertEquals(0, count(before, GREEN));

		slide((SeekBar) activity.findViewById(R.id.setAmplitude), 400);
		slide((SeekBar) activity.findViewById(R.id.setPeriode), 350);
		slide((SeekBar) activity.findViewById(R.id.setDeltaX), 400);
		slide((SeekBar) activity.findViewById(R.id.setDeltaY), 100);
		// The expected values trace the seekbar scales from their defaults: amplitude 300→1 and
		// 400→3, periode 300→1 and 350→2, DeltaX 250→0 and 400→9, DeltaY 250→0 and 100→-3.
		assertEquals(3.0f, app.amplitude, 1e-5);
		assertEquals(2.0f, app.periode, 1e-5);
		assertEquals(9.0f, app.deltaX, 1e-5);
		assertEquals(-3.0f, app.deltaY, 1e-5);
		// The equation prints two decimals and writes a negative vertical shift as "- 3.00" rather
		// than "+ -3.00".
		assertEquals("f(x) = 3.00 * sin(2.00*(x + 9.00)) - 3.00", equation(activity));
		Bitmap after = diagram(activity);
		assertFalse(after.sameAs(before));
		assertTrue(count(after, GREEN) > 0);
		assertTrue(count(after, Color.MAGENTA) > 0);

		// A change that is not the user's, such as setProgress, changes no value.
		((SeekBar) activity.findViewById(R.id.setAmplitude)).setProgress(0);
		// The seekbar now shows 0, yet the app value and the text keep the slid values.
		assertEquals(3.0f, app.amplitude, 1e-5);
		assertEquals("f(x) = 3.00 * sin(2.00*(x + 9.00)) - 3.00", equation(activity));
	}

	@Test
	public void menuSwitchesBetweenSineAndCosine() throws Exception
	{
		MainActivity activity = StartTest.launch().get();
		Anwendung app = (Anwendung) activity.getApplication();
		Menu menu = optionsMenu(activity);
		Bitmap sine = diagram(activity);

		// At default values cosine differs from sine only by a phase, so the diagram changes.
		// Switching back must reproduce the sine bitmap pixel for pixel, which shows nothing of
		// the cosine remains.
		assertTrue(select(activity, menu, R.id.menueOptionCosinus));
		assertEquals(FunctionToDraw.COS, app.fn);
		assertEquals("f(x) = 1.00 * cos(1.00*(x + 0.00)) + 0.00", equation(activity));
		assertFalse(diagram(activity).sameAs(sine));
		assertTrue(select(activity, menu, R.id.menueOptionSinus));
		assertEquals(FunctionToDraw.SIN, app.fn);
		assertEquals("f(x) = 1.00 * sin(1.00*(x + 0.00)) + 0.00", equation(activity));
		assertTrue(diagram(activity).sameAs(sine));
	}

	@Test
	public void referenceItemShowsStateAndTogglesGreyCurveAndMarkers() throws Exception
	{
		MainActivity activity = StartTest.launch().get();
		Anwendung app = (Anwendung) activity.getApplication();
		Menu menu = optionsMenu(activity);
		// The reference item is taken by its position, third in R.menu.main, so reordering the
		// menu resource breaks this test. It starts checked.
		MenuItem reference = menu.getItem(2);
		assertTrue(reference.isChecked());

		// With shifted values the grey reference and its markers show; the item hides them.
		slide((SeekBar) activity.findViewById(R.id.setDeltaX), 300);
		slide((SeekBar) activity.findViewById(R.id.setDeltaY), 300);
		Bitmap shown = diagram(activity);
		// Thresholds of 100 pixels keep a few stray pixels of the colour from passing as a curve.
		assertTrue(count(shown, Color.LTGRAY) > 100);
		assertTrue(count(shown, GREEN) > 0);
		assertTrue(count(shown, Color.MAGENTA) > 0);
		assertTrue(select(activity, menu, R.id.menueOptionRef));
		// Selecting the item flips both the app flag and the item's check mark, and a second
		// selection restores both.
		assertFalse(app.drawReferenceFn);
		assertFalse(reference.isChecked());
		Bitmap hidden = diagram(activity);
		assertEquals(0, count(hidden, Color.LTGRAY));
		assertEquals(0, count(hidden, GREEN) + count(hidden, Color.MAGENTA));
		// The red curve itself stays when the reference is hidden.
		assertTrue(count(hidden, Color.RED) > 100);
		assertTrue(select(activity, menu, R.id.menueOptionRef));
		assertTrue(app.drawReferenceFn);
		assertTrue(reference.isChecked());
		assertTrue(count(diagram(activity), Color.LTGRAY) > 100);
	}

	@Test
	public void rotationKeepsValuesAndPairsSeekbarsInLandscape() throws Exception
	{
		ActivityController<MainActivity> controller = StartTest.launch();
		Anwendung app = (Anwendung) controller.get().getApplication();
		slide((SeekBar) controller.get().findViewById(R.id.setAmplitude), 400);
		slide((SeekBar) controller.get().findViewById(R.id.setDeltaX), 100);

		// "+land" adds landscape to the current qualifiers rather than replacing them.
		RuntimeEnvironment.setQualifiers("+land");
		// configurationChange hands the new configuration to the activity. visible and the idled
		// main looper let the new layout be measured before any positions are read.
		controller.configurationChange().visible();
		shadowOf(Looper.getMainLooper()).idle();
		MainActivity rotated = controller.get();
		// The slid values survive on the application. The rotated seekbars show the same progress,
		// 400 and 100, while periode is still at its default of 300.
		assertEquals(3.0f, app.amplitude, 1e-5);
		assertEquals(-9.0f, app.deltaX, 1e-5);
		assertEquals(400, ((SeekBar) rotated.findViewById(R.id.setAmplitude)).getProgress());
		assertEquals(100, ((SeekBar) rotated.findViewById(R.id.setDeltaX)).getProgress());
		assertEquals(300, ((SeekBar) rotated.findViewById(R.id.setPeriode)).getProgress());
		assertEquals("f(x) = 3.00 * sin(1.00*(x - 9.00)) + 0.00", equation(rotated));

		// Two rows of pairs: Periode left of DeltaY at the bottom, Amplitude left of DeltaX above.
		ViewGroup layout = layout(rotated);
		// Children are read by index: 0 to 3 are the seekbars, 4 is the equation text and 5 is the
		// diagram, the same order StartTest relies on.
		View deltaY = layout.getChildAt(0), deltaX = layout.getChildAt(1), periode = layout.getChildAt(2), amplitude = layout.getChildAt(3);
		int half = layout.getWidth() / 2;
		assertEquals(0, periode.getLeft());
		assertEquals(half, deltaY.getLeft());
		assertEquals(periode.getTop(), deltaY.getTop());
		assertEquals(0, amplitude.getLeft());
		assertEquals(half, deltaX.getLeft());
		assertEquals(amplitude.getTop(), deltaX.getTop());
		// From top to bottom in landscape: the diagram, the equation, then the Amplitude and
		// DeltaX row, then the Periode and DeltaY row.
		assertTrue(amplitude.getBottom() < periode.getTop());
		assertTrue(layout.getChildAt(5).getBottom() <= layout.getChildAt(4).getTop());
		assertTrue(layout.getChildAt(4).getBottom() <= amplitude.getTop());
	}

	@Test
	@Config(qualifiers = "w320dp-h470dp-port-mdpi")
	public void smallDiagramDropsScalesButKeepsGridAndCurves() throws Exception
	{
		MainActivity activity = StartTest.launch().get();
		Bitmap small = diagram(activity);
		// w320dp at mdpi gives a window 320 px across, so the diagram is under 400 px wide, and
		// the test expects it drawn without scales.
		assertTrue(small.getWidth() < 400);
		// Without scales the plot starts 10 px from the left edge, where no scale is drawn.
		for (int y = 0; y < small.getHeight(); y++)
			for (int x = 0; x < 9; x++)
				assertEquals(0, small.getPixel(x, y));
		// Counts pixels of the grid colour along the row at a third of the height, with alpha
		// masked off, so each vertical grid line crossing that row adds at least one.
		int grid = 0;
		for (int x = 0; x < small.getWidth(); x++)
			grid += (small.getPixel(x, small.getHeight() / 3) & 0xFFFFFF) == 0x878787 ? 1 : 0;
		assertTrue(grid >= 16);
		// The red curve is still drawn at this size.
		assertTrue(count(small, Color.RED) > 100);
	}
}
