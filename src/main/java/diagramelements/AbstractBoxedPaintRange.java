package diagramelements;

/** class representing a paintable interval defined by a @link{ScaleBox}
 */
public abstract class AbstractBoxedPaintRange extends AbstractPaintRange {
	/**
	 * Shared box whose extent this range reports; the reference is stored as given.
	 */
	ScaleBox box;
	
	protected AbstractBoxedPaintRange(final ScaleBox sb) {
		super();
		box = sb;
	}

}
