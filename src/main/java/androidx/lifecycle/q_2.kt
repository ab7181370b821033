/*
 * Runs a family of coroutine bodies from one SuspendLambda class, with the integer p choosing
 * which body invokeSuspend executes. Each instance holds up to two captured objects, payload and
 * callback, whose types depend on p and are cast inside each branch. create copies the captures
 * into a fresh instance for every call, and for single-capture cases stores the lambda argument in
 * callback. invoke builds that instance, through create or directly for case 4, and runs
 * invokeSuspend at once with a successful Unit. The bodies cover lifecycle observation, call log
 * and contact queries, compare-and-set UI state updates, DataStore checks, blocking bridges and
 * raw SQLite access.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.lifecycle

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.CallLog
import android.provider.ContactsContract
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.datastore.core.Data
import androidx.datastore.migrations.MIGRATE_ALL_KEYS
import androidx.datastore.preferences.core.Preferences
import androidx.room.coroutines.RawConnectionAccessor
import androidx.sqlite.SQLiteConnection
import billing.SubscriptionViewModel
import app.calllog.CallLogViewModel
import com.android.billingclient.api.ProductDetails
import com.google.android.gms.internal.ads.gp1
import com.google.android.gms.internal.ads.oy0
import com.google.android.gms.internal.ads.py0
import com.google.android.gms.internal.ads.ry0
import app.contacts.ContactEntry
import app.contacts.ContactsViewModel
import db.LocalDataSource
import app.dialpad.ContactGroup
import home.HomeUiState
import home.HomeViewModel
import home.InputEvent
import calllog.CallLogEntry
import screens.ScreenState
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.ThreadState
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Coroutine body shared by several suspend lambdas; [p] selects which one runs.
 */
