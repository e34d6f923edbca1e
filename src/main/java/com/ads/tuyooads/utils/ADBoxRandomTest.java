/*
 * A global test switch: when enabled is false, randomTest always calls onNormal; otherwise it
 * calls exactly one of the three methods, synchronously on the caller's thread.
 */
package com.ads.tuyooads.utils;

import java.util.Random;

/**
 * The balanced random test (均衡随机测试): switched on, each call draws one of the three outcomes
 * with equal chance, so that the ad flows are tried with errors and timeouts as well.
 */
public class ADBoxRandomTest {
    /**
     * Off by default: every call then goes to onNormal().
     */
    public static boolean enabled = false;

    private static final Random RANDOM = new Random();

    public interface ADBoxRandomTestListener {
        void onNormal();

        void onError();

        void onTimeout();
    }

    public static void randomTest(ADBoxRandomTestListener listener) {
        if (!enabled) {
            listener.onNormal();
            return;
        }
        // nextInt(3) gives 0, 1 or 2 with equal chance and 2 falls to default, so each outcome has
        // one chance in three; the generator is unseeded, so draws differ between runs.
        switch (RANDOM.nextInt(3)) {
            case 0:
                listener.onNormal();
                break;
            case 1:
                listener.onError();
                break;
            default:
                listener.onTimeout();
                break;
        }
    }
}
