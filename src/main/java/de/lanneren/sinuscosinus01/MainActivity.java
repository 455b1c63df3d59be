/*
 * Builds the whole screen in code: four styled seek bars for amplitude, period, x shift and y
 * shift, a formula line and the diagram view, all placed by ActivityLayout. Parameter values live
 * in Anwendung, and each bar has a ReglerTransformation that converts between its integer position
 * and the value. A user drag reaches processValueChange through SeekBarListener, which stores the
 * value, redraws the diagram and rebuilds the formula. The sine, cosine and reference menu choices
 * take the same refresh path.
 */
package de.lanneren.sinuscosinus01;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SeekBar;
import android.widget.TextView;

public class MainActivity extends Activity
{
	private SeekBar sbAmplitude;
	private SeekBar sbPeriode;
	private SeekBar sbDeltaX;
	private SeekBar sbDeltaY;
	private DiagramPaintView diagram;
	private TextView gleichungsfeld;
	private ReglerTransformation rangeAmplitude;
	private ReglerTransformation rangePeriode;
	private ReglerTransformation rangeDeltaX;
	private ReglerTransformation rangeDeltaY;

	/*
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 * 
	 * Creates four seekbars, adjust its visual properties, and set the position of seekbars initially
	 * 
	 * Liest beim Start irgendwelche Parameter ein, dann aber nicht mehr
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		int schriftgroesse;

	    super.onCreate(savedInstanceState);
	    
	    ActivityLayout rootView = new ActivityLayout(this);

		/*
		 * Erzeugt die Seekbars. Passt ihre Eigenschaften an. Setzt die die Position der Seekbars frei .
		 */
		rangeAmplitude = new ReglerTransformation(500, -5.0f, 5.0f);
		// Every bar has 500 steps. Amplitude, period and y shift span -5 to 5, which is 0.02 per
		// step, and the x shift spans -15 to 15, which is 0.06 per step.
		sbAmplitude = new SeekBar(this);
		this.rangePeriode = new ReglerTransformation(500, -5.0f, 5.0f);
		sbPeriode = new SeekBar(this);
		this.rangeDeltaX = new ReglerTransformation(500, -15.0f, 15.0f);
		sbDeltaX = new SeekBar(this);
		this.rangeDeltaY = new ReglerTransformation(500, -5.0f, 5.0f);
	    sbDeltaY = new SeekBar(this);
		setSeekBarProperties(sbAmplitude, Color.rgb(230, 0, 0), Color.rgb(250, 80, 80));
		setSeekBarProperties(sbPeriode, Color.rgb(0, 0, 230), Color.rgb(80, 80, 250));
		setSeekBarProperties(sbDeltaX, Color.rgb(0, 230, 0), Color.rgb(80, 250, 80));
		setSeekBarProperties(sbDeltaY, Color.rgb(230, 0, 230), Color.rgb(250, 80, 250));

		/*
		 * Der Maximal-Wert der Seekbars, also wie viele Einheiten die Seekbar haben soll
		 */
		sbAmplitude.setMax(this.rangeAmplitude.getMaxValue());
		// The ids let processValueChange tell the bars apart and let the framework restore each
		// bar's progress when the activity is recreated.
		sbAmplitude.setId(R.id.setAmplitude);
		sbPeriode.setMax(this.rangePeriode.getMaxValue());
		sbPeriode.setId(R.id.setPeriode);
		sbDeltaX.setMax(this.rangeDeltaX.getMaxValue());
		sbDeltaX.setId(R.id.setDeltaX);
		sbDeltaY.setMax(this.rangeDeltaY.getMaxValue());
		sbDeltaY.setId(R.id.setDeltaY);
		Anwendung app = (Anwendung) this.getApplication();

		// Positions are set from the stored values only on a fresh start; after recreation the
		// restored bar state is used instead. For example, amplitude 1.0 puts its bar at 300 of
		// 500.
		if (savedInstanceState == null)
		{
			sbAmplitude.setProgress(rangeAmplitude.positionOfValue(app.amplitude));
			sbPeriode.setProgress(rangePeriode.positionOfValue(app.periode));
			sbDeltaX.setProgress(rangeDeltaX.positionOfValue(app.deltaX));
			sbDeltaY.setProgress(rangeDeltaY.positionOfValue(app.deltaY));
		}

