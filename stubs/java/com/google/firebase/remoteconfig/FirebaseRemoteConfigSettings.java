/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which the package
 * registry here does not serve: the settings object the app builds with its defaults.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    /**
     * This builder has no setters, unlike Firebase's, which has setMinimumFetchIntervalInSeconds
     * and setFetchTimeoutInSeconds.
     */
    public static class Builder {
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
