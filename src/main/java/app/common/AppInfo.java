package app.common;

import android.graphics.drawable.Drawable;

// 应用
public final class AppInfo
{
	
	/**
	 * Defaults to unselected; label and version hold a placeholder until they are filled in.
	 */
	public boolean selected = false;

	public String label = "未知";
	public String version = "未知";

	// 额外
	public String summary = "未知";
	public Drawable icon = null;
	
}
