/*
 * Downloads an image on a background thread and shows it in an ImageView when done. doInBackground
 * fetches the URL in the first parameter with a GET and decodes the body only on HTTP 200.
 * onPostExecute then sets the bitmap if the view can still be reached, or logs a failure when the
 * result is null.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.mediation.MediationApiLog;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ImageDownloadTask extends AsyncTask {
    /**
     * Held through a SoftReference so the task does not keep the view from being collected; the
     * view may be gone when the download ends.
     */
    public final SoftReference imageView;

    public ImageDownloadTask(ImageView imageView) {
        this.imageView = new SoftReference(imageView);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        Bitmap downloadedBitmap = null;
        HttpURLConnection connection = null;
        // Only the first parameter is read, and the cast assumes execute was called with String
        // arguments.
        String urlString = ((String[]) params)[0];
        if (urlString != null) {
            try {
                URL url = new URL(urlString);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.connect();
                // Any other status leaves the bitmap null, and onPostExecute then logs a failed
                // download.
                if (connection.getResponseCode() == 200) {
                    InputStream inputStream = connection.getInputStream();
                    downloadedBitmap = BitmapFactory.decodeStream(inputStream);
                }
            } catch (Throwable t) {
                // A malformed URL, an I/O error or a decode failure is printed here and also ends
                // with a null result.
                t.printStackTrace();
            }
        }
        return downloadedBitmap;
    }

    @Override
    public final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        super.onPostExecute(bitmap);
        if (bitmap != null) {
            SoftReference imageViewRef = this.imageView;
            if (imageViewRef.get() != null) {
                ((ImageView) imageViewRef.get()).setImageBitmap(bitmap);
            }
        } else {
            MediationApiLog.i("download Image", "Error download Image fail...");
        }
    }
}
