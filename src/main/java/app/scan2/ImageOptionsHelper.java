/*
 * Static one-line helpers that write or clear the color-space and config fields of a
 * BitmapFactory.Options, and ask a FuctionService to start a foreground service from an intent;
 * none of them read state or return a value.
 */
package app.scan2;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import alterel.service.FuctionService;

public abstract class ImageOptionsHelper {
    public static void clearInPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void setInPreferredColorSpace(BitmapFactory.Options options, ColorSpace obj) {
        options.inPreferredColorSpace = obj;
    }

    public static void startForeground(FuctionService fuctionService, Intent obj) {
        fuctionService.startForegroundService(obj);
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }
}
