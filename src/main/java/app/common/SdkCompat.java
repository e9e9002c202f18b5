package app.common;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.Person;
import android.app.RemoteInput;
import android.content.Context;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.content.res.TypedArray;
import android.os.FileUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Each method calls a framework API directly, with no version check, so the caller must make sure
 * the running SDK provides that call.
 */
public abstract class SdkCompat
{
	
	public static void setImeNeeded(SearchView.SearchAutoComplete auto) {
		auto.setInputMethodMode(1);
	}

	public static void saveStyleableData(CoordinatorLayout coordinator, 
										 Context context, int[] attrs, AttributeSet attributeSet, TypedArray styleable, int defaultStyleAttr)
	{
		// Passes the style attribute and 0 as the style resource; saveStyleableDataAlt passes the
		// reverse.
		coordinator.saveAttributeDataForStyleable(context, attrs, attributeSet, styleable, defaultStyleAttr, 0);
	}
	
	public static int checkManageStorageOp(AppOpsManager appOps, int defaultUid, String packageName) {
		// Looks the op up by its string name; the result is an AppOpsManager mode, which callers
		// compare with MODE_ALLOWED.
		return appOps.unsafeCheckOpNoThrow("android:manage_external_storage", defaultUid, packageName);
	}

	public static void setActionContextual(Notification.Action.Builder builder, boolean isContextual)
	{
		builder.setContextual(isContextual);
	}

	public static void setBubbleMetadata(Notification.Builder builder, Notification.BubbleMetadata bubble)
	{
		builder.setBubbleMetadata(bubble);
	}
	
	public static void setNotificationLocusId(Notification.Builder builder, LocusId locusId) {
		builder.setLocusId(locusId);
	}

	public static void setAllowContextualActions(Notification.Builder builder, boolean allow)
	{
		builder.setAllowSystemGeneratedContextualActions(allow);
	}

	public static void setEditChoices(RemoteInput.Builder builder, int editChoices)
	{
		builder.setEditChoicesBeforeSending(editChoices);
	}
	
	public static void setShortcutLocusId(ShortcutInfo.Builder builder, LocusId locusId) {
		builder.setLocusId(locusId);
	}

	public static void setShortcutPersons(ShortcutInfo.Builder shortcut, Person[] persons) {
		shortcut.setPersons(persons);
	}

	public static void saveStyleableDataAlt(CoordinatorLayout coordinator,
											Context context, int[] attrs, AttributeSet attributeSet, TypedArray styleable, int defaultStyleRes)
	{
		// Passes 0 as the style attribute and the given style resource.
		coordinator.saveAttributeDataForStyleable(context, attrs, attributeSet, styleable, 0, defaultStyleRes);
	}

	public static void copyStream(InputStream in, FileOutputStream out) throws IOException {
		// Copies until the end of input; neither stream is closed here, so the caller closes both.
		FileUtils.copy(in ,out);
	}
	
}
