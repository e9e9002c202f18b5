package app.common;

import com.tencent.bugly.crashreport.crash.e_2;

import java.util.ArrayList;

import event.EventItem;

public final class UnitList extends ArrayList
{

	/**
	 * Kind 1 fills the list with e_2 items and any other kind with EventItem items. Insertion
	 * order is list order, not the numeric order of the arguments.
	 */
	public UnitList(int kind) {
		switch (kind) {
			case 1:
				add(new e_2(0, 0));
				add(new e_2(1, 0));
				add(new e_2(2, 0));
				add(new e_2(3, 0));
				add(new e_2(6, 0));
				add(new e_2(7, 0));
				add(new e_2(4, 0));
				add(new e_2(5, 0));
				break;
			default:
				add(new EventItem(10, 0));
				add(new EventItem(4, 0));
				add(new EventItem(5, 0));
				add(new EventItem(11, 0));
				add(new EventItem(6, 0));
				add(new EventItem(7, 0));
				add(new EventItem(9, 0));
				add(new EventItem(3, 0));
				add(new EventItem(8, 0));
				add(new EventItem(0, 0));
				add(new EventItem(2, 0));
				add(new EventItem(1, 0));
				break;
		}
	}

	/**
	 * ByteSize.autoScale walks this list upward and stops at the first fit, so keep the units
	 * ordered from smallest to largest.
	 */
	public UnitList()
	{
		super();
		add(ByteUnit.Bits);
		add(ByteUnit.Byte);
		add(ByteUnit.KB);
		add(ByteUnit.MB);
		add(ByteUnit.GB);
	}

}
