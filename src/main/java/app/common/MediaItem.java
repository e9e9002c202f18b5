package app.common;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.ArrayList;

// 媒体文件
public final class MediaItem
{
	
	// 图标和标题
	public Drawable icon;
	public String title;

	// 专辑
	public String album;
	// 副标题
	public String subtitle = "";
	// 日期
	public long dateAdded = -1;
	public long dateModified = -1;
	// 大小
	public long size;
	// URI
	public Uri uri;

	public int type;
	// 标签
	public final ArrayList tags = new ArrayList();
	// MIME类型
	public String mimeType;

	// 播放位置
	public long position = 0;

	// 所在分组（图片、视频的文件夹）
	public String groupKey;
	
	public final String getTitle()
	{
		return title;
	}
	
	public final Uri getUri()
	{
		return uri;
	}
	
	public final int hashCode()
	{
		return title == null ? 0 : title.hashCode();
	}

	public final boolean equals(Object object)
	{
		// Equality uses only the title; a null title on either side is never equal, and null or a
		// non-MediaItem yields false.
		try
		{
			MediaItem item = (MediaItem) object;

			if (title != null && item.title != null)
				return title.equals(item.title);
			else
				return false;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}
	
}
