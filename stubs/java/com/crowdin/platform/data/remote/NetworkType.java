/*
 * Stand-in for the Crowdin Android SDK (com.crowdin.platform:mobile-sdk), which the package
 * registry here does not serve: the network type the app passes to CrowdinConfig.
 */
package com.crowdin.platform.data.remote;

public enum NetworkType {
    /**
     * Only ALL is defined here; the Crowdin SDK also has CELLULAR and WIFI.
     */
    ALL
}
