// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which is not served and needs
// a Google project: only the shared instance.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfig() {}

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }
}
