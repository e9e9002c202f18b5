/*
 * Callback for a load: an error string, a ReaderError result, or success.
 */
package app.loader;

import app.reader.layout.ReaderError;

public interface LoadCallback {
    void onError(String str);

    void onResult(ReaderError readerError);

    void onSuccess();
}
