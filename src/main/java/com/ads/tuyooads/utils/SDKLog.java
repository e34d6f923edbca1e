/*
 * Static wrappers that send info, debug and error messages to android.util.Log under the fixed
 * TAG; the tests read those lines back through Robolectric's ShadowLog by that tag.
 */
package com.ads.tuyooads.utils;

import android.util.Log;

/**
 * The ads SDK's log, under one tag.
 */
public class SDKLog {
    public static final String TAG = "TuYooAds";

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
