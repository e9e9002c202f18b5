package app.common;

import static android.os.Build.VERSION.SDK_INT;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

// 权限点击事件
public final class PermissionClickListener implements DialogInterface.OnClickListener
{
	
	// 权限请求
	public final int requestCode, kind;

	// 活动
	public final Activity activity;

	// Fragment that receives the result (may be null)
	public Fragment fragment;

	// 构造方法
	public PermissionClickListener(FragmentActivity act, int requestCode, int kind)
	{
		this.kind = kind;
		activity = act;
		this.requestCode = requestCode;
	}

	// Asks through the fragment, so the result reaches its onRequestPermissionsResult
	public PermissionClickListener(Fragment fragment, int requestCode, int kind)
	{
		this(fragment.requireActivity(), requestCode, kind);
		this.fragment = fragment;
	}

	// 点击事件
	@Override
	public final void onClick(DialogInterface dia, int which)
	{
		// Kind 0 requests the microphone. Any other kind requests storage. Below API 23 nothing is
		// requested, because those permissions are granted at install.
		switch (kind) {
			case 0:
				if (fragment != null) {
					fragment.requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, requestCode);
					break;
				}
				ActivityCompat.requestPermissions(activity, new String[]{"android.permission.RECORD_AUDIO"}, requestCode);
				break;
			default:
				if (SDK_INT >= 30) {
					try
					{
						// The settings screen reports back through onActivityResult with
						// requestCode, not through onRequestPermissionsResult.
						Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
						Uri uri = Uri.parse("package:" + activity.getPackageName());
						intent.setData(uri);
						if (fragment != null) fragment.startActivityForResult(intent, requestCode);
						else activity.startActivityForResult(intent, requestCode);
					}
					catch (Exception e)
					{
						// If opening that settings screen throws, this falls back to the runtime
						// storage permissions.
						String[] perm = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
						if (fragment != null) fragment.requestPermissions(perm, requestCode);
						else activity.requestPermissions(perm, requestCode);
					}
				}
				else if (SDK_INT >= 23)
				{
					String[] perm = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
					if (fragment != null) fragment.requestPermissions(perm, requestCode);
					else activity.requestPermissions(perm, requestCode);
				}
		}
	}
	
	
}