		/*
		 * Der Listener leitet Aenderungen der Seekbars an diese Activity weiter
		 */
		sbAmplitude.setOnSeekBarChangeListener(new SeekBarListener(this));
		sbPeriode.setOnSeekBarChangeListener(new SeekBarListener(this));
		sbDeltaX.setOnSeekBarChangeListener(new SeekBarListener(this));
		sbDeltaY.setOnSeekBarChangeListener(new SeekBarListener(this));

		
		// The formula's font size depends on the display width in pixels: below 1000 it is 6 pt,
		// above 1400 it is 10 pt, otherwise 8 pt, so a 1200 px wide display gets 8 pt.
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		int width = size.x;
		
		// Schriftgroesse der Gleichung abhaengig von der Bildschirmbreite
		if (width < 1000) 
				schriftgroesse=6;
		else if (width > 1400)
			schriftgroesse=10;
		else schriftgroesse=8;
		
		gleichungsfeld=new TextView(this);
		gleichungsfeld.setTextSize(TypedValue.COMPLEX_UNIT_PT, schriftgroesse);
		gleichungsfeld.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

		// BufferType.SPANNABLE keeps the colour and italic spans of the built formula.
		gleichungsfeld.setText(app.funktionsgleichung(),TextView.BufferType.SPANNABLE);
		
		// The painter is put into the holder before the view is created, so the view has something
		// to draw on its first pass.
		app.getDiagramHolder().setDiagram(new SinusDiagram(app));

		diagram = new DiagramPaintView(this,app.getDiagramHolder());

	    // The add order fixes the child indices ActivityLayout relies on: 0 to 3 are the bars, 4
	    // is the formula and 5 is the diagram. In portrait the bars stack from the bottom up, so
	    // sbDeltaY sits lowest and sbAmplitude highest. In landscape, period and y shift share the
	    // bottom row, and amplitude and x shift share the row above.
	    rootView.addView(sbDeltaY);
	    rootView.addView(sbDeltaX);
	    rootView.addView(sbPeriode);
	    rootView.addView(sbAmplitude);
	    rootView.addView(gleichungsfeld);
	    rootView.addView(diagram);
	    
