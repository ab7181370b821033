package holders

import com.raltelix.android.di.ManagerModule_ProvideFirebaseCrashlyticsFactory

/** The one shared instance of the argument-free Crashlytics factory. */
object FirebaseCrashlyticsFactoryHolder {
    @JvmField
    val INSTANCE = ManagerModule_ProvideFirebaseCrashlyticsFactory()
}
