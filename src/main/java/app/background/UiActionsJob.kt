/*
 * Runs one of eleven suspending jobs, chosen by caseIndex, against a target that is cast to the
 * type that case expects; a target of the wrong type makes the cast throw ClassCastException. The
 * cases stop a DTMF tone, collect call or snapshot flows, refresh a details view model's state,
 * load, await or emit values, run a task, or fire a delayed action. invoke returns the loaded or
 * awaited value for cases 4 and 8, and Unit for every other case.
 */
package app.background

import android.telecom.Call
import androidx.compose.runtime.snapshotFlow
import com.raltelix.android.services.ArqamInCallService
import delayed.DelayedActionHost
import details.DetailsViewModel
import events.EventSource
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapLatest
import loading.LoaderHolder
import signals.SignalSource
import snapshots.SnapshotCollector
import snapshots.SnapshotHolder
import tasks.TaskRunner

class UiActionsJob(
    private val caseIndex: Int,
    private val target: Any,
) {
    suspend fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val call = target as Call
                // Lets the DTMF tone sound for 120 ms before it is stopped.
                delay(120)
                call.stopDtmfTone()
                return Unit
            }

            1 -> {
                val owner = target as ArqamInCallService
                val state = owner.callStateManager.callState
                // collectLatest cancels ShareAction's handling of one state when a newer state
                // arrives, and it suspends for as long as callState keeps emitting.
                state.collectLatest(ShareAction(owner, null))
                return Unit
            }

            2 -> {
                val owner = target as SnapshotHolder
                // snapshotFlow re-reads owner.call each time that Compose state changes, and
                // mapLatest drops any unfinished work for an older call before SnapshotCollector
                // receives the result.
                snapshotFlow { owner.call }
                    .mapLatest(androidx.lifecycle.h0(owner, null, 7))
                    .collect(SnapshotCollector(owner))
                return Unit
            }

            3 -> {
                val owner = target as DetailsViewModel
                val phoneNumber = owner.phoneNumber
                val repository = owner.repository
                val state = owner.state
                // Each loop below atomically replaces the current state value
                do {
                    val old = state.value
                    val new = old.copy(isLoading = true)
                } while (!state.compareAndSet(old, new))
                // The lookup and the history load run one after the other, and isLoading stays
                // true until both have finished, whatever their outcome.
                val apiResult = repository.lookupCallerId(phoneNumber)
                if (apiResult.isFailure) {
                    // A failure whose exception has no message is stored as the fixed text "API
                    // Error".
                    val message = apiResult.exceptionOrNull()?.message ?: "API Error"
                    do {
                        val old = state.value
                        val new = old.copy(error = message)
                    } while (!state.compareAndSet(old, new))
                } else {
                    do {
                        val old = state.value
                        val new = old.copy(apiResults = apiResult.getOrThrow().results)
                    } while (!state.compareAndSet(old, new))
                }
                val historyResult = repository.loadCallHistory(phoneNumber)
                if (historyResult.isFailure) {
                    do {
                        val old = state.value
                        // The suffix is appended to any lookup error: a null error gives " (Failed
                        // to load history)", and "timeout" gives "timeout (Failed to load
                        // history)".
                        val new = old.copy(error = (old.error ?: "") + " (Failed to load history)")
                    } while (!state.compareAndSet(old, new))
                } else {
                    do {
                        val old = state.value
                        val new = old.copy(callHistory = historyResult.getOrThrow())
                    } while (!state.compareAndSet(old, new))
                }
                do {
                    val old = state.value
                    val new = old.copy(isLoading = false) // Setting isLoading=false at the end
                } while (!state.compareAndSet(old, new))
                return Unit
            }

            4 -> {
                val m = target as LoaderHolder
                val mVar = m.loader.load()
                return mVar
            }

            5 -> {
                val owner = target as Flow<*>
                // Collecting with no action suspends until the flow completes, running its
                // upstream side effects and discarding every value.
                owner.collect()
                return Unit
            }

            6 -> {
                val o = target as EventSource
                o.events.emit(Unit)
                return Unit
            }

            7 -> {
                val owner = target as TaskRunner
                owner.task.run()
                return Unit
            }

            8 -> {
                val owner = target as Deferred<*>
                // Suspends until the Deferred completes and returns its value; if the Deferred
                // failed, await rethrows that exception.
                val asString = owner.await()
                return asString
            }

            9 -> {
                val m = target as SignalSource
                m.signals.emit(Unit)
                return Unit
            }

            else -> {
                val owner = target as DelayedActionHost
                // Any caseIndex outside 0 to 9 ends up here. After a 2-second delay the host's
                // delayed action runs, and cancelling the coroutine during the delay skips that
                // action.
                delay(2000)
                DelayedActionHost.runDelayedAction(owner)
                return Unit
            }
        }
    }
}
