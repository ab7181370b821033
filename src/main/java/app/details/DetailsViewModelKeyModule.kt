package app.details

import com.raltelix.android.features.details.DetailsViewModel_HiltModules_KeyModule_ProvideFactory

/** Shared instance returned by the details view model's key factory. */
object DetailsViewModelKeyModule {
    @JvmField
    val INSTANCE = DetailsViewModel_HiltModules_KeyModule_ProvideFactory()
}
