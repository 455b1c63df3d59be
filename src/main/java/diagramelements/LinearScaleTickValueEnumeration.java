/*
 * Yields the ticks of a linear scale from its start to its end value. Each tick is a TickValue
 * with first argument 0, its index as count and value start + index·delta.
 */
package diagramelements;

import java.util.Enumeration;

class LinearScaleTickValueEnumeration implements Enumeration<TickValue> {
	double firstValue;
	double lastValue;
	double delta;
	int numberOfElements;
	int count;
    
    /** creates an enumeration of all tick values of the linear scale ls
     */
    public LinearScaleTickValueEnumeration(LinearScale ls) {
    	this.firstValue = ls.scaleRange.startValue;
    	this.lastValue  = ls.scaleRange.endValue;
    	this.delta = (lastValue-firstValue)/ls.scaleRange.numberOfIntervals;
    	this.numberOfElements = ls.scaleRange.numberOfIntervals;
    	this.count = 0; 		
    }


	@Override
	public boolean hasMoreElements() {
		// The +1 includes the end tick: 10 intervals give 11 ticks, counts 0 to 10.
		return count < numberOfElements+1;
	}


	@Override
	public TickValue nextElement() {
		TickValue tv = new TickValue(0, count, delta*count+firstValue);
		count++;
		return tv;
	}

}
