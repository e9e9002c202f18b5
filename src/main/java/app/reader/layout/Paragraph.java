/*
 * Holds a line's TxtChar items in a lazily created list, with index as the cursor that currentChar
 * reads. text joins the characters in list order.
 */
package app.reader.layout;

import app.loader.PageTextItem;
import java.util.ArrayList;
import java.util.Iterator;

public final class Paragraph implements PageTextItem {

	public int index;
	public ArrayList chars = null;
	public boolean isParagraphEnd = false;

	public Paragraph() { }

	public final TxtChar currentChar() {
		int i = this.index;
		TxtChar result = null;
		// With no chars list, null is returned whatever index holds. Otherwise an index outside 0
		// to size-1 throws.
		if (null != this.chars) {
			if (i < 0 || i >= (null == this.chars ? 0 : this.chars.size())) {
				throw new ArrayIndexOutOfBoundsException(
					" moveToPosition index OutOfBoundsException");
			}

			result = null == this.chars ? null : (TxtChar)this.chars.get(i);
		}

		return (TxtChar)result;
	}

	public final Boolean hasChars() {
		return 0 != (null == this.chars ? 0 : this.chars.size());
	}

	public final void addChar(TxtChar txtChar) {
		if (this.chars == null) {
			this.chars = new ArrayList();
		}

		this.chars.add(txtChar);
	}

	public final String text() {
		String line = "";

		TxtChar aChar;
		// The update clause appends each character after it is fetched, so the string follows list
		// order.
		for(Iterator iterator = this.chars.iterator(); iterator.hasNext(); line = line + aChar.character) {
			aChar = (TxtChar)iterator.next();
		}

		return line;
	}

	@Override
	public final String toString() {
		String output = "";
		output = output.concat(this.text());
		return output;
	}

}
