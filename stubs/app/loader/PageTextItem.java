// Stands in for the TXT reader library's ITxtLine (library not served by any registry); the
// tree's Paragraph is one line of a page.
package app.loader;

public interface PageTextItem {
}
