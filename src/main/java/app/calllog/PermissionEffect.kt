/*
 * Runs one of five suspend side effects, chosen by kind, using the stored state, receiver and
 * launcher. Kind 0 requests call log permission or triggers a load. Kind 1 completes transitions
 * of dialog back stack entries. Kind 2 loads contacts and may request contacts permission. Kind 3
 * navigates to search. Any other kind pushes a query into the search view model.
 */
package app.calllog

import android.Manifest
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.content.ContextCompat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.Navigator
import androidx.navigation.compose.DialogNavigator
import app.dialpad.DialpadState
import app.dialpad.ContactGroup as DialpadContactGroup
import app.main.MainViewModel
import app.search.ui.OnQueryChanged
import app.search.ui.SearchUiState
import app.search.ui.SearchViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the permission-dependent side effects for one of the screens.
 */
class PermissionEffect(
    val state: State<*>,
    val receiver: Any?,
    val launcher: Any?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Stores the same four values; only the order of the arguments differs.
     */
    constructor(receiver: Any?, launcher: Any?, state: State<*>, kind: Int) :
        this(state, receiver, launcher, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val viewModel = receiver as CallLogViewModel
                // A checkSelfPermission result other than 0 means not granted. Permission is
                // requested only when the state is marked denied and permission is still missing.
                // Otherwise a load starts only when nothing is loading and the list is empty.
                if ((state.value as PermissionState).permissionDenied &&
                    ContextCompat.checkSelfPermission(viewModel.context, Manifest.permission.READ_CALL_LOG) != 0
                ) {
                    (launcher as ActivityResultLauncher<String>).launch(Manifest.permission.READ_CALL_LOG)
                } else if (!(state.value as PermissionState).loading &&
                    (state.value as PermissionState).items.isEmpty()
                ) {
                    viewModel.load()
                }
            }
            1 -> {
                val list = state.value as Set<NavBackStackEntry>
                val dispatcher: Navigator<*> = receiver as DialogNavigator
                val pending = launcher as SnapshotStateList<NavBackStackEntry>
                // Each entry that is neither on the navigator's back stack nor in the pending list
                // is marked as having completed its transition.
                for (entry in list) {
                    if (!dispatcher.state.backStack.value.contains(entry) &&
                        !pending.contains(entry)
                    ) {
                        dispatcher.state.markTransitionComplete(entry)
                    }
                }
            }
            2 -> {
                (receiver as DialpadContactGroup).load()
                if (!(state.value as DialpadState).hasContacts) {
                    (launcher as ActivityResultLauncher<String>).launch(Manifest.permission.READ_CONTACTS)
                }
            }
            3 -> {
                // A null value does nothing. A blank value opens the plain search route. Any other
                // value is URL-encoded, so "a b" gives "search?init=a%20b".
                val value = state.value as String?
                if (value == null) return
                val nav = receiver as NavController
                val vm = launcher as MainViewModel
                val route = if (value.isBlank()) "search" else "search?init=${Uri.encode(value)}"
                // Popping up to the start destination and launching single-top keep repeated
                // searches from stacking copies of the screen.
                nav.navigate(route) {
                    popUpTo(nav.graph.startDestinationId)
                    launchSingleTop = true
                }
                vm.toastMessage.value = null
            }
            else -> {
                val query = receiver as String
                // The event is sent only for a non-blank query that differs from the current one,
                // so a blank receiver never clears the query.
                if (!query.isBlank() && (state.value as SearchUiState).query != query) {
                    (launcher as SearchViewModel).onEvent(OnQueryChanged(query))
                }
            }
        }
    }
}
