package app.common;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public final class CpuDirFilter implements FileFilter
{

	public final int kind;

	public CpuDirFilter(int kind) {
		this.kind = kind;
	}
	
	// 0: 匹配 CPU 目录名, 其他: 非隐藏文件
	@Override
	public final boolean accept(File p) {
		switch (kind) {
			case 0:
				// A full-name match: only cpu0 to cpu9 pass; cpu10 and cpufreq do not.
				return Pattern.matches("cpu[0-9]", p.getName());
			default:
				return !p.isHidden();
		}
	}

}
