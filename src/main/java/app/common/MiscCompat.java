package app.common;

import android.content.Context;
import android.media.MediaDescription;
import android.net.Uri;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

public abstract class MiscCompat
{

	/**
	 * Despite the name, this returns the PackageManager grant code, not a boolean; compare it with
	 * PERMISSION_GRANTED.
	 */
	public static final int hasReadStoragePermission(Context context) {
		return context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
	}

	/**
	 * Returns PERMISSION_GRANTED or PERMISSION_DENIED. The caller must check that the running SDK
	 * provides checkSelfPermission.
	 */
	public static final int hasWriteStoragePermission(Context context) {
		return context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
	}

	public static StaticLayout.Builder createStaticLayoutBuilder(CharSequence text, int width, TextPaint textPaint, int maxLines) {
		return StaticLayout.Builder.obtain(text, 0, width, textPaint, maxLines);
	}

	public static void setMediaUri(MediaDescription.Builder builder, Uri uri) {
		builder.setMediaUri(uri);
	}

	public static void setLayoutMaxLines(StaticLayout.Builder builder, int maxLines) {
		builder.setMaxLines(maxLines);
	}

	public static void setLayoutTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic textDirHeuristic) {
		builder.setTextDirection(textDirHeuristic);
	}
	
}
