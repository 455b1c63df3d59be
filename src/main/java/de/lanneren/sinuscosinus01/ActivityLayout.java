package de.lanneren.sinuscosinus01;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Expects exactly six children in this index order: 0 to 3 are the seekbars, 4 is the equation
 * line and 5 is the diagram. The seekbars sit at the bottom and the diagram fills the rest.
 */
public class ActivityLayout extends ViewGroup
{

	public ActivityLayout(Context context)
	{
		super(context);
	}

	@Override
	public boolean shouldDelayChildPressedState()
	{
		return false;
	}

	public ActivityLayout(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public ActivityLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// Only the spec size is used and the mode is ignored, so this view always takes all the
		// space it is offered.
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		//TODO: Rechnen mit pixel haesslich. Hier gibt es Handlungsbedarf.
		int zahlenzeilenHoehe = 10;  //Hoehe der Hilfsseekbars
		int textfeldHoehe;
		int orientation = getResources().getConfiguration().orientation;
		
		if (orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			textfeldHoehe = 55;
		}
		else
		{
			textfeldHoehe = 45;
		}		
		
		int summeHoehen = 0;
		

		if (orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			// In landscape the seekbars sit side by side in pairs. Only the first child of each
			// pair adds to summeHoehen, because a pair takes up one row.
			for (int i = 0; i < 4; i = i + 2)   // zwei Regler in horizontal
			{
				View child = getChildAt(i);
				View child2 = getChildAt(i + 1);

				// layoutParams.width has higher priority than MeasureSpec.EXACTLY!!!!
				//zusaetzlicher Platz fuer Zahlenlinie unter den Reglern NICHT beruecksichtigen 
				if (child.getVisibility() != GONE) measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
						MeasureSpec.makeMeasureSpec(zahlenzeilenHoehe, MeasureSpec.UNSPECIFIED));
				if (child2.getVisibility() != GONE) measureChild(child2, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
						MeasureSpec.makeMeasureSpec(zahlenzeilenHoehe, MeasureSpec.UNSPECIFIED));
				summeHoehen = summeHoehen + child.getMeasuredHeight();
			}
		} else   //Orientation portrait
		{
			for (int i = 0; i < 4; i = i + 1)   // eine Regler in portrait
			{
				View child = getChildAt(i);

				// layoutParams.width has higher priority than MeasureSpec.EXACTLY!!!!
				if (child.getVisibility() != GONE) 
				{
					measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
							MeasureSpec.makeMeasureSpec(zahlenzeilenHoehe, MeasureSpec.UNSPECIFIED));	
					summeHoehen = summeHoehen + child.getMeasuredHeight();
				}
			}
		}	
		
		

		// Zeile fuer die Anzeige der Gleichung
		View child = getChildAt(4);
		measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(textfeldHoehe, MeasureSpec.AT_MOST));

		// Das Diagramm
		child = getChildAt(5);
		// The diagram gets whatever height is left. For example, in portrait with height 800, four
		// rows of 40 and a text line of 45, it gets 800 - 160 - 45 = 595.
		measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(height-summeHoehen-textfeldHoehe, MeasureSpec.AT_MOST));

		// Die View ist immer so groß wie der Platz, den sie bekommt
		setMeasuredDimension(width, height);
	}
	

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		int childLeft = getPaddingLeft();
		int childRight = r - l - getPaddingRight();
		int childWidth = childRight - childLeft;
		int orientation = getResources().getConfiguration().orientation;
		int reglerHoehe;
		int textfeldHoehe;
		//TODO: Rechnen mit pixel haesslich. Hier gibt es Handlungsbedarf.		
		if (orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			textfeldHoehe = 55;
		}
		else
		{
			textfeldHoehe = 45;
		}
		
		View regler1 = getChildAt(0);
		View gleichungsfeld = getChildAt(4);
		View diagrammfeld = getChildAt(5);

		// Every seekbar row uses child 0's measured height, so all seekbars are treated as equally
		// high.
		reglerHoehe = regler1.getMeasuredHeight();
		// Rows are stacked from the bottom upward. y is always the bottom edge of the next row,
		// and each row takes 4 px more for the gap.
		int y = b - 4; // Untere Kante jetzt leicht hochgezogen
		
		if (orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			for (int i = 0; i < 2; i = i + 1)      // zwei Regler untereinander, alle andern nebeneinander
			{
				View child1 = getChildAt(i);
				View child2 = getChildAt(i + 2);
				// Child i+2 goes in the left half and child i in the right half. The left half
				// ends at childWidth - childWidth / 2, so with an odd width it gets the extra
				// pixel.
				child2.layout(childLeft, y - reglerHoehe, childWidth - childWidth / 2, y);
				child1.layout(childLeft + childWidth / 2, y - reglerHoehe, childRight, y);		
				y = y - reglerHoehe - 4 ;
			}
		} else //portrait
		{
			for (int i = 0; i < 4; i = i + 1)      // laenge alle untereinander
			{
				View child1 = getChildAt(i);
				child1.layout(childLeft, y - reglerHoehe, childRight, y);
				y = y - reglerHoehe - 4;
			}
		}		


		// Zeile fuer Anzeige der Gleichung
		gleichungsfeld.layout(childLeft, y - textfeldHoehe, childRight, y);
		y = y - textfeldHoehe;

		// Diagramm
		diagrammfeld.layout(childLeft, 0, childRight, y);
	}
	
	
	
}
