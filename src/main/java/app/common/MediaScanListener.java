package app.common;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener
{
	/**
	 * Does nothing; the scanned path and URI are ignored.
	 */
	@Override
	public final void onScanCompleted(String s, Uri uri)
	{

	}
}
