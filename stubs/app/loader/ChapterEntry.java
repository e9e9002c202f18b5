// Stands in for the TXT reader library's IChapter (library not served by any registry).
package app.loader;

public interface ChapterEntry {
}
