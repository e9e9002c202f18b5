/*
 * Describes one chapter by id, title, position and paragraph range, and implements ChapterEntry.
 * Every field except endParagraphIndex is fixed at construction.
 */
package app.reader.layout;

import app.loader.ChapterEntry;

public final class ChapterInfo implements ChapterEntry {
	public final int id;
	public final String title;

	public final int index;
	public final int startParagraphIndex;
	public int endParagraphIndex;

	public final int endCharIndex;

	public ChapterInfo(int id, int chapterIndex, String chapterTitle, int startParagraphIndex, int endParagraphIndex,
					   int lastCharIndex ) {

		this.id = id;
		this.title = chapterTitle;
		this.index = chapterIndex;
		this.startParagraphIndex = startParagraphIndex;
		this.endParagraphIndex = endParagraphIndex;
		// The constructor's lastCharIndex is kept as endCharIndex.
		this.endCharIndex = lastCharIndex;
	}

	@Override
	public final String toString() {
		// StartCharIndex is printed as a constant 0 because no start field is kept.
		return "Chapter{" +
			"Title='" + title + '\'' +
			", Index=" + index +
			", StartParagraphIndex=" + startParagraphIndex +
			", EndParagraphIndex=" + endParagraphIndex +
			", StartCharIndex=" + 0 +
			", EndCharIndex=" + endCharIndex +
			'}';
	}
}
