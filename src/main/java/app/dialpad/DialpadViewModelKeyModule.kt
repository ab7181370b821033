package app.dialpad

import com.raltelix.android.features.dialpad.DialpadViewModel_HiltModules_KeyModule_ProvideFactory

/** Shared instance returned by the dialpad view model's key factory. */
object DialpadViewModelKeyModule {
    @JvmField
    val INSTANCE = DialpadViewModel_HiltModules_KeyModule_ProvideFactory()
}
