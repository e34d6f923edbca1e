/*
 * Reads the application's manifest meta-data through the package manager.
 */
package com.ads.tuyooads.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class Utils {

    /**
     * The application's meta-data value for the key, as a String (aapt keeps a number as one),
     * or "" where the key is absent.
     */
    public static String getValueFromMeta(Context context, String key) throws PackageManager.NameNotFoundException {
        // GET_META_DATA is needed here, otherwise the returned ApplicationInfo carries no metaData
        // bundle.
        ApplicationInfo info = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        // metaData is null when the app declares none; that case and an absent key both give "".
        Object value = info.metaData == null ? null : info.metaData.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
