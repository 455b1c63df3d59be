/*
 * Launches the app through its manifest's launcher intent and holds the helpers that
 * MainActivityTest imports: drawing a view into a bitmap, counting pixels of an exact colour, and
 * finding the root layout's children by index. Its own test checks the seekbars' starting progress
 * and the default equation. It then saves the whole decor view as a PNG and checks that the
 * diagram shows the red curve.
 */
package de.lanneren.sinuscosinus01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its manifest declares it (Application and launcher activity) and writes the
 * whole window, action bar included, to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class StartTest
{
	/** Launches the activity that the manifest's launcher intent names. */
	@SuppressWarnings("unchecked")
	static ActivityController<MainActivity> launch() throws Exception
	{
		// getLaunchIntentForPackage returns an intent for the activity the manifest marks as
		// launcher. If there is none it returns null, and the next line then throws a
		// NullPointerException.
		Intent start = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("de.lanneren.sinuscosinus01");
		// asSubclass throws a ClassCastException if the launcher is not a MainActivity, so the
		// unchecked cast cannot hide a wrong type.
		Class<MainActivity> launcher = (Class<MainActivity>) Class.forName(start.getComponent().getClassName()).asSubclass(MainActivity.class);
		// setup runs create, start, postCreate, resume and visible, so the views are laid out and
		// have sizes when tests read them.
		return Robolectric.buildActivity(launcher, start).setup();
	}

	/** Draws a view as the screen would show it. */
	static Bitmap draw(View view)
	{
		// The bitmap takes the view's laid-out size. A view with zero width or height makes
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** Counts the pixels of exactly this colour. */
	static int count(Bitmap bitmap, int color)
	{
		int n = 0;
		for (int y = 0; y < bitmap.getHeight(); y++)
			for (int x = 0; x < bitmap.getWidth(); x++)
				if (bitmap.getPixel(x, y) == color) n++;
		return n;
	}

	static ViewGroup layout(MainActivity activity)
	{
		// android.R.id.content is the frame holding the activity's content view, and its first
		// child is the root layout.
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	static String equation(MainActivity activity)
	{
		// Child 4 of the root layout is the equation text, and child 5 is the diagram view.
		return ((TextView) layout(activity).getChildAt(4)).getText().toString();
	}

	static Bitmap diagram(MainActivity activity)
	{
		return draw(layout(activity).getChildAt(5));
	}

	@Test
	public void startShowsSeekbarsEquationAndDiagram() throws Exception
	{
		MainActivity activity = launch().get();
		assertTrue(activity.getApplication() instanceof Anwendung);

		assertEquals(300, ((SeekBar) activity.findViewById(R.id.setAmplitude)).getProgress());
		assertEquals(300, ((SeekBar) activity.findViewById(R.id.setPeriode)).getProgress());
		assertEquals(250, ((SeekBar) activity.findViewById(R.id.setDeltaX)).getProgress());
		assertEquals(250, ((SeekBar) activity.findViewById(R.id.setDeltaY)).getProgress());
		assertEquals(500, ((SeekBar) activity.findViewById(R.id.setDeltaY)).getMax());
		assertEquals("f(x) = 1.00 * sin(1.00*(x + 0.00)) + 0.00", equation(activity));

		View window = activity.getWindow().getDecorView();
		Bitmap screen = draw(window);
		// The path is relative to the working directory, so a missing target folder makes the
		// stream throw. PNG is lossless and ignores the quality of 100.
		try (FileOutputStream out = new FileOutputStream("target/start.png"))
		{
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		assertTrue(count(diagram(activity), Color.RED) > 100);
	}
}
