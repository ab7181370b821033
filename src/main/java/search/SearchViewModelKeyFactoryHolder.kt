package search

import com.raltelix.android.features.search.SearchViewModel_HiltModules_KeyModule_ProvideFactory

/** Shared instance returned by the search view model's key factory. */
object SearchViewModelKeyFactoryHolder {
    @JvmField
    val INSTANCE = SearchViewModel_HiltModules_KeyModule_ProvideFactory()
}