		setContentView(rootView);
	}	
	
    
    /**
     * The lifecycle overrides below only log the callback name.
     */
    @Override
    protected void onPause() 
    {
        super.onPause();
        Log.i("onPause","MainActivity");
    }

    @Override
    protected void onResume() 
    {
        super.onResume();
        Log.i("onResume","MainActivity");
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) 
    {
        super.onSaveInstanceState(outState);
    	Log.i("onSavedInstanceState","MainActivity");
    }   
  
    @Override
    protected void onRestoreInstanceState(Bundle inState) 
    {
        super.onRestoreInstanceState(inState);
    	Log.i("onRestoreInstanceState","MainACtivity");
    }
    
    

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
	 * 
	 * Inflates the menu. Show the current status of the reference option
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.main, menu);
		Anwendung app = (Anwendung) this.getApplication();
		// The item at index 2 takes its check mark from drawReferenceFn, which survives recreation
		// because it is kept in Anwendung.
		MenuItem mi = menu.getItem(2);
		mi.setChecked(app.drawReferenceFn);
		return true;
	}

	/*
	 * Sollte besser wieder private sein
	 * 
	 * Sorgt dafür, dass das der Wert der Paramter aktuallisiert wird.
	 * 
	 * Änderungen werden auf die Funktiongleichung übertragen, und das Diagramm wird neu gezeichnet
	 */
	public void processValueChange(SeekBar sb, int progress)
	{
		// Converts the position through the matching range; for example, progress 250 on the x
		// shift bar gives 30*250/500-15 = 0. An unknown id changes no value but still refreshes.
		Anwendung app = (Anwendung) this.getApplication();
		switch (sb.getId())
		{
		case R.id.setPeriode:
			app.periode = this.rangePeriode.valueOfPos(progress);
			break;
		case R.id.setAmplitude:
			app.amplitude = this.rangeAmplitude.valueOfPos(progress);
			break;
		case R.id.setDeltaY:
			app.deltaY = this.rangeDeltaY.valueOfPos(progress);
			break;
		case R.id.setDeltaX:
			app.deltaX = this.rangeDeltaX.valueOfPos(progress);
			break;
		}
		// invalidate only schedules the redraw, while the formula text is rebuilt right away.
		diagram.invalidate();
		gleichungsfeld.setText(app.funktionsgleichung(),TextView.BufferType.SPANNABLE);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Items other than the three known ones go to the superclass; the known ones are handled
		// here and trigger a refresh.
		boolean callParent = true;
		Anwendung app = (Anwendung) this.getApplication();
		switch (item.getItemId())
		{
		case R.id.menueOptionSinus:
			callParent = false;
			app.fn = FunctionToDraw.SIN;
			break;
		case R.id.menueOptionCosinus:
			callParent = false;
			app.fn = FunctionToDraw.COS;
			break;
		case R.id.menueOptionRef:
			callParent = false;
			// Both lines read the old check state, so drawReferenceFn ends up equal to the new
			// check mark.
			app.drawReferenceFn = !item.isChecked();
			item.setChecked(!item.isChecked());
			break;
		}
		if (callParent)
		{
			return super.onOptionsItemSelected(item);
		}
		else
		{
			diagram.invalidate();
			gleichungsfeld.setText(app.funktionsgleichung(),TextView.BufferType.SPANNABLE);
			return true;
		}

	}

	/**
	 * Replaces the bar's track and thumb with shapes: a grey track 8 high inset 22 at each side, a
	 * coloured progress line over it, and a rounded thumb 41 wide and 70 high.
	 */
	private void setSeekBarProperties(SeekBar sb, int progressColor, int knobColor)
	{
		// The pressed outline has an inset inner rectangle with rounded inner corners, so it draws
		// as a hollow frame with a border 4 wide instead of a filled block.
		RoundRectShape pressedOutline = new RoundRectShape(new float[] { 6, 6, 6, 6, 6, 6, 6, 6 }, new RectF(4, 4, 4, 4), 
				new float[] { 4, 4, 4, 4, 4, 4, 4, 4 });
		RoundRectShape enabledOutline = new RoundRectShape(new float[] { 6, 6, 6, 6, 6, 6, 6, 6 }, null, null);
		RoundRectShape lineOutline = new RoundRectShape(new float[] { 6, 6, 6, 6, 6, 6, 6, 6 }, null, null);
		RoundRectShape progressOutline = new RoundRectShape(new float[] { 6, 6, 6, 6, 6, 6, 6, 6 }, null, null);

		ShapeDrawable lineShape = new ShapeDrawable(lineOutline);
		lineShape.getPaint().setColor(Color.rgb(120, 120, 120));
		lineShape.setIntrinsicHeight(8);

		ShapeDrawable progressLine = new ShapeDrawable(progressOutline);
		progressLine.getPaint().setColor(progressColor);

		InsetDrawable progressInset = new InsetDrawable(progressLine, 0, 3, 0, 3);

		// The progress colour is clipped from the left according to the drawable's level.
		ClipDrawable progressShape = new ClipDrawable(progressInset, Gravity.LEFT, ClipDrawable.HORIZONTAL);

		// The clipped progress layer lies over the grey track, and only the track is inset at the
		// sides.
		LayerDrawable progressLayers = new LayerDrawable(new Drawable[] { new InsetDrawable(lineShape, 22, 6, 22, 6),
				progressShape });

		ShapeDrawable shapeEnabled = new ShapeDrawable(enabledOutline);
		shapeEnabled.getPaint().setColor(knobColor);
		shapeEnabled.getPaint().setStyle(Paint.Style.FILL);
		shapeEnabled.setIntrinsicHeight(70);
		shapeEnabled.setIntrinsicWidth(41);

		ShapeDrawable shapePressed = new ShapeDrawable(pressedOutline);
		shapePressed.getPaint().setColor(knobColor);
		shapePressed.getPaint().setStyle(Paint.Style.FILL);
		shapePressed.setIntrinsicHeight(70);
		shapePressed.setIntrinsicWidth(41);

		StateListDrawable thumb = new StateListDrawable();
		// The pressed state must be added first, because the list picks the first matching state
		// and a pressed bar is also enabled.
		thumb.addState(new int[] { android.R.attr.state_pressed }, shapePressed);
		thumb.addState(new int[] { android.R.attr.state_enabled }, shapeEnabled);

		sb.setProgressDrawable(progressLayers);
		sb.setThumb(thumb);
		sb.setThumbOffset(0);
	}

}
