/*
 * Mutable holder for a single float radius.
 */
package app.sun;

public final class DialOffset {
	public float radius;
}
