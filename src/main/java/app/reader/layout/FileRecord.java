/*
 * Mutable record of a file and a reading position in it. toString labels recordId as id and
 * charIndex as chartIndex.
 */
package app.reader.layout;

public final class FileRecord {

	public String fileHashName;
	public int recordId;
	public String fileName;
	public String filePath;
	public int paragraphIndex;
	public int charIndex;

	@Override public final String toString() {
		return "FileReadRecordBean{" +
			"fileHashName='" + fileHashName + '\'' +
			", id=" + recordId +
			", fileName='" + fileName + '\'' +
			", filePath='" + filePath + '\'' +
			", paragraphIndex='" + paragraphIndex + '\'' +
			", chartIndex='" + charIndex + '\'' +
			'}';
	}

}
