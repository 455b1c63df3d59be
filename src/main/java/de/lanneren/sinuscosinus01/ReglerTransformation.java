/*
 * Maps seek bar positions 0..maxValue linearly onto leftValue..rightValue and back; with 500, -5
 * and 5, value 1.0 gives position 300 and position 300 gives 1.0.
 */
package de.lanneren.sinuscosinus01;

public class ReglerTransformation
{
	
	private int      maxValue;
	private float    leftValue;
	private float    rightValue;
	
	public ReglerTransformation (int maxValue, float leftValue, float rightValue)
	{
		this.maxValue = maxValue;
		this.leftValue = leftValue;
		this.rightValue = rightValue;
	}
	
	public int positionOfValue(float v)
	{
		return Math.round((v - this.leftValue) / (this.rightValue - this.leftValue) * this.maxValue);
	}
	
	public float valueOfPos(int pos)
	{
		return (this.rightValue - this.leftValue) * pos / this.maxValue + this.leftValue;
	}
	
	public int getMaxValue()
	{
		return this.maxValue;
	}
}
