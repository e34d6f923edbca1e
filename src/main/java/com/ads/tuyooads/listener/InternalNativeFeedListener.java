/*
 * The only callback is a failure, so a native feed load can report nothing else.
 */
package com.ads.tuyooads.listener;

import com.ads.tuyooads.model.InternalAd;

/**
 * Told of a native feed's load.
 */
public interface InternalNativeFeedListener {
    void onInternalNativeFeedLoadFailure(InternalAd ad, String message, int code);
}
