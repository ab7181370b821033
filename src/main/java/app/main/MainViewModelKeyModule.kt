package app.main

import com.raltelix.android.features.main.MainViewModel_HiltModules_KeyModule_ProvideFactory

/** Shared instance returned by the main view model's key factory. */
object MainViewModelKeyModule {
    @JvmField
    val INSTANCE = MainViewModel_HiltModules_KeyModule_ProvideFactory()
}
