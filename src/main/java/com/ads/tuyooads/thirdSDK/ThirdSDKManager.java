/*
 * An otherwise empty class holding HInitListener, the interface a channel's init reports to:
 * success with the channel, or failure with code, message and channel.
 */
package com.ads.tuyooads.thirdSDK;

import com.ads.tuyooads.channel.TuYooChannel;

/**
 * Holds what the third-party adapters report to the ads SDK.
 */
public class ThirdSDKManager {

    /**
     * Told how a channel's initialisation ended.
     */
    public interface HInitListener {
        void onInitializationSuccess(TuYooChannel channel);

        void onInitializationFailed(int code, String message, TuYooChannel channel);
    }
}
