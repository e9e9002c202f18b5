package app.reader.layout;

import android.graphics.Color;

/**
 * A TxtChar holding character 0 with a fixed blue text color.
 */
public final class BlueTxtChar extends TxtChar {
	
	public final static int BLUE = Color.parseColor("#45a1cd");

	@Override
	public final int getTextColor() {
		return BLUE;
	}

	/**
	 * The class is final, so only code in this package can create one.
	 */
	protected BlueTxtChar() {
		super((char) 0);
	}
}
