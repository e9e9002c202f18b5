package app.common;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Thin wrappers that call newer framework APIs without checking the SDK level, so callers must
 * check it.
 */
public abstract class JobViewCompat
{

	public static JobWorkItem newWorkItem(Intent extras) {
		return new JobWorkItem(extras);
	}

	public static void enqueueWork(JobScheduler scheduler, JobInfo job, JobWorkItem work) {
		scheduler.enqueue(job, work);
	}

	public static void setColorMode(Configuration config, int isWideGamut) {
		// The int is stored as-is in colorMode, which holds bit flags.
		config.colorMode = isWideGamut;
	}

	public static void setAutoSizeUniform(TextView textView, int autoSizeMin, int autoSizeMax, int autoSizeStep) {
		// The unit is fixed to pixels, so the min, max and step are pixel values, not sp.
		textView.setAutoSizeTextTypeUniformWithConfiguration(autoSizeMin, autoSizeMax, autoSizeStep, TypedValue.COMPLEX_UNIT_PX);
	}

	public static void setFontVariation(TextView textView, String variational) {
		textView.setFontVariationSettings(variational);
	}

	public static void setAutoSizePresets(TextView textView, int[] presetSizes) {
		textView.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes, TypedValue.COMPLEX_UNIT_PX);
	}

}
