/*
 * Enumerates the two error values a reader can report.
 */
package app.reader.layout;

public enum ReaderError {

	InitError,
	FileNoExist;
	
}
