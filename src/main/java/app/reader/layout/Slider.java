/*
 * Base for path builders: subclasses implement buildPath for a given TxtChar using gap and the
 * bounds. showBelow is always TRUE, set by the only constructor.
 */
package app.reader.layout;

import android.graphics.Path;

public abstract class Slider {

	public final Boolean showBelow;
	public abstract Path buildPath(TxtChar item, Path path);
	public int gap;
	public int left;
	public int right;
	public int top;
	public int bottom;

	public Slider() {
		this.showBelow = Boolean.TRUE;
	}

	@Override
	public final String toString() {
		return "Slider{" +
			"ShowBellow=" + showBelow +
			", Left=" + left +
			", Right=" + right +
			", Top=" + top +
			", Bottom=" + bottom +
			'}';
	}

}
