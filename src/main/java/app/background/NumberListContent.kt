package app.background

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color

class NumberListContent(
    val names: List<String>,
    val textColor: Color,
    val accentColor: Color
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // An empty list, or a list holding exactly that one literal entry, shows a single
        // placeholder row. If the literal appears alongside other entries, it is listed as an
        // ordinary name.
        if (names.isEmpty() || (names.size == 1 && names[0] == "رقم غير معروف")) {
            scope.item { UnknownNumberItem(textColor)(this) }
            return
        }

        // The key is null, so rows are keyed by position. Reordering names therefore rebinds
        // rows instead of moving them.
        scope.items(names.size, null, { index -> ListIndexAction(names, 0).invoke(index) },
            { index -> CallerIdListItems(0, names, names)(this, index) });
    }
}
