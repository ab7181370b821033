package app.callerid2

import androidx.compose.foundation.lazy.LazyListScope
import app.background.UnknownNumberItem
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
            UnknownNumberItem(themeColor)(this)
        }
    } else {
        // There is one row per name, indexed directly into names, so count and indexing always
        // agree.
        items(
            count = names.size,
            contentType = { index -> ListIndexAction(names, 2).invoke(index) },
            itemContent = {
                ContactRow(names, themeColor)(this, it)
            }
        )
    }
}
