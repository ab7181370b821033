package app.background

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color

class NumberListContent(
    val numbers: List<String>,
    val textColor: Color,
    val accentColor: Color
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // An empty list, or a list holding exactly that one literal entry, shows a single
        // placeholder row. If the literal appears alongside other entries, it is listed as an
        // ordinary number.
        if (numbers.isEmpty() || (numbers.size == 1 && numbers[0] == "رقم غير معروف")) {
            scope.item { UnknownNumberItem(textColor)(this) }
            return
        }

        // The key is null, so rows are keyed by position. Reordering numbers therefore rebinds
        // rows instead of moving them.
        scope.items(numbers.size, null, { index -> ListIndexAction(numbers, 0).invoke(index) },
            { index -> CallerIdListItems(0, numbers, numbers)(this, index) });
    }
}
