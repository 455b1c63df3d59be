/*
 * Logarithmic axis scale in any base b. The constructor takes the base-b logarithms of the range
 * ends and derives the lowest and highest decimal exponent and leading digit for ticks. The
 * transformations place log values linearly on the paint range. The inner enumeration walks digits
 * 1 to 9 through each power of ten from lowerCnt·10^lowerExp up to upperCnt·10^upperExp.
 */
package diagramelements;

import java.util.Enumeration;

/** representing the logarithmic x or y axis;
 * the ticks are always at "round" values: 1, 2, ...., 10, 20, ...
 * and are iterated in the following order: 1.0, 2.0, ..., 9.0, 1.0E1, ..., 9.0E1, 1.0E2, ...
 */
public class LogarithmicScale extends AbstractScale {
	public final double base;
	private double logB;
	private double logOfLow;
	private double logOfHigh;
	private int lowerExp;
	private int lowerCnt;
	private int upperExp;
	private int upperCnt;
	
	public LogarithmicScale(double base, final AbstractScaleRange sr, final ScaleProperties sp) {
		super(sr, sp);
		this.base = base;
		// log10(v)/logB gives the base-b logarithm of v.
		logB = Math.log10(this.base);
		
		double firstValue	= sr.startValue;
		double lastValue	= sr.endValue;
		logOfLow = Math.log10(firstValue)/logB;
		logOfHigh = Math.log10(lastValue)/logB;
		
		// Rounds and then steps down if rounding went up, giving the floor: 1.6 rounds to 2, then
		// becomes 1.
		long floorOfLow = Math.round(logOfLow);
		if (logOfLow < floorOfLow) {
			floorOfLow--;
		}
		lowerExp = (int) floorOfLow;
		upperExp = (int) Math.floor(logOfHigh);
		// Leading digit of each end; 35 with exponent 1 gives 3. The lower digit is raised to at
		// least 1.
		lowerCnt = (int) (firstValue/Math.pow(10.0, lowerExp));
		upperCnt = (int) (lastValue/Math.pow(10.0, upperExp));
		lowerCnt = lowerCnt < 1 ? 1 : lowerCnt;
        // An upper end with leading digit 1, e.g. 1000, becomes digit 10 of the previous decade,
        // so the last tick is 10·10² = 1000.
        if (upperCnt == 1) {
            upperExp--;
            upperCnt = 10;
        }
	}

	@Override
	public ScaleTransformation createTransformation(final AbstractPaintRange sb) {
		// Pixels per log unit, with logOfLow placed at the paint origin.
		return new LogarithmicTransformation(logB, 
				sb.paintWidth()/(logOfHigh-logOfLow),
				logOfLow,
				sb.paintOrigin());
	}

	@Override
	public ScaleTransformation createGridlineTransformation(AbstractPaintRange sb) {
		// Like the linear gridline variant, this uses one pixel less so the last tick stays inside
		// the box.
		return new LogarithmicTransformation(logB, 
				(sb.paintWidth()-Math.signum(sb.paintWidth()))/(logOfHigh-logOfLow),
				logOfLow,
				sb.paintOrigin());
	}

	@Override
	public Enumeration<TickValue> enumeration() {
		return new LogarithmicScaleTickValueEnumeration();
	}
	
	@Override
	public boolean tickIsLabelled(TickValue tv) {
		// Digits 1 to 4 and even digits are labelled, so 5, 7 and 9 carry no label.
		return tv.count < 5 || (tv.count)%2 == 0;
	}

    /**
     * Copies the outer scale's bounds when created, so each call to enumeration() starts again
     * from the lowest tick.
     */
    public class LogarithmicScaleTickValueEnumeration implements Enumeration<TickValue> {
        private int currentExp = lowerExp;
        private int currentCnt = lowerCnt;
        private double powerOfTen = Math.pow(10.0, currentExp);
        private int actualUpperCnt = currentExp == upperExp ? upperCnt : 9;

        @Override
		public boolean hasMoreElements() {
            // Continues below upperExp, or on it while currentCnt ≤ actualUpperCnt. For range
            // 35..1000 in base 10 it yields 30, 40, …, 90, then 100, …, 1000.
            return  currentExp <  upperExp ||
                    (currentExp == upperExp &&
                    currentCnt-1 < actualUpperCnt);
        }

        @Override
		public TickValue nextElement() {
			double value = currentCnt*powerOfTen;
			TickValue tv = new TickValue(currentExp, currentCnt, value);
            currentCnt++;
            // After a decade's last digit, moves to the next power of ten at digit 1; only the top
            // decade ends at upperCnt.
            if (currentCnt > actualUpperCnt) {
                currentExp++;
                powerOfTen = Math.pow(10.0, currentExp);
                actualUpperCnt = currentExp == upperExp ? upperCnt : 9;
                currentCnt = 1;
            }
			return tv;
        }
                
    }
}
