/*
 * Stand-in for the vivo ad SDK (com.vivo.mobilead), an outside ad service that no registry here
 * serves. Written from the adapter's calls alone; no ad is fetched.
 */
package com.vivo.mobilead.manager;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface VInitCallback {
    void suceess();

    void failed(VivoAdError error);
}