class q_2 : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * p selects the branch in create, invoke and invokeSuspend. Values 0 to 16 have their own
     * branches, and any other value falls to the else branch, which the Function1 constructor
     * reaches by setting 17.
     */
    val p: Int
    /**
     * payload is the first captured object. Each branch casts it to the type it needs, so a
     * payload of the wrong type fails with ClassCastException at that cast.
     */
    val payload: Any?
    var callback: Any? = null

    /**
     * Single-capture constructor. callback stays null until create fills it with the lambda
     * argument.
     */
    constructor(payload: Any?, completion: Continuation<Any?>?, p: Int) : super(2, completion) {
        this.p = p
        this.payload = payload
    }

    /**
     * Two-capture constructor, for cases whose objects are both known when the lambda is built.
     * create passes callback through unchanged and ignores the argument.
     */
    constructor(callback: Any?, payload: Any?, completion: Continuation<Any?>?, p: Int) : super(2, completion) {
        this.p = p
        this.callback = callback
        this.payload = payload
    }

    /**
     * Fixes p to 17 so the instance takes the else branch of every when, which hands a raw SQLite
     * connection to this block.
     */
    constructor(block: Function1<*, *>, completion: Continuation<Any?>?) : super(2, completion) {
        this.p = 17
        this.payload = block
    }

    /**
     * Fixes p to 15, the blocking bridge branch that runs this block on the scope's dispatcher.
     */
    constructor(block: Function2<*, *, *>, completion: Continuation<Any?>?) : super(2, completion) {
        this.p = 15
        this.payload = block
    }

    /**
     * Returns a new instance of the same case bound to completion, so each call gets its own
     * callback and the receiving instance is left unchanged.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (p) {
            // For cases 0, 2, 3, 7, 9, 11, 12, 15, 16 and the else branch, the lambda argument
            // becomes callback, for example the CoroutineScope in case 0 or the Preferences in
            // case 12.
            0 -> q_2(payload, continuation, 0).also { it.callback = value }
            // For cases 1, 5, 6, 8, 10, 13 and 14 the argument is dropped, and both captures come
            // from this instance.
            1 -> q_2(callback, payload, continuation, 1)
            2 -> q_2(payload, continuation, 2).also { it.callback = value }
            3 -> q_2(payload, continuation, 3).also { it.callback = value }
            // The argument is a Result whose raw value field is taken. That field holds either the
            // success value or a Result.Failure wrapper, which branch 4 tests for later.
            4 -> q_2(payload, continuation, 4).also { it.callback = (value as Result<Any?>).value }
            5 -> q_2(callback, payload, continuation, 5)
            6 -> q_2(callback, payload, continuation, 6)
            7 -> q_2(payload, continuation, 7).also { it.callback = value }
            8 -> q_2(callback, payload, continuation, 8)
            9 -> q_2(payload, continuation, 9).also { it.callback = value }
            10 -> q_2(callback, payload, continuation, 10)
            11 -> q_2(payload, continuation, 11).also { it.callback = value }
            12 -> q_2(payload, continuation, 12).also { it.callback = value }
            13 -> q_2(callback, payload, continuation, 13)
            14 -> q_2(callback, payload, continuation, 14)
            15 -> q_2(payload as Function2<*, *, *>, continuation).also { it.callback = value }
            16 -> q_2(payload, continuation, 16).also { it.callback = value }
            else -> q_2(payload as Function1<*, *>, continuation).also { it.callback = value }
        }
    }

    /**
     * Runs the body synchronously on the calling thread. No branch suspends, so invokeSuspend
     * returns its result directly rather than through the continuation.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val completion = p2 as Continuation<*>
        return when (p) {
            0 -> {
                (create(p1, completion) as q_2).invokeSuspend(Result.success(Unit))
                // Cases 0, 4, 5, 8, 10, 13, 14 and 16 discard the body's result and return Unit.
                // The others return what invokeSuspend produced, such as the Result in case 1 or
                // the Boolean in case 12.
                Unit
            }
            1 -> (create(p1, completion) as q_2).invokeSuspend(Result.success(Unit))
            2 -> (create(p1, completion) as q_2).invokeSuspend(Result.success(Unit))
            3 -> (create(p1, completion) as q_2).invokeSuspend(Result.success(Unit))
            4 -> {
                // Builds the instance directly instead of via create, with the same unwrapping of
                // the Result argument into callback.
                val next = q_2(payload, completion as Continuation<Any?>, 4)
                next.callback = (p1 as Result<Any?>).value
                next.invokeSuspend(Result.success(Unit))
                Unit
            }
            5 -> {
                (create(p1, completion) as q_2).invokeSuspend(Result.success(Unit))
                Unit
            }
            6 -> (create(p1, completion) as q_2).invokeSuspend(Result.success(Unit))
            7 -> (create(p1, completion) as q_2).invokeSuspend(Result.success(Unit))
            8 -> {
                (create(p1, completion) as q_2).invokeSuspend(Result.success(Unit))
                Unit
            }
            9 -> (create(p1, completion) as q_2).invokeSuspend(Result.success(Unit))
            10 -> {
                (create(p1, completion) as q_2).invokeSuspend(Result.success(Unit))
                Unit
            }
            11 -> {
                (create(p1, completion) as q_2).invokeSuspend(Result.success(Unit))
                throw NullPointerException()
            }
            12 -> (create(p1, completion) as q_2).invokeSuspend(Result.success(Unit))
            13 -> {
                (create(p1, completion) as q_2).invokeSuspend(Result.success(Unit))
                Unit
            }
            14 -> {
                (create(p1, completion) as q_2).invokeSuspend(Result.success(Unit))
                Unit
            }
            15 -> (create(p1, completion) as q_2).invokeSuspend(Result.success(Unit))
            16 -> {
                (create(p1, completion) as q_2).invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> (create(p1, completion) as q_2).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * The resume value is checked first, so a failure passed in is rethrown before any branch
     * runs.
     */
    override fun invokeSuspend(ps: Result<Any?>): Any? {
        ps.getOrThrow()
        return when (p) {
            0 -> {
                // Observe the lifecycle once it is initialized, otherwise cancel the scope
                val scope = callback as CoroutineScope
                val lifecycleScope = payload as LifecycleCoroutineScopeImpl
                val lifecycle = lifecycleScope.lifecycle
                // Lifecycle states are ordered with DESTROYED below INITIALIZED. A destroyed
                // lifecycle therefore cancels the scope passed as the lambda argument instead of
                // gaining an observer.
                if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                    lifecycle.addObserver(lifecycleScope)
                } else {
                    scope.coroutineContext.cancel(null)
                }
                Unit
            }
            1 -> {
                // Call log entries of one number, newest first
                val ds = payload as LocalDataSource
                // The selection argument matches the number exactly, so a log entry stored with
                // different formatting is not returned.
                val number = callback as String
                val entries = ArrayList<CallLogEntry>()
                val projection = arrayOf(
                    CallLog.Calls._ID,
                    CallLog.Calls.NUMBER,
                    CallLog.Calls.CACHED_NAME,
                    CallLog.Calls.DATE,
                    CallLog.Calls.DURATION,
                    CallLog.Calls.TYPE,
                )
                val selectionArgs = arrayOf(number)
                // If query returns null, use is skipped and the empty list is returned as a
                // success.
                try {
                    ds.context.contentResolver.query(
                        CallLog.Calls.CONTENT_URI,
                        projection,
                        "${CallLog.Calls.NUMBER} = ?",
                        selectionArgs,
                        "${CallLog.Calls.DATE} DESC",
                    )?.use { cursor ->
                        val idxId = cursor.getColumnIndexOrThrow(CallLog.Calls._ID)
                        // A missing column makes getColumnIndexOrThrow throw
                        // IllegalArgumentException. The generic catch below turns that into a
                        // failure.
                        val idxNumber = cursor.getColumnIndexOrThrow(CallLog.Calls.NUMBER)
                        val idxName = cursor.getColumnIndexOrThrow(CallLog.Calls.CACHED_NAME)
                        val idxDate = cursor.getColumnIndexOrThrow(CallLog.Calls.DATE)
                        val idxDuration = cursor.getColumnIndexOrThrow(CallLog.Calls.DURATION)
                        val idxType = cursor.getColumnIndexOrThrow(CallLog.Calls.TYPE)
                        while (cursor.moveToNext()) {
                            // A null number is stored as an empty string, while the cached name
                            // may stay null.
                            entries.add(
                                CallLogEntry(
                                    id = cursor.getLong(idxId),
                                    number = cursor.getString(idxNumber) ?: "",
                                    cachedName = cursor.getString(idxName),
                                    date = cursor.getLong(idxDate),
                                    duration = cursor.getInt(idxDuration),
                                    type = cursor.getInt(idxType),
                                ),
                            )
                        }
                    }
                    Result.success<List<CallLogEntry>>(entries)
                } catch (e: SecurityException) {
                    // A missing permission is logged apart from other errors. Both paths return
                    // Result.failure carrying the exception instead of throwing.
                    Log.e("LocalDataSource", "Missing READ_CALL_LOG", e)
                    ds.errorReporter.logException("LocalDataSource: READ_CALL_LOG missing (by number)", e)
                    Result.failure<List<CallLogEntry>>(e)
                } catch (e: Exception) {
                    Log.e("LocalDataSource", "Failed to read call log for number", e)
                    ds.errorReporter.logException("LocalDataSource: read call log by number failed", e)
                    Result.failure<List<CallLogEntry>>(e)
                }
            }
            2 -> {
                // Remove the ad quality entry stored under the key
                val builder: gp1 = (callback as ry0).r() as py0
                Collections.unmodifiableMap((builder.x as ry0).A())
                val key = payload as String
                builder.b()
                (builder.x as ry0).D().remove(key)
                builder.d() as ry0
            }
            3 -> {
                // Store the ad quality entry under its query id
                val builder: gp1 = (callback as ry0).r() as py0
                Collections.unmodifiableMap((builder.x as ry0).A())
                val entry = payload as oy0
                val queryId = entry.C()
                builder.b()
                (builder.x as ry0).D().put(queryId, entry)
                builder.d() as ry0
            }
            4 -> {
                // Publish the loaded call log, or the load error
                val outcome = callback
                val vm = payload as CallLogViewModel
                val ui = vm.uiState
                // Result.Failure is the wrapper held in a failed Result's value, so any other
                // outcome is taken as the success list.
                if (outcome !is Result.Failure) {
                    val list = outcome as List<CallLogEntry>
                    // The compareAndSet loop re-reads and retries if another writer changed
                    // uiState between the read and the write, so no concurrent update is lost.
                    while (true) {
                        val prev = ui.value
                        if (ui.compareAndSet(prev, prev.copy(entries = list, error = null, isLoading = false))) break
                    }
                }
                (outcome as? Result.Failure)?.exception?.let { e ->
                    while (true) {
                        val prev = ui.value
                        // When the exception has no message, a fixed fallback text is stored as
                        // the error.
                        if (ui.compareAndSet(prev, prev.copy(isLoading = false, error = e.message ?: "فشل تحميل السجل"))) break
                    }
                }
                Unit
            }
            5 -> {
                // Load contacts when permitted, otherwise show the disclosure
                val vm = callback as ContactsViewModel
                // The permission is checked on each run. Once it is granted, loadContacts is
                // called directly and the disclosure flag is left untouched.
                val permResult = ContextCompat.checkSelfPermission(vm.context, Manifest.permission.READ_CONTACTS)
                if (permResult == PackageManager.PERMISSION_GRANTED) {
                    Log.i("ContactsScreen", "Permission already granted - loading contacts")
                    vm.loadContacts()
                } else {
                    Log.i("ContactsScreen", "Permission NOT granted - showing disclosure")
                    (payload as MutableState<Boolean>).value = true
                }
                Unit
            }
            6 -> {
                // One page of contacts with phone numbers, merged per contact id
                val vm = callback as ContactsViewModel
                val pageSize = 100
                // The page index comes from the IntRef. For example, element 2 gives offset 200,
                // so the query returns phone rows 200 to 299 in name order.
                val offset = (payload as Ref.IntRef).element * pageSize
                val contentResolver: ContentResolver = vm.context.contentResolver
                val uri: Uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                val projection = arrayOf(
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
                    ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY,
                    ContactsContract.CommonDataKinds.Phone.STARRED,
                )
                val cursor = try {
                    // LIMIT and OFFSET are appended to the sort order text and count phone rows,
                    // not contacts. A contact with several numbers uses several rows, so a page
                    // can yield fewer than 100 entries.
                    val sortOrder = "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} COLLATE LOCALIZED ASC LIMIT $pageSize OFFSET $offset"
                    // This return leaves invokeSuspend itself, so a null cursor or a thrown
                    // exception yields an empty page rather than an error.
                    contentResolver.query(uri, projection, null, null, sortOrder) ?: return emptyList<ContactEntry>()
                } catch (e: Exception) {
                    Log.e("ContactsVM", "Error reading contacts batch at offset $offset", e)
                    return emptyList<ContactEntry>()
                }
                // LinkedHashMap keeps contact ids in first-seen order, which follows the name sort
                // of the query.
                val map = LinkedHashMap<Long, ContactEntry>()
                cursor.use { c ->
                    val idxId = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
                    val idxName = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                    val idxNumber = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    val idxPhoto = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI)
                    val idxLookup = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY)
                    val idxStarred = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.STARRED)
                    while (c.moveToNext()) {
                        // If the id, name or number column is absent, every row is skipped and the
                        // page comes back empty.
                        if (idxId == -1 || idxName == -1 || idxNumber == -1) continue
                        val contactId = c.getLong(idxId)
                        val name = c.getString(idxName)?.trim() ?: ""
                        val number = c.getString(idxNumber)?.trim()
                        // Only rows where both the name and the number are blank or missing are
                        // dropped. A row with just one of them is kept.
                        if (name.isBlank() && (number.isNullOrBlank())) continue
                        val photoUri = if (idxPhoto != -1) c.getString(idxPhoto) else null
                        val lookup = if (idxLookup != -1) c.getString(idxLookup) else null
                        val isStarred = if (idxStarred != -1) c.getInt(idxStarred) == 1 else false
                        val displayName = if (name.isNotBlank()) name else number ?: "#"
                        // For example, the name "  sara" trims to 'S'. A blank name with number
                        // "+100" falls back to the number, and its first character '+' is not a
                        // letter, so the entry gets '#'.
                        val indexLetter = displayName.trim().firstOrNull()?.uppercaseChar() ?: '#'
                        val existing = map[contactId]
                        if (existing == null) {
                            map[contactId] = ContactEntry(
                                id = contactId,
                                name = name,
                                primaryNumber = number,
                                photoUri = photoUri,
                                lookupUri = if (lookup != null) ContactsContract.Contacts.getLookupUri(contactId, lookup) else null,
                                isStarred = isStarred,
                                indexLetter = indexLetter.takeIf { it.isLetter() } ?: '#',
                            )
                        } else if (existing.primaryNumber.isNullOrBlank() && !number.isNullOrBlank()) {
                            // A later row for the same contact fills in the number only when the
                            // stored one is blank. Otherwise the first row's number stays primary.
                            map[contactId] = existing.copy(primaryNumber = number)
                        }
                    }
                }
                map.values.toList()
            }
            7 -> {
                // Runs the blocking block; an interrupt caused by cancellation becomes a CancellationException
                val coroutineContext = (callback as CoroutineScope).coroutineContext
                val block = payload as Function0<*>
                try {
                    // ThreadState ties the current thread to the job, so cancelling the job
                    // interrupts this thread while the block runs.
                    val threadState = ThreadState()
                    threadState.setup(coroutineContext.job)
                    try {
                        block.invoke()
                    } finally {
                        // Clearing in finally keeps a cancellation interrupt from leaking into
                        // later code on this thread.
                        threadState.clearInterrupt()
                    }
                } catch (e: InterruptedException) {
                    // The InterruptedException is kept as the cause of the CancellationException.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
                }
            }
            8 -> {
                // Publish the loaded contact list
                val vm = callback as ContactGroup
                val updated = payload as ArrayList<ContactEntry>
                // The compare-and-set loop replaces only allContacts and keeps every other field
                // of the latest state.
                while (true) {
                    val prev = vm.uiState.value
                    if (vm.uiState.compareAndSet(prev, prev.copy(allContacts = updated))) break
                }
                Unit
            }
            9 -> {
                // True for data no newer than the given state
                val state = callback as androidx.datastore.core.State<*>
                // For example, stored version 3 against a given 5 is true, and 6 against 5 is
                // false. Any state that is not Data gives false.
                state is Data<*> && state.version <= (payload as androidx.datastore.core.State<*>).version
            }
            10 -> {
                val text = callback as String
                // Blank or whitespace-only text sends no event.
                if (!text.isBlank()) {
                    (payload as HomeViewModel).onEvent(InputEvent(text))
                }
                Unit
            }
            11 -> {
                callback as CoroutineScope
                throw NullPointerException()
            }
            12 -> {
                // Migration is needed unless every requested key is already stored
                val preferences = callback as Preferences
                val keyNames = preferences.asMap().keys.map { it.name }
                val keysToMigrate = payload as Set<String>
                // The identity check matches only the MIGRATE_ALL_KEYS set itself. Requested {a,
                // b} with stored {a} gives true; with stored {a, b}, or with an empty requested
                // set, it gives false.
                keysToMigrate === MIGRATE_ALL_KEYS || keysToMigrate.any { it !in keyNames }
            }
            13 -> {
                // The callback runs every time this body runs while isDone is true. The body keeps
                // no record of earlier calls.
                if ((payload as State<ScreenState>).value.isDone) {
                    (callback as Function0<*>).invoke()
                }
                Unit
            }
            14 -> {
                if ((payload as State<HomeUiState>).value.isAdLoading) {
                    // callback must be a Context here because it is passed to makeText. The short
                    // toast appears only while an ad is loading.
                    Toast.makeText(callback as Context, "جاري تحميل الإعلان...", Toast.LENGTH_SHORT).show()
                }
                Unit
            }
            15 -> {
                // Runs the block on the caller's dispatcher and blocks until it completes, ignoring interrupts
                val dispatcher = (callback as CoroutineScope).coroutineContext[ContinuationInterceptor]!!
                val deferred = CompletableDeferred<Any?>()
                // UNDISPATCHED starts the block on the current thread up to its first suspension,
                // and it continues on the dispatcher after that. deferred is handed to l0_2 with
                // the block, and the loop below waits on it.
                GlobalScope.launch(
                    dispatcher,
                    CoroutineStart.UNDISPATCHED,
                    l0_2(deferred, payload as Function2<*, *, *>, null) as suspend CoroutineScope.() -> Unit,
                )
                // An interrupt during the wait is swallowed and the wait restarts. The loop ends
                // when runBlocking returns the awaited value, or when deferred is already
                // complete; then getCompleted returns its value or rethrows its failure.
                while (!deferred.isCompleted) {
                    try {
                        return runBlocking(dispatcher) { deferred.await() }
                    } catch (e: InterruptedException) {
                        continue
                    }
                }
                deferred.getCompleted()
            }
            16 -> {
                // Store the queried subscription products in the UI state
                val products = callback as Map<*, *>
                // The products map is looked up under two fixed product ids, and a missing key
                // yields null for that plan.
                val monthly = products["arqam_premium_monthly"] as ProductDetails?
                val yearly = products["arqam_premium_yearly"] as ProductDetails?
                val vm = payload as SubscriptionViewModel
                val current = vm.uiState.value
                // For example, with both products present the yearly id is active, with only
                // monthly it is the monthly id, and with neither it is an empty string.
                val active = if (yearly != null) yearly.productId else monthly?.productId ?: ""
                // This is a plain assignment, not a compare-and-set loop, so a concurrent write
                // between reading current and this line is overwritten.
                vm.uiState.value = current.copy(monthlyProduct = monthly, yearlyProduct = yearly, activeProductId = active)
                Unit
            }
            else -> {
                // Hands the raw SQLite connection to the block
                val connection: SQLiteConnection = (callback as RawConnectionAccessor).rawConnection
                (payload as Function1<SQLiteConnection, Any?>).invoke(connection)
            }
        }
    }
}
