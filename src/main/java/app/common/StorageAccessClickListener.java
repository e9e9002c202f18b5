package app.common;

import static android.os.Build.VERSION.SDK_INT;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.activity.result.ActivityResultLauncher;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentActivity;

import alterel.base.App;

// 访问安卓数据
public final class StorageAccessClickListener implements DialogInterface.OnClickListener
{
	
	// 文件结果活动
	public final ActivityResultLauncher launcher;

	// 活动
	public final Activity activity;

	// 构造方法
	public StorageAccessClickListener(FragmentActivity act, ActivityResultLauncher fileLanch)
	{
		activity = act;
		launcher = fileLanch;
	}

	// 点击事件
	@Override
	public final void onClick(DialogInterface dia, int which)
	{

		// If access is already granted, or the SDK is outside API 30 to 33, no picker is shown and
		// the dialog only closes.
		if (!StorageUtils.hasAndroidDataAccess(activity)) {
			if (SDK_INT >= 33) {
				Uri uri = new Uri.Builder()
					.scheme(ContentResolver.SCHEME_CONTENT)
					.authority("com.android.externalstorage.documents")
					.appendPath("tree")
					.appendPath("primary:A\u200Bndroid/data")
					.appendPath("document")
					.appendPath("primary:A\u200Bndroid/data")
					.build();
				// EXTRA_INITIAL_URI only suggests a start folder. The user may pick another tree,
				// so the result handler must check which URI came back.
				Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
					.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION)
					.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
				launcher.launch(intent);
			} else {
				// Below API 33 the start folder is the plain Android/data tree URI.
				DocumentFile df = DocumentFile.fromTreeUri(App.appContext, Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata"));
				Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
					.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION)
					.putExtra(DocumentsContract.EXTRA_INITIAL_URI, df.getUri());
				launcher.launch(intent);
			}
		}
		// The dialog is dismissed in every case, after the picker has been launched.
		dia.dismiss();
	}
	
}
