package app.common;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public final class ByteSize
{
	// 单位容器
	public final UnitList units = new UnitList();

	// 数字和类型
	public final double size;
	public final ByteUnit unit;

	public ByteSize(final double size, final ByteUnit unit)
	{
		this.size = size;
		this.unit = unit;
	}

	/**
	 * Tries each unit from Byte upward and keeps the first value below 1024, so Bits is never
	 * chosen. Negative input stays in bytes. NaN, or anything past GB, returns the original byte
	 * value unchanged.
	 */
	public static ByteSize autoScale(final double size)
	{
		ByteSize result = new ByteSize(size, ByteUnit.Byte);

		final ArrayList<ByteUnit> units = result.units;

		ByteUnit unit = result.unit;

		double mount = 0;

		for (int i = units.indexOf(unit); i < units.size(); i++)
		{
			// The cases assume ByteUnit ordinals 0 to 4 are Bits, Byte, KB, MB, GB. Reordering the
			// enum changes the conversions.
			ByteUnit curent = units.get(i);

			// 按目标单位的序号换算
			switch (curent.ordinal())
			{
				case 0:
					mount = unit.toBits(size);
					break;
				case 1:
					mount = unit.toBytes(size);
					break;
				case 2:
					mount = unit.toKB(size);
					break;
				case 3:
					mount = unit.toMB(size);
					break;
				case 4:
					mount = unit.toGB(size);
					break;
				default:
					throw new IllegalArgumentException("Unit " + curent.name() + " might not support");
			}

			if (mount < 1024)
			{
				result = new ByteSize(mount, curent);
				break;
			}
		}
		return result;
	}

	public static String formatSize(double size)
	{
		return ByteSize.autoScale(size).toString();
	}

	// toString方法
	@Override
	public final String toString()
	{
		// Always prints two decimals and at least one integer digit, for example 0.5 gives "0.50".
		// The decimal separator follows the default locale.
		final NumberFormat format = new DecimalFormat("#0.00");

		final ByteUnit unit = this.unit;

		String unitName = unit.name();

		if (unit == ByteUnit.Byte)
			unitName = "B";
		else if (unit == ByteUnit.Bits)
			unitName = "bits";

		return format.format(size) + " " + unitName;
	}
	
}
