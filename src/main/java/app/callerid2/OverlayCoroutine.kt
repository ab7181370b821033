/*
 * Holds the arguments of one of two suspend jobs in four untyped slots plus a kind tag, so one
 * class can go wherever a suspend (CoroutineScope) -> Unit is expected. Each public constructor
 * sets the tag and the slot order, and invoke casts the slots back in that same order, so the slot
 * layout and the casts must be changed together. Kind 0 puts an SMS on screen; any other kind
 * completes navigation transitions and prunes the stored z-indices.
 */
package app.callerid2

import android.content.Context
import android.provider.Settings
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import app.compose2.ComposeNavigator
import app.dispatch2.NavBackStackEntry
import app.dispatch2.Navigator
import com.raltelix.android.services.receivers.SmsReceiver
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body with two jobs, chosen by [kind]:
 * 0 shows an incoming SMS (overlay if allowed, otherwise a notification),
 * 1 completes the transitions of the visible entries once the transition has settled.
 */
class OverlayCoroutine private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Kind 0 slots, in order: context, receiver, phone number, message body.
     */
    constructor(context: Context, receiver: SmsReceiver, phone: String, body: String) :
        this(0, context, receiver, phone, body)

    /**
     * Kind 1 slots, in order: transition, z-index map, visible entries, navigator. invoke reads
     * the map from the second slot and the transition from the first.
     */
    constructor(
        transition: Transition<NavBackStackEntry>,
        zIndices: MutableMap<Any?, Any?>,
        visibleEntries: State<List<NavBackStackEntry>>,
        navigator: ComposeNavigator
    ) : this(1, transition, zIndices, visibleEntries, navigator)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val context = first as Context
                val receiver = second as SmsReceiver
                val phone = third as String
                val body = fourth as String
                // The overlay permission is checked each time the job runs, not at construction,
                // so a grant or revoke made in between is honored. Both paths pass null as the
                // second argument.
                if (Settings.canDrawOverlays(context)) {
                    receiver.showSmsOverlay(context, phone, null, body)
                } else {
                    receiver.notificationHelper.showNotification(phone, null, body)
                }
            }
            else -> {
                val zIndices = second as MutableMap<Any?, Any?>
                val transition = first as Transition<NavBackStackEntry>
                // While the transition is still moving, currentState differs from targetState, and
                // the job returns without touching any entries or z-indices.
                if (transition.currentState == transition.targetState) {
                    // The entries are read from the State when the job runs, so entries that
                    // became visible after construction are included.
                    val entries = (third as State<List<NavBackStackEntry>>).value
                    val navigator: Navigator = fourth as ComposeNavigator
                    for (entry in entries) {
                        navigator.state.markTransitionComplete(entry)
                    }
                    // Drop every z-index except the one of the target entry
                    val toRemove = LinkedHashMap<Any?, Any?>()
                    // Keys are copied out first so that removal does not change the map during
                    // iteration. For example, the map {a:1, b:2, c:3} with target id b collects a
                    // and c, leaving {b:2}.
                    for (entry in zIndices.entries) {
                        if (entry.key != transition.targetState.id) {
                            toRemove[entry.key] = entry.value
                        }
                    }
                    for (entry in toRemove.entries) {
                        zIndices.remove(entry.key)
                    }
                }
            }
        }
    }
}
