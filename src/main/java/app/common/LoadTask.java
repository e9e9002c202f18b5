package app.common;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;

/**
 * The list is stored, not copied, so items added through this task reach the caller's list.
 */
public final class LoadTask extends IPackageStatsObserver.Stub
{
    
	public final List items;

	public final CacheEntry entry;

	public final CountDownLatch latch;
	
	// 构造方法
	
	public LoadTask(ArrayList items, CacheEntry entry, CountDownLatch latch)
	{
		this.items = items;
		this.entry = entry;
		this.latch = latch;
	}

	// 缓存大小回调（API 26 以下）
	@Override
	public final void onGetStatsCompleted(PackageStats stats, boolean succeeded)
	{
		entry.size = stats.cacheSize;
		entry.name = ByteSize.formatSize(stats.cacheSize);
		if (stats.cacheSize > 0)
			items.add(entry);
		latch.countDown();
	}
	
}
