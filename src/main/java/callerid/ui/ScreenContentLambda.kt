/*
 * Renders one of three composable bodies chosen by kind, reading the given State and casting its
 * value to CallUiState or DetailsUiState as the branch requires. The details-screen branch builds
 * a kind-1 instance over the same state inside a LazyColumn item, so the list row and the screen
 * read one state. For that branch, receiver must be PaddingValues.
 */
package callerid.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.background.CallUiState
import app.ui.composables.CallerIdResultContentItem
import app.ui.composables.DetailsUiState

/**
 * state is star-projected, so the branch casts are unchecked until they run. A value of the wrong
 * type throws ClassCastException.
 */
class ScreenContentLambda(val state: State<*>, val kind: Int) {
    // kind 0: bottom sheet content, kind 1: details list item, otherwise: details screen body
    @Composable
    operator fun invoke(receiver: Any) {
        when (kind) {
            // This branch ignores receiver.
            0 -> ErrorMessage((state.value as CallUiState).errorMessage)
            1 -> {
                Spacer(Modifier.height(16.dp))
                // The results list passes through c9.u.s0 before reaching the item.
                CallerIdResultContentItem(
                    (state.value as DetailsUiState).phoneNumber,
                    c9.u.s0((state.value as DetailsUiState).results),
                )
                // The item is framed with 16 dp above and 24 dp below.
                Spacer(Modifier.height(24.dp))
            }

            else -> {
                // Reading state.value here subscribes this composable, so a change in isLoading
                // swaps the spinner and the list on recomposition.
                if ((state.value as DetailsUiState).isLoading) {
                    // The spinner fills the area left after the scaffold padding.
                    CircularProgressIndicator(Modifier.padding(receiver as PaddingValues).fillMaxSize())
                } else {
                    LazyColumn(
                        modifier =
                            Modifier.fillMaxSize().padding(receiver as PaddingValues)
                                .padding(horizontal = 16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // This is the list's only item. It passes its LazyItemScope as receiver,
                        // which kind 1 never reads.
                        item { ScreenContentLambda(state, 1)(this) }
                    }
                }
            }
        }
    }
}
