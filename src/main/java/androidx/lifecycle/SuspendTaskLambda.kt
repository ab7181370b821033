/*
 * Packs many unrelated suspend bodies into one function object: a constructor stores a mode number
 * and up to three captured values, and invoke switches on the mode, casting the argument and the
 * captured values to the types that branch expects. Each caller must pair the mode with values of
 * the right types, because a mismatch only shows up as a ClassCastException when invoke runs. The
 * branches cover lifecycle-bound work, one-shot flow loads, broadcast completion, channel sends,
 * DataStore reads and writes, shared directory watching, Room invalidation sync, a search, and a
 * sender-name lookup. Apart from the SharedFileObserver registry, branches touch only the objects
 * passed in through first, second, third and arg.
 */
package androidx.lifecycle

import android.content.BroadcastReceiver
import android.net.Uri
import android.util.Log
import android.view.InputEvent
import actions.AwaitCloseAction
import analytics.AnalyticsManager
import calls.CallAction
import com.raltelix.android.services.receivers.CallActionReceiver
import datastore.CollectorCompletion
import datastore.Data
import datastore.DataStoreImpl
import datastore.DataStoreLambda
import datastore.DataStorePredicate
import datastore.DataValueFlow
import datastore.Final
import datastore.ReadException
import datastore.SharedFileObserver
import datastore.UnInitialized
import datastore.UpdateMessage
import filewatch.FileEventLambda
import flows.StateUpdateCollector
import handles.DisposeHandleLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loaders.ValueLoader
import measurement.MeasurementFutures
import phone.PhoneNumbers
import repository.ResultFlowProvider
import repository.ResultFlowSource
import room.InvalidationTrackerImpl
import room.ObserveOp
import room.TransactionConnection
import room.TransactionMode
import room.TriggerSyncLambda
import app.search.ui.SearchViewModel
import welbedor.SenderLookupLambda
import app.welbedor.WelbeDorViewModel
import java.io.File
import java.util.concurrent.CancellationException

