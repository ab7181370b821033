/*
 * Shows a heading above a scrollable list of audio route labels, each with a radio button, as a
 * callable object whose invoke draws into a ColumnScope. The selection is not held here. Tapping a
 * row or its radio button reports that row's index through onSelect. The checked button comes only
 * from selectedIndex, fixed at construction, so the caller must build a new instance with the new
 * index for the mark to move.
 */
package callerid.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * selectedIndex is compared by equality against list positions, so a value outside 0 until
 * routes.size, such as -1, leaves every radio button unchecked.
 */
class AudioRouteContent(
    private val routes: List<String>,
    private val selectedIndex: Int,
    private val onSelect: (Int) -> Unit
) {

    @Composable
    operator fun invoke(sheetScope: ColumnScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The column aligns children to the start edge, so this heading is centred on its own
            // through align.
            Text(
                text = "اختيار مصدر الصوت",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = 16.dp),
                style = MaterialTheme.typography.titleMedium
            )

            LazyColumn {
                // The index is the list position, so duplicate route labels still report distinct
                // indices. Row click and radio click pass the same index, so both give the caller
                // the same callback.
                itemsIndexed(routes) { index, route ->
                    ListItem(
                        headlineContent = { Text(route) },
                        modifier = Modifier.clickable { onSelect(index) },
                        leadingContent = {
                            RadioButton(selected = index == selectedIndex, onClick = { onSelect(index) })
                        }
                    )
                }
            }
        }
    }
}
