package app.common;

import android.graphics.drawable.Drawable;

// 缓存项
public final class CacheEntry
{
    
	// 名称和标签
	public String name;
	public String label;

	// 图标
	public Drawable icon;
	// 大小（字节）
	public long size = 0;

	// 路径和键
	public String path;
	public String key;

	// 是否为文件夹
	public boolean isDirectory;

	// APK entries: whether its package is installed
	public boolean installed;
	
	// equals方法
	public final boolean equals(Object object)
	{
		try
		{
			// Compares by key when both keys are set, otherwise by path; null or a non-CacheEntry
			// throws here and yields false.
			CacheEntry entry = (CacheEntry) object;

			if (key != null && entry.key != null)
				return key.equals(entry.key);

			return path.equals(entry.path);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

	// hashCode方法
	public final int hashCode()
	{
		try
		{
			// Entries may be equal by key or by path alone, so all entries share one hash.
			return 0;
		}
		catch (Exception e)
		{
			return 0;
		}
	}
	
}
