package diagramelements;

import android.graphics.Rect;

/**
 * Box, die auf dem Display eine Skala darstellt.
 *
 */

public class ScaleBox {

	/** Die auf dem Display dem Objekt bereitgestellte rechteckige Fläche. */
	Rect paintRect;

	/**
	 * Die Eckabstände der Achsen von der darzustellenden Fläche.
	 * Zum Plazieren von Achsenbeschriftungen.
	 */
	Rect insets;

	/**
	 * Erzeugt eine Skalenbox.
	 *
	 * @param paintRect Die ein Scalenobjekt darstellende Box.
	 * Entspricht üblicherweise einem Rechteck in einem Gridlayout.
	 * @param insets Eckabstände von Achsen. Verringert die für die
	 * eigentliche Darstellung des Skalenobjekts zur Verfügung stehende Fläche.
	 * Die Insets enthalten den Boxrand.
	 */
	public ScaleBox(Rect paintRect, Rect insets) {
		this.paintRect = paintRect;
		this.insets = insets;
	}

	/**
	 * Bestimmt den Rand des Teils der Box, welches die eigentliche Form des
	 * Skalenobjekts enthält.
	 *
	 * @return Den linken Rand des Skalenobjekts.
	 */
	public int xStart() {
		// The left inset is measured from the left edge of paintRect.
		return paintRect.left + insets.left;
	}
	/**
	 * Bestimmt den Rand des Teils der Box, welches die eigentliche Form des
	 * Skalenobjekts enthält.
	 *
	 * @return Den unteren Rand des Skalenobjekts.
	 */
	public int yStart() {
		// yStart is the bottom edge, because screen y grows downward. With top 0, height 101 and
		// insets of 10 top and 10 bottom, scaleHeight is 80 and yStart is 90.
		return paintRect.top + insets.top + scaleHeight();
	}
	/**
	 * Bestimmt den Rand des Teils der Box, welches die eigentliche Form des Skalenobjekts
	 * enthält. (Ein Eckabstand befindet sich unmittelbar am Rand.)
	 *
	 * @return Den rechten Rand des Skalenobjekts.
	 */
	public int xEnd() {
		return paintRect.left + paintRect.width() - 1 - insets.right;
	}
	/**
	 * Bestimmt den Rand des Teils der Box, welches die eigentliche Form
	 * des Skalenobjekts enthält. (Ein Eckabstand befindet sich unmittelbar am
	 * Rand.)
	 *
	 * @return Den oberen Rand des Skalenobjekts.
	 */
	public int yEnd() {
		// With the same numbers this gives 0 + 101 - 1 - 10 - 80 = 10. So yEnd always equals top +
		// insets.top.
		return paintRect.top + paintRect.height() - 1 - insets.bottom - scaleHeight();
	}
	/**
	 * Bestimmt die Breite des Teils der Box, welches die eigentliche Form des
	 * Skalenobjekts enthält.
	 *
	 * @return Die Breite des Bereichs, der für das Skalenobjekt zur Darstellung
	 * zur Verfügung steht.
	 */
	public int scaleWidth() {
		// The -1 makes the width the distance from first to last pixel. Width 101 with insets of
		// 10 and 10 gives 80, which is exactly xEnd - xStart.
		return paintRect.width() - 1 - (insets.left + insets.right);
	}
	/**
	 * Bestimmt den vertikalen Abstand des Teils der Box, welches die eigentliche
	 * Form des Skalenobjekts enthält.
	 *
	 * @return Die Höhe des Bereichs, der für das Skalenobjekt zur Darstellung
	 * zur Verfügung steht.
	 */
	public int scaleHeight() {
		return paintRect.height() - 1 - (insets.top + insets.bottom);
	}

}
