package app.clean.scan;

import android.content.Intent;

import files.FileType;

/**
 * One row of the WeChat clean: its title, description, file type, icon and the screen it opens.
 */
public final class CleanItem {
    public String name;
    public String describe;
    public FileType fileType;
    public int res;
    public Intent intentActivity;

    public final String getTitle() {
        return name;
    }

    public final String getContent() {
        return describe;
    }

    public final int getIconRes() {
        return res;
    }

    public final FileType getFileType() {
        return fileType;
    }
}
