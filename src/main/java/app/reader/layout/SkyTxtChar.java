package app.reader.layout;

import android.graphics.Color;

/**
 * A TxtChar (a digit) with a fixed sky text color.
 */
public final class SkyTxtChar extends TxtChar {
	
	public final static int SKY = Color.parseColor("#45a1cf");
	
	@Override
	public final int getTextColor() {
		return SKY;
	}

	public SkyTxtChar(char ch) {
		super(ch);
	}
	
}
