/*
 * Draws whatever painter the shared holder currently holds, handing it a rectangle that covers the
 * whole view.
 */
package de.lanneren.sinuscosinus01;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class DiagramPaintView extends View
{
	private int widthOfView;
	private int heightOfView;
	private Rect paintRect;
	DiagramModelHolder<DiagramPainter> modelHolder;

	public DiagramPaintView(Context context, DiagramModelHolder<DiagramPainter> holder)
	{
		super(context);
		this.modelHolder = holder;
	}

	public DiagramPaintView(Context context, AttributeSet attrs, DiagramModelHolder<DiagramPainter> holder)
	{
		super(context, attrs);
		this.modelHolder = holder;
	}

	/**
	 * paintRect is only created here, so it follows the view's latest size; for example, a 1080 by
	 * 900 view gets the rect 0,0,1080,900.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		widthOfView = w;
		heightOfView = h;
		paintRect = new Rect(0, 0, widthOfView, heightOfView);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// While the holder has no painter, the view stays empty.
		if (this.modelHolder.getDiagram() != null)
		{
			this.modelHolder.getDiagram().paintDiagram(canvas, paintRect);
		}
	}
}
