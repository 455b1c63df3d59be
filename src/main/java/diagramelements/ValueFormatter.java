/*
 * Turns a scale value into label text for ticks and spokes.
 */
package diagramelements;

public interface ValueFormatter {
	public String format(double d);
}
