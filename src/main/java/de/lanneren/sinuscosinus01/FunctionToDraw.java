/*
 * Selects whether the sine or the cosine curve is drawn and named.
 */
package de.lanneren.sinuscosinus01;

public enum FunctionToDraw
{
	SIN, COS
};
