package holders

import com.raltelix.android.di.ManagerModule_ProvideFirebaseRemoteConfigFactory

/** The one shared instance of the argument-free Remote Config factory. */
object FirebaseRemoteConfigFactoryHolder {
    @JvmField
    val INSTANCE = ManagerModule_ProvideFirebaseRemoteConfigFactory()
}