// Several suspend blocks sharing one class; mode selects the body that runs.
@OptIn(InternalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
class SuspendTaskLambda private constructor(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : suspend (Any?) -> Any? {

    /**
     * Mode 0 runs block on the main dispatcher through LifecycleRepeatLambda for the given
     * lifecycle; first stays null.
     */
    constructor(lifecycle: Lifecycle, block: suspend CoroutineScope.() -> Unit) : this(0, null, lifecycle, block)

    /**
     * The shorter overloads fill slots from the right and leave the rest null, so a mode that
     * reads first or second must be built with a wider overload.
     */
    constructor(third: Any?, mode: Int) : this(mode, null, null, third)

    constructor(second: Any?, third: Any?, mode: Int) : this(mode, null, second, third)

    constructor(first: Any?, second: Any?, third: Any?, mode: Int) : this(mode, first, second, third)

    /**
     * Mode 16 runs block in the invoking scope and copies its outcome into deferred.
     */
    constructor(deferred: CompletableDeferred<Any?>, block: suspend CoroutineScope.() -> Any?) :
        this(16, null, deferred, block)

    /**
     * Mode 8 queues transform as an update for store and suspends until its acknowledgement
     * completes.
     */
    constructor(store: DataStoreImpl, transform: suspend (Any?) -> Any?) : this(8, null, store, transform)

    /**
     * arg is a CoroutineScope, FlowCollector, ProducerScope, TransactionConnection or query String
     * depending on mode; modes 4, 5, 6, 13, 15 and the fallback ignore it.
     */
    override suspend fun invoke(arg: Any?): Any? {
        // Most modes return Unit; mode 3 and mode 8 return the awaited value, and mode 6 returns a
        // ChannelResult.
        return when (mode) {
            0 -> {
                val scope = arg as CoroutineScope
                // Main.immediate avoids a redispatch when already on the main thread, and
                // withContext suspends until the lifecycle-bound work returns.
                withContext(
                    Dispatchers.Main.immediate,
                    LifecycleRepeatLambda(
                        second as Lifecycle,
                        scope,
                        third as suspend CoroutineScope.() -> Unit,
                        null
                    )
                )
                Unit
            }
            1 -> {
                val collector = arg as FlowCollector<Any?>
                // The collector receives exactly one value from this block, the result of a single
                // load.
                val result = (third as ResultFlowSource).loader.load()
                collector.emit(result)
                Unit
            }
            2 -> {
                val collector = arg as FlowCollector<Any?>
                val result = (third as ResultFlowProvider).loader.load()
                collector.emit(result)
                Unit
            }
            3 -> {
                val scope = arg as CoroutineScope
                // The child runs on Main.immediate and is awaited at once, so its result is
                // returned here and its failure is rethrown here.
                scope.async(Dispatchers.Main.immediate, block = SuspendBlockLambda(third, second, null, 4)).await()
            }
            4 -> {
                val pendingResult = third as BroadcastReceiver.PendingResult
                // finish sits in finally so the pending broadcast is released even when handle
                // throws.
                try {
                    val callStateManager = (first as CallActionReceiver).callStateManager
                    callStateManager.handle(second as CallAction)
                } finally {
                    pendingResult.finish()
                }
                Unit
            }
            5 -> {
                (first as MeasurementFutures).measurementManager.registerSource(second as Uri, third as InputEvent?)
                Unit
            }
            6 -> {
                val channel = second as SendChannel<Any?>
                // Any exception from send becomes a closed ChannelResult carrying that cause; a
                // normal return becomes success.
                val result = runCatching { channel.send(third) }
                if (result.isFailure) {
                    ChannelResult.closed<Unit>(result.exceptionOrNull())
                } else {
                    ChannelResult.success(Unit)
                }
            }
            7 -> {
                val collector = arg as FlowCollector<Any?>
                val store = third as DataStoreImpl
                // The starting state is read within the store's scope context rather than the
                // collector's.
                val startState = withContext(store.scope.coroutineContext, DataStoreLambda(store, null, 2))
                // Data emits its value before the live stream; UnInitialized is treated as an
                // internal error; ReadException rethrows the read failure to the collector; Final
                // ends collection with no emission.
                when (startState) {
                    is Data -> collector.emit(startState.value)
                    is UnInitialized -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                    is ReadException -> throw startState.readException
                    is Final -> return Unit
                }
                // After the first value, collection follows the in-memory cache; startState is
                // passed into the dropWhile predicate so leading cache states are judged against
                // the value already emitted, and CollectorCompletion runs when the flow ends.
                collector.emitAll(
                    DataValueFlow(
                        store.inMemoryCache.flow
                            .onStart(DataStoreLambda(store, null, 0))
                            .takeWhile(DataStorePredicate(2, 0, null))
                            .dropWhile(SuspendPredicateLambda(startState, null, 9)),
                        0
                    ).onCompletion(CollectorCompletion(store, null))
                )
                Unit
            }
            8 -> {
                val scope = arg as CoroutineScope
                val store = second as DataStoreImpl
                // The call does not return until ack completes, and ack's value becomes this
                // mode's result.
                val ack = CompletableDeferred<Any?>()
                val currentState = store.inMemoryCache.currentState
                // The message carries the transform together with the cache state seen at queue
                // time and the caller's context.
                val update = UpdateMessage(third as suspend (Any?) -> Any?, ack, currentState, scope.coroutineContext)
                val actor = store.writeActor
                val sendResult = actor.messageQueue.trySend(update)
                if (sendResult.isClosed) {
                    // A closed queue rethrows its close cause, or a ClosedSendChannelException
                    // when it closed without one.
                    throw sendResult.exceptionOrNull() ?: ClosedSendChannelException("Channel was closed normally")
                }
                // A send to an open queue is expected to succeed; otherwise check throws
                // IllegalStateException.
                check(sendResult.isSuccess)
                // Only the first pending message starts the consumer.
                if (actor.remainingMessages.counter.getAndIncrement() == 0) {
                    // Example: three quick updates read 0, 1 and 2 from getAndIncrement, so only
                    // one consumer launch happens for the three of them.
                    actor.scope.launch(block = SuspendBlockLambda(actor, null, 15))
                }
                ack.await()
            }
            9 -> {
                val scope = arg as ProducerScope<Unit>
                val file = third as File
                val listener = FileEventLambda(4, file, scope)
                // Observers are keyed by the canonical parent directory, so files in one folder
                // share one observer; a file with no parent throws a NullPointerException here.
                val path = file.parentFile!!.canonicalFile.path
                // Lookup, insert and start happen under one lock, so two watchers of the same
                // directory cannot both create an observer or both start it.
                synchronized(SharedFileObserver.lock) {
                    val observer = SharedFileObserver.observers.getOrPut(path) { SharedFileObserver(path) }
                    observer.listeners.add(listener)
                    // Watching starts only when the first listener joins; later listeners reuse
                    // the running observer.
                    if (observer.listeners.size == 1) {
                        observer.startWatching()
                    }
                }
                val handle = DisposeHandleLambda(1, path, listener)
                // One Unit is sent before waiting, so collectors get a signal immediately, before
                // any file event arrives.
                scope.send(Unit)
                // The producer stays open until the flow is closed or cancelled, then runs the
                // close action built from handle, which holds the path and listener.
                scope.awaitClose(AwaitCloseAction(handle, 14))
                Unit
            }
            10 -> {
                val scope = arg as CoroutineScope
                (second as FlowCollector<Any?>).emitAll((third as ChannelFlow<Any?>).produceImpl(scope))
                Unit
            }
            11 -> {
                val scope = arg as CoroutineScope
                (second as suspend CoroutineScope.(FlowCollector<Any?>) -> Unit).invoke(
                    scope,
                    third as FlowCollector<Any?>
                )
                Unit
            }
            12 -> {
                val connection = arg as TransactionConnection
                // When the connection is already inside a transaction, no sync is done and the
                // call returns at once.
                if (connection.isInTransaction()) {
                    return Unit
                }
                val tracker = third as InvalidationTrackerImpl
                val states = tracker.tableStates
                // syncLock covers a whole sync pass, while stateLock guards only the counts and
                // flags, so the trigger transaction below runs without holding stateLock.
                val syncLock = states.syncLock
                syncLock.lock()
                try {
                    val ops: Array<ObserveOp?>?
                    val stateLock = states.stateLock
                    stateLock.lock()
                    try {
                        // needsSync is cleared under stateLock so each request is consumed by one
                        // pass.
                        if (states.needsSync) {
                            states.needsSync = false
                            val length = states.observerCounts.size
                            val changes = arrayOfNulls<ObserveOp>(length)
                            var changed = false
                            for (i in 0 until length) {
                                // A table counts as observed when its observer count is positive.
                                // Example: count 2 with flag false gives ADD and sets the flag;
                                // count 0 with flag true gives REMOVE; matching pairs give NO_OP.
                                val observed = states.observerCounts[i] > 0L
                                val op: ObserveOp
                                if (observed != states.observedFlags[i]) {
                                    states.observedFlags[i] = observed
                                    op = if (observed) ObserveOp.ADD else ObserveOp.REMOVE
                                    changed = true
                                } else {
                                    op = ObserveOp.NO_OP
                                }
                                changes[i] = op
                            }
                            // When every entry is NO_OP the array is dropped and no transaction is
                            // opened.
                            ops = if (changed) changes else null
                        } else {
                            ops = null
                        }
                    } finally {
                        stateLock.unlock()
                    }
                    if (ops != null && ops.isNotEmpty()) {
                        // All trigger changes go through one IMMEDIATE transaction, which takes
                        // the write lock when it begins.
                        connection.withTransaction(
                            TransactionMode.IMMEDIATE,
                            TriggerSyncLambda(ops, tracker, connection, null)
                        )
                    }
                } finally {
                    syncLock.unlock()
                }
                Unit
            }
            13 -> {
                (first as SearchViewModel).events.collect(StateUpdateCollector(3, second, third))
                Unit
            }
            14 -> {
                val query = arg as String
                val viewModel = third as SearchViewModel
                val uiState = viewModel.uiState
                val trimmed = query.trim()
                // Queries shorter than two characters after trimming clear the results without
                // searching; for example " a " trims to "a" and stops here.
                if (trimmed.length < 2) {
                    viewModel.results = emptyList()
                    uiState.update {
                        it.copy(isLoading = false, errorMessage = null, results = emptyList(), selectedIndex = 0)
                    }
                    return Unit
                }
                // pageIndex resets to 0 because a new result set is about to replace the old one.
                uiState.update { it.copy(isLoading = true, errorMessage = null, pageIndex = 0) }
                try {
                    val searchQuery =
                        if (!trimmed.isBlank() && PhoneNumbers.normalize(trimmed).length >= 3) {
                            PhoneNumbers.normalize(trimmed)
                        } else {
                            trimmed
                        }
                    val result = viewModel.repository.search(searchQuery)
                    if (result.isSuccess) {
                        val response = result.getOrNull()
                        // A success with a null response or null results counts as an empty list.
                        val results = response?.results ?: emptyList()
                        // Only the query length and whether anything came back are logged, not the
                        // query text.
                        viewModel.analytics.logEvent(
                            "manual_search_success",
                            AnalyticsManager.toBundle(
                                "query_length" to trimmed.length,
                                "had_result" to results.isNotEmpty()
                            )
                        )
                        viewModel.results = results
                        // showPage(0) reads viewModel.results, so results must be assigned before
                        // this call.
                        viewModel.showPage(0)
                        uiState.update { it.copy(isLoading = false, errorMessage = null) }
                    } else {
                        // A failed result clears the list and shows the first error message; a
                        // thrown exception below uses the second.
                        viewModel.results = emptyList()
                        uiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = "\u0644\u0627 \u062a\u0648\u062c\u062f \u0646\u062a\u0627\u0626\u062c",
                                results = emptyList(),
                                selectedIndex = 0
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Cancellation is swallowed without any state update.
                    if (e !is CancellationException) {
                        uiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = "\u062e\u0637\u0623 \u0641\u064a \u0627\u0644\u0627\u062a\u0635\u0627\u0644",
                                results = emptyList(),
                                selectedIndex = 0
                            )
                        }
                    }
                }
                Unit
            }
            15 -> {
                (second as Ref.ObjectRef<Any?>).element = (third as ValueLoader).load()
                Unit
            }
            16 -> {
                val scope = arg as CoroutineScope
                val deferred = second as CompletableDeferred<Any?>
                val block = third as suspend CoroutineScope.() -> Any?
                val result = runCatching { block(scope) }
                val error = result.exceptionOrNull()
                if (error == null) {
                    deferred.complete(result.getOrNull())
                } else {
                    deferred.completeExceptionally(error)
                }
                Unit
            }
            else -> {
                val viewModel = first as WelbeDorViewModel
                val name = second as String
                val sender = third as String
                val tag = viewModel.tag
                // first() suspends until the premium flow emits once, then stops collecting it.
                val isPremium = viewModel.subscriptionRepository.isPremium.first()
                if (!isPremium) {
                    // Free users get an interstitial preloaded before the lookup starts.
                    Log.d(tag, "User is Free. Preloading interstitial ad...")
                    viewModel.interstitialAds.preload()
                }
                viewModel.analytics.track(
                    "view_sms_summary",
                    mapOf("has_name" to (name.length > 0 && name != sender))
                )
                try {
                    // The lookup runs on Dispatchers.IO, and its Result is inspected back on the
                    // caller's context.
                    val result = withContext(Dispatchers.IO, SenderLookupLambda(viewModel, sender, null, 0))
                    if (result.isSuccess) {
                        val response = result.getOrNull()
                        // Example: names "A", " ", "A", "B" become "A", "B"; the first becomes
                        // senderName and the rest otherNames, five names at most.
                        val names = (response?.results ?: emptyList())
                            .mapNotNull { it.name }
                            .filter { !it.isBlank() }
                            .distinct()
                            .take(5)
                        // With no usable names, uiState is left unchanged.
                        if (names.isNotEmpty()) {
                            val uiState = viewModel.uiState
                            uiState.value = uiState.value.copy(senderName = names.first(), otherNames = names.drop(1))
                        }
                    } else {
                        Log.w(tag, "searchSender failed for " + sender + ": " + result.exceptionOrNull()?.message)
                    }
                } catch (e: Exception) {
                    // Any exception is logged and swallowed, leaving uiState as it was.
                    Log.e(tag, "Error loading sender names for $sender", e)
                }
                Unit
            }
        }
    }
}
