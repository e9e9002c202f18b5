package app.common;

import android.content.Context;
import android.content.DialogInterface;

import alterel.base.App;

// 关闭点击事件
public final class DismissClickListener implements DialogInterface.OnClickListener
{
	public final int kind;
	// 构造方法
	public DismissClickListener(int kind) {
		this.kind = kind;
	}
	@Override
	public final void onClick(DialogInterface dia, int which)
	{
		// Every kind dismisses the dialog. Kind 2 first writes AD_DIALOG as false to sp_settings,
		// synchronously through commit.
		switch (kind) {
			case 0:
				dia.dismiss();
				break;
			case 1:
				dia.dismiss();
				break;
			case 2:
				App.appContext.getSharedPreferences("sp_settings", Context.MODE_PRIVATE).edit().putBoolean("AD_DIALOG", false).commit();
				dia.dismiss();
				break;
			default:
				dia.dismiss();
		}
	}
}
