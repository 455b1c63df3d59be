/*
 * Receives a decoded two-value position, or is told that there is none.
 */
package diagramelements;

public interface PositionRecorder {
	public void setPosition(double a, double b);
	public void clearPosition();
}
