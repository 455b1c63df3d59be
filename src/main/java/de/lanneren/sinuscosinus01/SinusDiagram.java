/*
 * Draws a sine or cosine curve, scaled and shifted by values read from the model, on an Android
 * canvas. paintDiagram builds x and y scales and joins them into a Grid. It draws tick labels only
 * for areas at least 400 pixels each way, then gridlines and axes, clips to the grid and calls
 * paintOnGrid. paintOnGrid may first draw the unshifted curve in gray with lines marking the
 * shifts, and always draws the shifted curve in red.
 */
package de.lanneren.sinuscosinus01;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;

import diagramelements.AbstractGrid;
import diagramelements.DecimalLabelFormat;
import diagramelements.Grid;
import diagramelements.HorizontalRenderableScale;
import diagramelements.LinearScale;
import diagramelements.LinearScaleRange;
import diagramelements.ScaleBox;
import diagramelements.ScaleProperties;
import diagramelements.ScaledLabelFormat;
import diagramelements.ValueFormatter;
import diagramelements.VerticalRenderableScale;

public class SinusDiagram implements DiagramPainter {
	private final Anwendung model;
  
	public SinusDiagram(Anwendung model) {
		this.model = model;
	}
  
	@Override
	public void paintDiagram(Canvas canvas, Rect availableRect) {
		// preconditions: availableRect is a valid box on canvas
    	boolean suppressScales = availableRect.width() < 400 || availableRect.height() < 400;
		// Small areas get a uniform 10-pixel margin; larger ones keep 75 pixels on the left and 48
		// at the bottom for tick labels.
		int marginTop = suppressScales ? 10 : 15;
		int marginRight = suppressScales ? 10 : 25;
		int marginLeft = suppressScales ? 10 : 75;
		int marginBottom = suppressScales ? 10 : 48;

		float fontSize = 26F;
		Typeface scaleFont = Typeface.create("Arial", Typeface.NORMAL);
		final ValueFormatter scaleFormatter = new DecimalLabelFormat("#.0");

		ScaleProperties scaleProps = new ScaleProperties(Color.GRAY, scaleFont, scaleFormatter);
		final ValueFormatter formatter = new ScaledLabelFormat(Math.PI, "\u03c0");
		ScaleProperties scalePropsH = new ScaleProperties(Color.GRAY, scaleFont, formatter);
		
		// Sixteen intervals over 16π put a tick at every multiple of π. Label distance 2 with
		// first labelled tick 1 labels counts 0, 2, …, 16, i.e. −8π, −6π, …, 8π.
		LinearScaleRange rangeX = new LinearScaleRange(-8.0*Math.PI, 8.0*Math.PI, 16, 2, 1);
		// Ten intervals of width 2; the first labelled tick defaults to 1, so counts 0, 2, … are
		// labelled: −10, −6, −2, 2, 6, 10.
		LinearScaleRange rangeY = new LinearScaleRange(-10.0, 10.0, 10, 2);

		// The x scale box is a band of height marginBottom along the bottom of the area; the
		// second rect hands the left and right margins to the box.
		HorizontalRenderableScale scaleX = new HorizontalRenderableScale(new LinearScale(rangeX,  scalePropsH), 
				new ScaleBox(new Rect(availableRect.left, availableRect.top+availableRect.height()-marginBottom, availableRect.width(), availableRect.bottom), 
				new Rect(marginLeft, 3, marginRight, 3)), fontSize);

		VerticalRenderableScale scaleY = new VerticalRenderableScale(new LinearScale(rangeY, scaleProps), 
				new ScaleBox(new Rect(availableRect.left, availableRect.top, availableRect.left+marginLeft, availableRect.height()),
				new Rect(3, marginTop, 3, marginBottom)), fontSize);

		Grid grid = new Grid(scaleX, scaleY);

		scaleX.axisColor(Color.BLACK, 3F);
		scaleY.axisColor(Color.BLACK, 3F);

		if (!suppressScales) {
			scaleX.renderOn(canvas);
			scaleY.renderOn(canvas);
		}
		grid.renderOn(canvas);
		grid.emphasizeAxes(canvas);
		
		// Cuts off curve points outside the grid, for example those of an amplitude above 10.
		canvas.clipRect(grid.clipRect());
      	paintOnGrid(grid, canvas);
    }
	
	private void paintOnGrid(AbstractGrid grid, Canvas canvas) {
		final float amplitude = model.getAmplitude();
		final float periode = model.getPeriode();
		final float deltaX = model.deltaX;
		final float deltaY = model.deltaY;
		final boolean drawSinus = model.fn == FunctionToDraw.SIN;
		final boolean drawReferenceFunction = model.drawReferenceFn;
    	final int nroOfPoints = 501;

    	Path path = new Path();
		float[] coords = new float[2];
		
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeWidth(3F);

    	if (drawReferenceFunction) {
    		float[] coords1 = new float[2];
    		for (int i=0; i<nroOfPoints; i++) {
    			double x = 16*Math.PI*i/(nroOfPoints-1) - 8.0*Math.PI;
    			double y = (drawSinus ? Math.sin(periode * x) : Math.cos(periode * x)) * amplitude;
    			grid.transform(x, y, coords);
    			if (i == 0) {
    				path.moveTo(coords[0], coords[1]);
    			} else {
    				path.lineTo(coords[0], coords[1]);
    			}
    		}
    		paint.setColor(Color.LTGRAY);
			canvas.drawPath(path, paint);
			// Empties the path, so the red curve built below does not also contain the gray one.
			path.rewind();
			
			paint.setStrokeCap(Paint.Cap.BUTT);
			paint.setAntiAlias(false);
			
			// Value of the unshifted curve at x = 0: 0 for sine, the amplitude for cosine.
			double y1 = (drawSinus ? 0.0 : 1.0) * amplitude;
			// Horizontal line at height y1 from x = 0 to x = −deltaX; both ends use coords[1].
			if (deltaX != 0F) {
				paint.setColor(model.deltaXColor);
				grid.transform(0.0, y1, coords);
				grid.transform(0.0F - deltaX, y1, coords1);
				canvas.drawLine(coords[0], coords[1], coords1[0], coords[1], paint);
			}
			// Vertical line at x = −deltaX from y1 by deltaY, ending on the red curve. For cosine
			// with amplitude 2, deltaX 1 and deltaY 3 it runs from 2 to 5, and the red curve at x
			// = −1 is cos(0)·2 + 3 = 5.
			if (deltaY != 0F) {
				paint.setColor(Color.MAGENTA);
				grid.transform(0.0F - deltaX, y1, coords);
				grid.transform(0.0F - deltaX, y1 + deltaY, coords1);
				canvas.drawLine(coords[0], coords[1], coords1[0], coords1[1], paint);
			}
			paint.setStrokeCap(Paint.Cap.ROUND);
    		
    	}

		paint.setAntiAlias(true);
    	for (int i=0; i<nroOfPoints; i++) {
    		double x = 16*Math.PI*i/(nroOfPoints-1) - 8.0*Math.PI;
			// Shifted curve A·f(p·(x + deltaX)) + deltaY; it is drawn after the gray one, so it
			// lies on top.
			double y = (drawSinus ? Math.sin(periode * (x + deltaX)) : Math.cos(periode * (x + deltaX))) * amplitude + deltaY;
    		grid.transform(x, y, coords);
    		if (i == 0) {
    			path.moveTo(coords[0], coords[1]);
    		} else {
    			path.lineTo(coords[0], coords[1]);
    		}
    	}
		paint.setColor(Color.RED);
		canvas.drawPath(path, paint);
	}

}
