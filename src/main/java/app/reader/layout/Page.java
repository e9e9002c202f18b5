/*
 * Holds a page's lines in a lazily created list, with currentIndex as a cursor. firstChar and
 * lastChar move the cursor to the first or last line, cast that line to Paragraph and set the
 * paragraph's own index to its first or last character. Lines given to addLine must be Paragraph
 * instances for those methods and toString to work.
 */
package app.reader.layout;

import app.loader.PageTextItem;
import java.util.ArrayList;
import java.util.List;

public final class Page {

	public int currentIndex;
	public List lines = null;
	public boolean loaded = false;

	public Page() { }

	public final Boolean hasLines() {
		return getLineCount() > 0;
	}

	public final void addLine(PageTextItem i) {
		if (i == null) {
			throw new NullPointerException("line == null on addLine form Page");
		}
		if (this.lines == null) {
			this.lines = new ArrayList();
		}
		this.lines.add(i);
	}

	public final int getLineCount() {
		return null == this.lines ? 0 : this.lines.size();
	}

	public final TxtChar firstChar() {
		moveToLine(0);
		int i = this.currentIndex;
		Paragraph line = (Paragraph)(null == this.lines ? null : (PageTextItem)
			this.getLine(i));
		// A line with no characters yields null rather than a character.
		if (!line.hasChars()) {
			return null;
		}

		line.index = 0;
		return line.currentChar();
	}

	public final TxtChar lastChar() {
		// On an empty page the count minus one is -1, so the cursor is clamped to 0.
		this.currentIndex = this.getLineCount() - 1;
		if (this.currentIndex < 0) {
			this.currentIndex = 0;
		}
		moveToLine(this.currentIndex);
		int i = this.currentIndex;
		Paragraph line = (Paragraph)(null == this.lines ? null : (PageTextItem)
			this.getLine(i));
		if (!line.hasChars()) {
			return null;
		}

		// Select the paragraph's last character
		int last = (null == line.chars ? 0 : line.chars.size()) - 1;
		// Example: a paragraph with 4 characters gets index 3.
		line.index = last;
		if (last < 0) {
			line.index = 0;
		}
		return line.currentChar();
	}

	public final PageTextItem getLine(int index) {
		return null == this.lines ? null : (PageTextItem)this.lines.get(index);
	}

	public final void moveToLine(int position) {
		if (this.hasLines()) {
			// An out-of-range position throws, but on a page with no lines the call does nothing
			// and the cursor is left as it was.
			if (position < 0 || position >= this.getLineCount()) {
				throw new ArrayIndexOutOfBoundsException(
					" moveToPosition index OutOfBoundsException from page");
			}

			this.currentIndex = position;
		}
	}

	@Override
	public final String toString() {
		String output = "";

		if (hasLines()) {
			for (Object line : lines) {
				// Each line ends with CRLF, so lines "a" and "b" give "a\r\nb\r\n".
				output = output.concat(((Paragraph) line).text())
					.concat("\r\n");
			}
		}

		return output;
	}
}
