package files;

import java.io.File;

/** Sorts one file or folder of a storage walk into its kind (a StorageType). */
public interface FileClassifier {
    Object classify(File file);
}
