package app.common;

import java.util.ArrayList;
import java.util.List;

// 项组
public final class ItemGroup
{

	// 名称
	public String name;

	// 列表
	public List items;
	
	// 是否选中
	public boolean selected = false, expanded = false;
	
	public final List getItems()
	{
		// A null list yields a new empty list on each call, so additions to it are lost.
		return items != null ? items: new ArrayList();
	}
	
}
