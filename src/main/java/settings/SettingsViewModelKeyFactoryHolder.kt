package settings

import com.raltelix.android.features.main.settings.SettingsViewModel_HiltModules_KeyModule_ProvideFactory

/** Shared instance returned by the settings view model's key factory. */
object SettingsViewModelKeyFactoryHolder {
    @JvmField
    val INSTANCE = SettingsViewModel_HiltModules_KeyModule_ProvideFactory()
}
