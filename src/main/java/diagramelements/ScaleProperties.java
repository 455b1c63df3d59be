package diagramelements;

import android.graphics.Typeface;

public class ScaleProperties {

	/**
	 * Optionaler Skalentitel.
	 */
	String scaleTitle;

	/**
	 * Schriftfarbe für den Skalentitel.
	 */
	int titleColor;

	/**
	 * Linienfarbe für Skalenlinien und Beschriftungen.
	 */
	int lineColor;

	/**
	 * Der Font der eigentlichen Scale.
	 * Wird für die Beschriftung der Ticks benutzt.
	 */
	Typeface scaleFont;
	float fontSizeScaleFont;

	/**
	 * Font des Titels einer Skala.
	 */
	Typeface titleFont;
	float fontSizeTitleFont;

	/**
	 * Breite der Ticks in Pixeln.
	 */
	int tickSize;

	/**
	 * Ein Labeltextformatierer.
	 */
	ValueFormatter formatter;

	/**
	 * The title, title colour, title font and font sizes are left at Java defaults, null or 0. The
	 * tick length is fixed at 6 pixels.
	 */
	public ScaleProperties(
			int lineColor,
			Typeface scaleFont,
			ValueFormatter formatter)
	{
		this.lineColor = lineColor;
		this.scaleFont = scaleFont;
		tickSize = 6;
		this.formatter = formatter;
	}

}
