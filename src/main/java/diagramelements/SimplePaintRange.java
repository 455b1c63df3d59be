/*
 * Paint range given by an origin pixel and a signed width; the endpoint is their sum, so origin 0
 * and width 130 end at 130.
 */
package diagramelements;

public class SimplePaintRange extends AbstractPaintRange {

	private final int origin, width;

	public SimplePaintRange(int origin, int width) {
		this.origin = origin;
		this.width = width;
	}

	@Override
	public int paintOrigin() {
		return origin;
	}

	@Override
	public int paintEndpoint() {
		return origin + width;
	}

	@Override
	public int paintWidth() {
		return width;
	}

}
