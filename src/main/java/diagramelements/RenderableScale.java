package diagramelements;

import android.graphics.Canvas;

public abstract class RenderableScale implements RenderableElement {


	AbstractScale scale;
	ScaleBox box;

	int axisColor;
	/**
	 * This stays false until one of the axisColor overloads is called. Axis emphasis is drawn only
	 * when it is true.
	 */
	boolean hasAxisColor;
	float lineWidthAxis;
	float fontSize;

	/**
	 * Stellt das als #scale gegebene Skalierungsobjekt in der
	 * #box gegebenen Box dar, wobei paint mit den betreffenden
	 * Einstellungen verwendet wird.
	 *
	 * @param scale Das eigentliche Scale-Objekt, aus welchem
	 * Ticks und Labels gewonnen werden.
	 * @param box Die ein Scalenobjekt darstellende Box
	 */
	protected RenderableScale(AbstractScale scale, ScaleBox box) {
		this.scale = scale;
		this.box = box;
		// The default font size matches the 20 pixels used by PolarGrid.
		fontSize = 20.0f;
	}
	
	protected RenderableScale(AbstractScale scale, ScaleBox box, float fontSize) {
		this.scale = scale;
		this.box = box;
		this.fontSize = fontSize;
	}

	public ScaleTransformation createTransformation(AbstractPaintRange range) {
		return scale.createTransformation(range);
	}
	public ScaleTransformation createGridlineTransformation(AbstractPaintRange range) {
		return scale.createGridlineTransformation(range);
	}

	/**
	 * The single-argument form always sets the axis line width to 1.
	 */
	public void axisColor(int color) {
		axisColor = color;
		lineWidthAxis = 1.0f;
		hasAxisColor = true;
	}
	public void axisColor(int color, float lineWidth) {
		axisColor = color;
		lineWidthAxis = lineWidth;
		hasAxisColor = true;
	}

	@Override
	public void renderOn(Canvas canvas) {
		renderScaleOn(canvas);
	}

	protected abstract void renderScaleOn(Canvas canvas);

}
