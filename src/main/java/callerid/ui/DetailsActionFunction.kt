/*
 * Maps an integer action kind to a CallActionDispatcher code and runs that dispatcher in a
 * coroutine on the view model's viewModelScope, packaged as a no-argument function object.
 */
package callerid.ui

import androidx.lifecycle.viewModelScope
import app.call.state.CallActionDispatcher
import app.call.state.CallViewModel
import kotlinx.coroutines.launch

/**
 * Implements Function0<Unit>, so an instance can go wherever a () -> Unit click handler is
 * expected.
 */
class DetailsActionFunction(private val kind: Int, private val receiver: CallViewModel) : Function0<Unit> {
    /**
     * Each call launches a new coroutine and returns at once. The coroutine is cancelled when the
     * view model is cleared.
     */
    override operator fun invoke(): Unit {
        // Launch the selected action within the ViewModel's scope
        when (kind) {
            0 -> receiver.viewModelScope.launch { CallActionDispatcher(1, receiver)() }

            1 -> receiver.viewModelScope.launch { CallActionDispatcher(2, receiver)() }

            // Kinds 1 and 2 both dispatch code 2. Any kind outside 0..5 falls to code 5.
            2 -> receiver.viewModelScope.launch { CallActionDispatcher(2, receiver)() }

            3 -> receiver.viewModelScope.launch { CallActionDispatcher(4, receiver)() }

            4 -> receiver.viewModelScope.launch { CallActionDispatcher(3, receiver)() }

            5 -> receiver.viewModelScope.launch { CallActionDispatcher(0, receiver)() }

            else -> receiver.viewModelScope.launch { CallActionDispatcher(5, receiver)() }
        }
    }
}
