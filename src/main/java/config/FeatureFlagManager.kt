package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Feature flags over the given Remote Config, built by FeatureFlagManager_Factory and ManagerModule. */
class FeatureFlagManager(remoteConfig: FirebaseRemoteConfig)
