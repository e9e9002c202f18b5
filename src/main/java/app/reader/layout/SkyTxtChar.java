package app.reader.layout;

import android.graphics.Color;

/**
 * A TxtChar holding character 0 with a fixed sky text color. Only this package can create it.
 */
public final class SkyTxtChar extends TxtChar {
	
	public final static int SKY = Color.parseColor("#45a1cf");
	
	@Override
	public final int getTextColor() {
		return SKY;
	}

	protected SkyTxtChar() {
		super((char) 0);
	}
	
}
