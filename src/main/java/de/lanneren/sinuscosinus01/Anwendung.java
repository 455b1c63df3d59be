/*
 * Keeps the curve's parameters and the chosen function in the Application object, which outlives
 * activity recreation, and turns them into a coloured formula line. onCreate sets the start
 * values: amplitude and period 1, no shifts, sine, and the reference curve on. It also creates one
 * colour span per parameter. MainActivity writes the fields directly and calls funktionsgleichung
 * again after each change, so the shown text follows the current values.
 */
package de.lanneren.sinuscosinus01;

import android.app.Application;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import diagramelements.DecimalLabelFormat;
import diagramelements.ValueFormatter;

public class Anwendung extends Application
{
	float amplitude;
	float periode;
	float deltaY;
	float deltaX;
	boolean drawReferenceFn;
	FunctionToDraw fn;
	DiagramModelHolder<DiagramPainter> diagramModel;
	StyleSpan funktionsname;
	ForegroundColorSpan amplitudeColorSpan;
	ForegroundColorSpan periodeColorSpan;
	ForegroundColorSpan deltaXColorSpan;
	ForegroundColorSpan deltaYColorSpan;
	int amplitudeColor,periodeColor,deltaXColor,deltaYColor;

	
	@Override
	public void onCreate()
	{
		super.onCreate();
		// this is not called on every change of orientation!
		// see the documentation on this.
		this.diagramModel = new DiagramModelHolder<DiagramPainter>();
		amplitude = 1.0f;
		periode = 1.0f;
		deltaX = 0.0f;
		deltaY = 0.0f;
		fn = FunctionToDraw.SIN;
		drawReferenceFn = true;
		funktionsname = new StyleSpan(Typeface.ITALIC);
		
		amplitudeColor = Color.rgb(250, 0, 0);
		amplitudeColorSpan = new ForegroundColorSpan(amplitudeColor);
		periodeColor = Color.rgb(0, 0, 250);
		periodeColorSpan = new ForegroundColorSpan(periodeColor);
		deltaXColor = Color.rgb(0, 250, 0);
		deltaXColorSpan = new ForegroundColorSpan(deltaXColor);
		deltaYColor = Color.rgb(250, 0, 250);
		deltaYColorSpan = new ForegroundColorSpan(deltaYColor);
	}
		
	public DiagramModelHolder<DiagramPainter> getDiagramHolder()
	{
		return diagramModel;
	}
	
	public float getAmplitude()
	{
		return amplitude;
	}
	
	public float getPeriode()
	{
		return periode;
	}
	
	/**
	 * Builds the text amplitude * sin|cos(periode*(x ± deltaX)) ± deltaY with the pattern "#0.00"
	 * for each number, colouring each parameter with its own span and setting the function name in
	 * italics.
	 */
	public CharSequence funktionsgleichung()
	{
		ValueFormatter format = new DecimalLabelFormat("#0.00");
		SpannableStringBuilder buffer;
		int appendPosition;

		buffer = new SpannableStringBuilder();		
		buffer.append("f(x) = ");
		appendPosition = buffer.length();
		buffer.append(format.format(amplitude));
		buffer.setSpan(amplitudeColorSpan,appendPosition,buffer.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		buffer.append(" * ");
		appendPosition = buffer.length();
		buffer.append((fn == FunctionToDraw.SIN) ? "sin" : "cos");
		buffer.setSpan(funktionsname, appendPosition, buffer.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		buffer.append("(");
		appendPosition = buffer.length();
		buffer.append(format.format(periode));
		buffer.setSpan(periodeColorSpan, appendPosition, buffer.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		buffer.append("*(x");
		appendPosition = buffer.length();
						//negative werte nicht in den String boxen, das sieht sonst seltsam aus
		buffer.append(deltaX < 0 ? " - " : " + ");
		// The sign is written as an operator and the number without its sign, so deltaX = -2.5
		// shows as "x - " followed by the formatted 2.5 rather than "x + -2.5". The colour span
		// starts before the operator, so the sign is coloured too.
		buffer.append(format.format(Math.abs(deltaX)));
		buffer.setSpan(deltaXColorSpan, appendPosition, buffer.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		buffer.append(")");
		buffer.append(")");
		appendPosition = buffer.length();
		// deltaY follows the same rule as deltaX, with its span covering the operator as well.
		buffer.append(deltaY < 0 ? " - " : " + ");
		buffer.append(format.format(Math.abs(deltaY)));
		buffer.setSpan(deltaYColorSpan, appendPosition, buffer.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		return buffer;
	}
	

}
