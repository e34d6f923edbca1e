/*
 * Stand-in for the vivo ad SDK (com.vivo.mobilead), an outside ad service that no registry here
 * serves. Written from the adapter's calls alone; no ad is fetched.
 */
package com.vivo.mobilead.unified.base;

public class VivoAdError {
    /** The stand-in's own codes. */
    public static final int NO_MEDIA_ID = 40101;
    public static final int NO_POSITION_ID = 40201;
    public static final int NOT_LOADED = 40301;

    private final int code;
    private final String msg;

    public VivoAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
