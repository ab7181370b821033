package details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callerid.CallerIdRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DetailsViewModel @Inject constructor(
    private val repository: CallerIdRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The "number" argument is required. If it is missing, construction throws
     * IllegalStateException.
     */
    private val phoneNumber: String = savedStateHandle["number"] ?: error("Required value was null.")
    /**
     * Starts in loading, with no results, no history and no error.
     */
    private val state = MutableStateFlow(DetailsState(true, phoneNumber, emptyList(), emptyList(), null))
    val uiState = state.asStateFlow()

    init {
        viewModelScope.launch {  }
    }
}
