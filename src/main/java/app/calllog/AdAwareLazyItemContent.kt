package app.calllog

import ads.BannerAd
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import calllog.CallLogEntry
import kotlin.jvm.internal.Ref

/**
 * A row's position is its group's first position, itemIndex, plus the lazy index, so it stays the
 * same however often or in whatever order rows are composed. With itemCount 17, banners
 * precede counted rows 6 and 15 only if more than two rows remain; at 15 just 2 remain, so none.
 */
class AdAwareLazyItemContent(
    private val items: List<CallLogEntry>,
    private val itemCount: Int,
    private val itemIndex: Ref.IntRef,
    private val previousAdShown: Ref.BooleanRef,
    private val adShown: Ref.BooleanRef,
    private val onItemClick: (CallLogEntry) -> Unit,
    private val onAction: (CallLogEntry) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, or this throws.
        val item = items[index]
        val currentItemIndex = itemIndex.element + index
        val itemsRemaining = itemCount - currentItemIndex

        // A banner goes before row 6 and then every 9 rows, unless two or fewer rows remain
        if (currentItemIndex >= 6 &&
            (currentItemIndex - 6) % 9 == 0 &&
            !previousAdShown.element &&
            !adShown.element &&
            itemsRemaining > 2
        ) {
            // Keying by the entry id keeps the banner's state tied to this row when rows move.
            key("ad_after_${item.id}") {
                BannerAd(Modifier.fillMaxWidth())
                Spacer(modifier = Modifier.height(12.dp))
            }
            adShown.element = true
        }

        CallLogItem(
            entry = item,
            onItemClick = onItemClick,
            onAction = onAction
        )

        previousAdShown.element = false
        // Both flags are cleared after every row.
        adShown.element = false
    }
}
