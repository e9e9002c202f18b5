/*
 * Mutable description of one storage-category row: icon, title, content text, category type and
 * the intent that is opened when the row is tapped.
 */
package app.storage;

import android.content.Intent;

import app.upgrade.util.UpgradeUtils;

import storage.StorageType;

public final class StorageItem {
    public int iconRes;
    public String title;
    public String content;
    public StorageType type;
    public Intent intent;

    /**
     * iconRes starts at -1 and type at Common until assigned.
     */
    public StorageItem() {
        this.iconRes = -1;
        this.type = StorageType.Common;
    }

    /**
     * Reading content before it is assigned fails through the lateinit error helper; if that
     * helper returns, throw null still raises NullPointerException.
     */
    public final String getContent() {
        String str = this.content;
        if (str == null) {
            UpgradeUtils.throwLateinitError("content");
            throw null;
        }
        return str;
    }
}
