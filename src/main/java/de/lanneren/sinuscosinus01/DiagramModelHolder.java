/*
 * Holds the current diagram painter and notifies Observable observers whenever it is replaced.
 */
package de.lanneren.sinuscosinus01;

import java.util.Observable;

public class DiagramModelHolder <Type extends DiagramPainter> extends Observable
{

	private Type diagram;
	
	public Type getDiagram()
	{
		return this.diagram;
	}
	
	public void setDiagram(Type newDiagram)
	{
		this.diagram = newDiagram;
		// Without setChanged, notifyObservers notifies nobody.
		this.setChanged();
		this.notifyObservers();
	}
	
}
