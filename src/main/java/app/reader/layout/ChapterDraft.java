/*
 * Mutable chapter holder; both indexes stay -1 until set.
 */
package app.reader.layout;

public final class ChapterDraft {

	public int startParagraphIndex = -1;
	public String title;
	public int startCharIndex = -1;
	public String fileHashName;
	public String filePath;

}
