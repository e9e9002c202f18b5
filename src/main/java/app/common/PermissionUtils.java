package app.common;

import static android.os.Build.VERSION.SDK_INT;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import alterel.base.App;

import com.welsalor.alteRel.R;

// 权限判断
public abstract class PermissionUtils
{
    
	// 应用时间访问
	public static final boolean hasUsageStatsAccess()
	{
		// Starts as true, so below API 24, or when this package's info is not found, usage access
		// counts as granted.
		boolean result = true;

		if (SDK_INT >= 24)
		{
			try {
				ApplicationInfo info = App.appContext.getPackageManager().getApplicationInfo(
					App.appContext.getPackageName(), 0);
				AppOpsManager appOps = (AppOpsManager)App.appContext
					.getSystemService(Context.APP_OPS_SERVICE);
				// Only MODE_ALLOWED counts. MODE_DEFAULT, which defers to the permission, is
				// treated as denied.
				int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, info.uid, info.packageName);
				if (mode != AppOpsManager.MODE_ALLOWED)
					result = false;

			} catch (PackageManager.NameNotFoundException e) {
			}
		}
		return result;
	}

	// 存储访问
	public static final boolean hasStorageAccess() {
		boolean statusResult = false;
		// API 30 and above need all-files access. If querying that op throws, the check falls back
		// to the runtime read and write permissions.
		if (SDK_INT >= 30) {
			try {
				AppOpsManager appOps = (AppOpsManager)App.appContext
					.getSystemService(Context.APP_OPS_SERVICE);
				int mode = SdkCompat.checkManageStorageOp(appOps, App.appContext.getApplicationInfo().uid, App.appContext.getPackageName());
				return mode == AppOpsManager.MODE_ALLOWED;
			} catch (Exception e) {
				int permission = MiscCompat.hasWriteStoragePermission(App.appContext);
				int permission2 = MiscCompat.hasReadStoragePermission(App.appContext);
				return permission == PackageManager.PERMISSION_GRANTED && permission2 == PackageManager.PERMISSION_GRANTED;
			}
		} else if (SDK_INT >= 23) {
			int permission = MiscCompat.hasWriteStoragePermission(App.appContext);
			int permission2 = MiscCompat.hasReadStoragePermission(App.appContext);
			return permission == PackageManager.PERMISSION_GRANTED && permission2 == PackageManager.PERMISSION_GRANTED;
		} else {
			// Below API 23 storage permissions are granted at install, so access is assumed.
			statusResult = true;
		}
		return statusResult;
	}
	
	// 权限检测
	public static final boolean checkStoragePermission(FragmentActivity activity, int requestCode)
	{
		// A destroyed or finishing activity cannot show the dialog, so this reports no access
		// without asking.
		if (activity == null || activity.isDestroyed() || activity.isFinishing())
			return false;

		if (SDK_INT >= 30)
		{
			AppOpsManager appOps = (AppOpsManager)App.appContext
				.getSystemService(Context.APP_OPS_SERVICE);
			try {
				int mode = SdkCompat.checkManageStorageOp(appOps, App.appContext.getApplicationInfo().uid, App.appContext.getPackageName());
				if (mode == AppOpsManager.MODE_ALLOWED)
					return true;
				else {
					// False means the dialog is now showing. The caller must wait for the result
					// and then check again.
					showPermissionDialog(activity, requestCode);
					return false;
				}
			} catch (Exception e) {
				int permission = MiscCompat.hasWriteStoragePermission(App.appContext);
				int permission2 = MiscCompat.hasReadStoragePermission(App.appContext);
				if (permission != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED)
				{
					showPermissionDialog(activity, requestCode);
					return false;
				}
			}
		}
		else if (SDK_INT >= 23) {
			int permission = MiscCompat.hasWriteStoragePermission(App.appContext);
			int permission2 = MiscCompat.hasReadStoragePermission(App.appContext);
			if (permission != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED)
			{
				showPermissionDialog(activity, requestCode);
				return false;
			}
		}

		// Reached when access is granted, below API 23, or when the op check threw but both
		// runtime permissions are held.
		return true;
	}

	// 权限窗口
	public static void showPermissionDialog(FragmentActivity activity, int requestCode)
	{
		// The positive button uses kind 1, which is the storage branch of PermissionClickListener.
		// The neutral button only dismisses.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(activity.getString(R.string.storage_permission_title))
			.setMessage(activity.getString(R.string.storage_permission_content))
			.setPositiveButton(activity.getString(R.string.permission_positive), new PermissionClickListener(activity, requestCode, 1))
			.setNeutralButton(activity.getString(R.string.permission_neutral), new DismissClickListener(1));
		AlertDialog dialog;
		dialog = builder.create();
		dialog.show();
		Window window = dialog.getWindow();
		Display display = activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = window.getAttributes();
		// 95% of the display width, for example 1080 px gives 1026.
		lp.width = (int) (display.getWidth() * 0.95); 
		lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
		window.setAttributes(lp);
	}
	
}
