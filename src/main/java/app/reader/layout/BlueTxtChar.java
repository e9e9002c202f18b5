package app.reader.layout;

import android.graphics.Color;

/**
 * A TxtChar (a Latin letter) with a fixed blue text color.
 */
public final class BlueTxtChar extends TxtChar {
	
	public final static int BLUE = Color.parseColor("#45a1cd");

	@Override
	public final int getTextColor() {
		return BLUE;
	}

	public BlueTxtChar(char ch) {
		super(ch);
	}
}
