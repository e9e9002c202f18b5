/*
 * One laid-out character with its paragraph and character index, width and pixel bounds.
 * getTextColor defaults to black and subclasses may override it.
 */
package app.reader.layout;

import android.graphics.Color;

public class TxtChar
{

	public final char character;

	public int paragraphIndex;
	public float charWidth = 0f;
	public int charIndex;

	public int left;
	public int right;
	public int bottom;
	public int top;

	public int getTextColor() {
		return Color.BLACK;
	}

	public TxtChar(char ch) {
		this.character = ch;
	}

	@Override
	public final boolean equals( Object obj) {
		// Equality compares only paragraphIndex, charIndex, character and top; left, right, bottom
		// and charWidth are ignored.
		TxtChar other = (TxtChar) obj;
		return (null != other && this.paragraphIndex == other.paragraphIndex &&
			this.charIndex == other.charIndex && this.character == other.character &&
			this.top == other.top);
	}

	@Override
	public final String toString() {
		return "TxtChar{" +
			"Char=" + character +
			", ParagraphIndex=" + paragraphIndex +
			", CharWidth=" + charWidth +
			", CharIndex=" + charIndex +
			", TextColor=" + Color.BLACK +
			", PositionX=" + 0 +
			", PositionY=" + 0+
			", Left=" + left +
			", Right=" + right +
			", Bottom=" + bottom +
			", Top=" + top +
			'}';
	}
}
