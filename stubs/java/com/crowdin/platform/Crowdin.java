/*
 * Stand-in for the Crowdin Android SDK (com.crowdin.platform:mobile-sdk), which the package
 * registry here does not serve. Only the members the app calls; no over-the-air translations:
 * init keeps nothing and wrapContext hands the context back unchanged, so the app's own string
 * resources are used.
 */
package com.crowdin.platform;

import android.content.Context;

public final class Crowdin {
    private Crowdin() {
    }

    public static void init(Context context, CrowdinConfig config) {
    }

    public static Context wrapContext(Context base) {
        return base;
    }
}
