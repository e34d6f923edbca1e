/*
 * Stand-in for the vivo ad SDK (com.vivo.mobilead), an outside ad service that no registry here
 * serves. Written from the adapter's calls alone; no ad is fetched.
 */
package com.vivo.mobilead.manager;

import android.content.Context;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Fails without a media id, and succeeds with any other.
     */
    public void init(Context context, VAdConfig config, VInitCallback callback) {
        String mediaId = config.getMediaId();
        if (mediaId == null || mediaId.isEmpty()) {
            callback.failed(new VivoAdError(VivoAdError.NO_MEDIA_ID, "media id is empty"));
        } else {
            callback.suceess();
        }
    }
}
