package app.callerid2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.v7_2
import androidx.compose.ui.graphics.Color
import app.background.ListIndexAction

/**
 * Fills the list with the names, or with a single placeholder item when there are none.
 */
internal fun LazyListScope.OverlayListContent(
    data: OverlayUiState,
    isDetailed: Boolean,
    themeColor: Color
) {
    val names = data.names
    // An empty name list still yields exactly one item, so the list is never blank.
    if (names.isEmpty()) {
        item {
            v7_2(data, isDetailed, 1)
        }
    } else {
        // There is one row per name, indexed directly into names, so count and indexing always
        // agree.
        items(
            count = names.size,
            contentType = ListIndexAction(names, 2),
            itemContent = {
                ContactRow(names[it], themeColor)
            }
        )
    }
}
