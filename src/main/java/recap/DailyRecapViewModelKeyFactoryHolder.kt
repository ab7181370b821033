package recap

import com.raltelix.android.features.recap.DailyRecapViewModel_HiltModules_KeyModule_ProvideFactory

/** Shared instance returned by the daily recap view model's key factory. */
object DailyRecapViewModelKeyFactoryHolder {
    @JvmField
    val INSTANCE = DailyRecapViewModel_HiltModules_KeyModule_ProvideFactory()
}
