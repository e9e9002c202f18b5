package app.common;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import task.BaseTask;

/**
 * The list is stored, not copied, so items added through this task reach the caller's list.
 */
public final class LoadTask extends BaseTask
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
	
}
