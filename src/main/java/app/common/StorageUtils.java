package app.common;

import static android.os.Build.VERSION.SDK_INT;

import android.content.Context;
import android.content.UriPermission;
import android.os.Environment;

import java.util.List;

public abstract class StorageUtils
{

	// 存储根目录
	public static final String EXTERNAL_ROOT = Environment.getExternalStorageDirectory().getPath() + "/";

	// 不可见字符处理, 就是这个不可见字符 
	public static final boolean hasAndroidDataAccess(Context context) {
		// Only API 30 to 33 need a persisted read grant on Android/data; outside that range this
		// returns true without checking.
		if (SDK_INT >= 30 && SDK_INT < 34) {
			// On API 33 the grant is matched against the path that has the invisible character
			// after A, the same path StorageAccessClickListener requests.
			if (SDK_INT >= 33) {
				List<UriPermission> permission = context.getContentResolver().getPersistedUriPermissions();
				for (UriPermission perm : permission) {
					if (perm.isReadPermission() && perm.getUri().toString().equals("content://com.android.externalstorage.documents/tree/primary%3AA%E2%80%8Bndroid%2Fdata"))
						return true;
				}
			} else {
				List<UriPermission> permission = context.getContentResolver().getPersistedUriPermissions();
				for (UriPermission perm : permission) {
					if (perm.isReadPermission() && perm.getUri().toString().equals("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata"))
						return true;
				}
			}	
			return false;	
		}
		return true;
	}

	// 将Tree URI转换为文件路径
	public static final String toFilePath(String uris) {
		// A URI that matches neither prefix returns the storage root itself.
		String path = EXTERNAL_ROOT;
		// Example: ...document/primary%3AAndroid%2Fdata%2Fx%2Fchildren becomes EXTERNAL_ROOT +
		// "Android/data/x". Only %2F is decoded; other escapes stay.
		if (uris.contains("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary"))
			path = uris.replace("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3A", EXTERNAL_ROOT)
				.replace("%2F", "/").replace("/children", "");
		else if (uris.contains("content://com.android.externalstorage.documents/tree/primary%3AA%E2%80%8Bndroid%2Fdata"))
			path = uris.replace("content://com.android.externalstorage.documents/tree/primary%3AA%E2%80%8Bndroid%2Fdata/document/primary%3A", EXTERNAL_ROOT)
				.replace("%E2%80%8B", "")
				.replace("%2F", "/").replace("/children", "");
		return path;
	}
	
}
