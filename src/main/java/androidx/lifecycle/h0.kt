/*
 * Packs twenty-nine numbered suspend blocks and one fallback into a single SuspendLambda subclass.
 * caseIndex picks the block, capturedValue and receiver hold its inputs, and label records how far
 * a run has got across suspensions. A configured instance serves as a template: invoke calls
 * create, which copies the case and its data into a fresh instance, then starts that copy's
 * invokeSuspend with a unit result. Most cases set label before a suspending call, return
 * COROUTINE_SUSPENDED if it suspends, and on resume take the stored result through the
 * nonzero-label branch. The file-level Suppress lets the code reach Result's internal constructor
 * and value field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.lifecycle

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.util.Log

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.ContentScale

import com.raltelix.android.services.PostCallWorkerService
import com.raltelix.android.services.receivers.SmsReceiver
import com.google.android.gms.internal.ads.gf0
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.internal.play_billing.g2_2

import ads.RewardContentCallback
import adsinit.MobileAdsInitTask
import app.background.CallState
import call.CallStatus
import callbacks.IndexedCallback
import channelflow.ChannelFlowBase
import channelflow.ChannelFlowOperatorBase
import channels.ChannelProducer
import channels.MessageChannel
import collectors.ChannelCollector
import concurrent.MessageActor
import contacts.ContactSearch
import contacts.ContactSuggestion
import coroutines.CoroutineSupport
import coroutines.ResumableContinuation
import datastore.DataState
import datastore.DataStoreImpl
import datastore.InitializerApi
import datastore.StoreMessage
import flows.DataFlow
import flows.DataFlowCollector
import flows.FlowFunctions
import image.ImageLoader
import image.ImageLoaderImpl
import imagecompose.ErrorState
import imagecompose.ImagePainter
import imagecompose.SuccessState
import imagerequest.ErrorResult
import imagerequest.ImageRequest
import imagerequest.ImageResult
import imagerequest.SuccessResult
import imagesize.Precision
import imagesize.Scale
import measurement.MeasurementClient
import postcall.PostCallViewModel
import repository.CachedCallerIdRepository
import app.callerid.CallerIdRepositoryImpl
import rewards.RewardListener
import room.TableInvalidation
import room.TransactionElement
import search.RewardEarned
import search.RewardNotEarned
import app.search.ui.SearchUiState
import app.search.ui.SearchViewModel
import search.UnlockResults
import sqlite.ConnectionHandle
import sqlite.TransactionScope
import startup.AdsInitCallback
import topics.TopicsClient
import topicsmodel.TopicsRequest
import util.Holder

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Several suspend lambda bodies in one class; [caseIndex] selects the body that runs.
 */
class h0 : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Set at construction and never changed. create passes it to the copy, so a template and every
     * instance it spawns run the same branch of invokeSuspend. Any value outside 0 to 28 reaches
     * the final else branch.
     */
    val caseIndex: Int
    /**
     * The case's fixed input, cast differently per case: a phone string for the caller lookups, an
     * ImageRequest for case 4, a painter for case 7, a block for cases 0, 23, 27 and 28. A cast to
     * the wrong type fails with ClassCastException only when that case runs.
     */
    val capturedValue: Any?
    var label = 0
    /**
     * Either the object a case works on, such as a repository, view model or loader, or the first
     * invoke argument for the cases that create rebuilds with it. Cases 7 and 15 also overwrite it
     * to carry a value across a suspension point.
     */
    var receiver: Any? = null

    /**
     * Creates an instance that only captures a value.
     */
    constructor(capturedValue: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        // Leaves receiver null. For most cases create then sets receiver from the invoke argument,
        // while case 15 keeps it null.
        this.caseIndex = caseIndex
        this.capturedValue = capturedValue
    }

    /**
     * Creates an instance with a receiver and a captured value.
     */
    constructor(receiver: Any?, capturedValue: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        // create's else branch uses this constructor, so cases that hold a fixed receiver keep it
        // in every spawned instance.
        this.receiver = receiver
        this.capturedValue = capturedValue
    }

    /**
     * Creates an instance that captures [block] and uses [receiver] as its receiver.
     */
    constructor(block: Function2<Any?, Any?, Any?>, receiver: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        // The block is stored in capturedValue here, the reverse of the two fixed-case
        // constructors below, which keep the block in receiver.
        this.capturedValue = block
        this.receiver = receiver
    }

    /**
     * Fixes case 13, whose branch calls the block stored in receiver with the DataState's current
     * value.
     */
    constructor(block: Function2<Any?, Any?, Any?>, data: DataState, completion: Continuation<Any?>?) : super(2, completion) {
        this.caseIndex = 13
        this.receiver = block
        this.capturedValue = data
    }

    /**
     * Fixes case 29. No branch names 29, so it runs the final else branch, which calls the block
     * in receiver with the connection.
     */
    constructor(block: Function2<Any?, Any?, Any?>, connection: ConnectionHandle, completion: Continuation<Any?>?) : super(2, completion) {
        this.caseIndex = 29
        this.receiver = block
        this.capturedValue = connection
    }

    /**
     * Builds the instance that actually runs. Cases 0, 7, 12, 14, 17 to 20 and 23 take obj, the
     * first invoke argument, as their receiver. Case 15 starts with a null receiver because it
     * uses that field as scratch. All other cases copy both receiver and capturedValue, so obj is
     * ignored for them.
     */
    override fun create(obj: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseIndex) {
            0 -> h0(capturedValue, completion as Continuation<Any?>, 0).also { it.receiver = obj }
            7 -> h0(capturedValue, completion as Continuation<Any?>, 7).also { it.receiver = obj }
            12 -> h0(capturedValue, completion as Continuation<Any?>, 12).also { it.receiver = obj }
            14 -> h0(capturedValue, completion as Continuation<Any?>, 14).also { it.receiver = obj }
            15 -> h0(capturedValue, completion as Continuation<Any?>, 15)
            17, 18, 19, 20 -> h0(capturedValue, completion as Continuation<Any?>, caseIndex).also { it.receiver = obj }
            23 -> h0(capturedValue, completion as Continuation<Any?>, 23).also { it.receiver = obj }
            else -> h0(receiver, capturedValue, completion as Continuation<Any?>, caseIndex)
        } as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 is the caller's continuation. The new instance starts at label 0 and is driven once,
        // returning the case's value or COROUTINE_SUSPENDED. Later resumes run on that copy, and
        // this instance's label and receiver are not touched.
        return (create(p1, p2 as Continuation<*>) as h0).invokeSuspend(Result.success(Unit))
    }

    /**
     * Runs one step of the selected case. obj is Unit on the first step and the suspended call's
     * outcome on a resume. Each case decides from label whether it is starting fresh or continuing
     * after a suspension.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val obj = result.value
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                if (label != 0) {
                    // Label 1 means the block's call has completed and its value is in obj. Any
                    // other nonzero label is a state this case never sets, so it throws.
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    g2_2.I(obj)
                } else {
                    g2_2.I(obj)
                    val receiver = this.receiver as CoroutineScope
                    // The captured block is called with the CoroutineScope from invoke as its
                    // first argument. Its return value is discarded, and the case returns Unit.
                    val composableLambda = capturedValue as Function2<Any?, Any?, Any?>
                    // Set before the call so that a resume re-enters through the label 1 branch
                    // above instead of calling the block again.
                    label = 1
                    if (composableLambda.invoke(receiver, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            1 -> {
                val blockCaller: Any?
                val callerIdRepositoryImpl = this.receiver as CallerIdRepositoryImpl
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    g2_2.I(obj)
                    // On resume the delivered object is cast to Result and its inner value taken.
                    // Both paths then wrap the value with Result's internal constructor at the
                    // return.
                    blockCaller = (obj as Result<*>).value
                } else {
                    g2_2.I(obj)
                    val localDataSource = callerIdRepositoryImpl.localDataSource
                    label = 1
                    // Blocks the caller whose number is the captured string, through the
                    // repository's local data source.
                    blockCaller = localDataSource.blockCaller(capturedValue as String, this)
                    if (blockCaller == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Result<Any?>(blockCaller)
            }
            2 -> {
                val blockCaller: Any?
                val cachedCallerIdRepository = this.receiver as CachedCallerIdRepository
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    g2_2.I(obj)
                    blockCaller = (obj as Result<*>).value
                } else {
                    g2_2.I(obj)
                    val cacheDao = cachedCallerIdRepository.cacheDao
                    label = 1
                    // Same shape as case 1, but through the cache DAO of the cached repository.
                    blockCaller = cacheDao.blockCaller(capturedValue as String, this)
                    if (blockCaller == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Result<Any?>(blockCaller)
            }
            3 -> {
                val blockCaller: Any?
                val postCallWorkerService = this.receiver as PostCallWorkerService
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    g2_2.I(obj)
                    blockCaller = (obj as Result<*>).value
                } else {
                    g2_2.I(obj)
                    val lookupService = postCallWorkerService.repository
                    label = 1
                    // Same shape as case 1, using the repository held by the post-call worker
                    // service.
                    blockCaller = lookupService.blockCaller(capturedValue as String, this)
                    if (blockCaller == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Result<Any?>(blockCaller)
            }
            4 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    g2_2.I(obj)
                    return obj
                }
                g2_2.I(obj)
                val imageLoader = this.receiver as ImageLoaderImpl
                label = 1
                // Executes the captured request on the loader in receiver with the argument 1. The
                // loader's result is returned unchanged on both the direct and the resumed path.
                val executed = ImageLoaderImpl.execute(imageLoader, capturedValue as ImageRequest, 1, this)
                return if (executed == coroutineSuspended) coroutineSuspended else executed
            }
            5 -> {
                val lookupCaller: Any?
                val smsReceiver = this.receiver as SmsReceiver
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    g2_2.I(obj)
                    lookupCaller = (obj as Result<*>).value
                } else {
                    g2_2.I(obj)
                    val arqamRepository = smsReceiver.arqamRepository
                    label = 1
                    // Same Result wrapping as case 1, looking up the captured number through the
                    // SMS receiver's repository.
                    lookupCaller = arqamRepository.lookupCaller(capturedValue as String, this)
                    if (lookupCaller == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Result<Any?>(lookupCaller)
            }
            6 -> {
                val handler = this.receiver as gf0
                g2_2.I(obj)
                // On any nonzero label this case returns Unit directly, without the label check
                // the other cases make.
                if (label == 0) {
                    label = 1
                    if (handler.h(capturedValue as String, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            // Loads the request passed to invoke on behalf of the painter captured at
            // construction, then turns the outcome into a painter state.
            7 -> {
                var imagePainter = capturedValue as ImagePainter
                val imageResultValue: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    // On resume the painter is read back from receiver, where it was placed just
                    // before suspending, since the local variable does not survive the return.
                    imagePainter = this.receiver as ImagePainter
                    g2_2.I(obj)
                    imageResultValue = obj
                } else {
                    g2_2.I(obj)
                    val request = this.receiver as ImageRequest
                    // The loader comes from the painter's state at the moment this step runs and
                    // is cast to ImageLoaderImpl further down, so any other ImageLoader
                    // implementation fails that cast.
                    val imageLoader = imagePainter.imageLoaderState.value as ImageLoader

                    // Start a builder with `request` as its defaults.
                    val builder = ImageRequest.newBuilder(request)

                    // Point the request's target at this painter.
                    builder.target = androidx.appcompat.widget.p_2(imagePainter)
                    // These three resolved fields are nulled here, and again after the size
                    // resolver is replaced, so no value for them passes from the source request
                    // through the builder into the new one.
                    builder.resolvedLifecycle = null
                    builder.resolvedSizeResolver = null
                    builder.resolvedScale = null

                    val defined = request.defined
                    // The painter becomes the size resolver, wrapped in a Holder, only when the
                    // request defined none. An explicit resolver is left in place.
                    if (defined.sizeResolver == null) {
                        builder.sizeResolver = Holder(imagePainter)
                        builder.resolvedLifecycle = null
                        builder.resolvedSizeResolver = null
                        builder.resolvedScale = null
                    }

                    // Derive the scale from the content scale if none was set.
                    if (defined.scale == null) {
                        val fitScale = Scale.FIT
                        val scaleType = imagePainter.contentScale
                        // Fit and Inside map to Scale.FIT. Every other content scale, for example
                        // Crop or FillBounds, maps to Scale.FILL.
                        val chosenScale = if (scaleType == ContentScale.Fit || scaleType == ContentScale.Inside) fitScale else Scale.FILL
                        builder.scale = chosenScale
                    }

                    // Use inexact precision unless exact precision was requested.
                    if (defined.precision != Precision.EXACT) {
                        builder.precision = Precision.INEXACT
                    }

                    val newRequest = builder.build()
                    // Parks the painter in receiver, replacing the request, so the resume path can
                    // recover it.
                    this.receiver = imagePainter
                    label = 1
                    val loader = imageLoader as ImageLoaderImpl
                    // The rebuilt request and the loader go into l0_2, run through coroutineScope.
                    // Whatever that returns, directly or on resume, is treated as an ImageResult
                    // below.
                    imageResultValue = CoroutineSupport.coroutineScope(l0_2(newRequest, loader, null, 3), this)
                    if (imageResultValue == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                val imageResult = imageResultValue as ImageResult

                // Map the image result to a painter state.
                if (imageResult is SuccessResult) {
                    return SuccessState(imagePainter.toPainter(imageResult.drawable), imageResult)
                }
                // Only SuccessResult and ErrorResult are handled. Any other ImageResult subtype
                // throws NoWhenBranchMatchedException.
                if (imageResult !is ErrorResult) {
                    throw NoWhenBranchMatchedException()
                }
                val drawable = imageResult.drawable
                // An error result without a drawable yields an ErrorState whose painter is null.
                return ErrorState(drawable?.let { imagePainter.toPainter(it) }, imageResult)
            }
            8 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    g2_2.I(obj)
                } else {
                    g2_2.I(obj)
                    label = 1
                    // The captured flag is cleared only after hide returns. If hide throws,
                    // cancellation included, the flag keeps its value.
                    if ((this.receiver as SheetState).hide(this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                (capturedValue as MutableState<Boolean>).value = false
                return Unit
            }
            9 -> {
                val mutableState = capturedValue as MutableState<Long>
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    g2_2.I(obj)
                } else {
                    g2_2.I(obj)
                    // The call status is read once, when the block starts. A status other than
                    // ACTIVE returns at once and leaves the counter untouched.
                    if (((this.receiver as State<*>).value as CallStatus).state != CallState.ACTIVE) {
                        return Unit
                    }
                    // Otherwise the counter restarts at 0 and rises by one after each 1000 ms
                    // delay. It reads about 1 after one second and 3 after three.
                    mutableState.value = 0L
                    label = 1
                    if (CoroutineSupport.delay(1000L, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                // The loop has no exit condition. The block ends only by an exception out of delay
                // or by not being resumed, and a later change of call status is never seen.
                while (true) {
                    mutableState.value = (mutableState.value as Number).toLong() + 1
                    label = 1
                    if (CoroutineSupport.delay(1000L, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
            }
            10 -> {
                // Searches phone rows whose number contains the captured text and delivers up to
                // five suggestions on the main dispatcher.
                val contactSearch = this.receiver as ContactSearch
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    g2_2.I(obj)
                } else {
                    g2_2.I(obj)
                    val arrayList = ArrayList<ContactSuggestion>()
                    try {
                        val contentResolver = contactSearch.context.contentResolver
                        val contentUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                        val texts = arrayOf("display_name", "data1", "photo_uri")
                        // The text is wrapped in % for a substring match on data1, the number
                        // column. Any % or _ in the text also acts as a LIKE wildcard. The text is
                        // bound as a selection argument rather than placed in the selection
                        // string.
                        val selectionArgs = arrayOf("%" + (capturedValue as String) + "%")
                        val sb = StringBuilder()
                        sb.append(texts[1])
                        sb.append(" LIKE ?")
                        // Rows are ordered by display name, so with many matches the earliest
                        // names alphabetically fill the list.
                        val cursorQuery = contentResolver.query(contentUri, texts, sb.toString(), selectionArgs, "display_name ASC")
                        if (cursorQuery != null) {
                            cursorQuery.use { cursor: Cursor ->
                                val columnIndex = cursor.getColumnIndex("display_name")
                                val columnIndex2 = cursor.getColumnIndex("data1")
                                val columnIndex3 = cursor.getColumnIndex("photo_uri")
                                while (cursor.moveToNext()) {
                                    // Stops once five suggestions are kept, not after five rows
                                    // are read, since skipped rows do not count.
                                    if (arrayList.size >= 5) break
                                    // A row is skipped when the name or number column is missing.
                                    // A missing photo column only gives a null photo.
                                    if (columnIndex != -1 && columnIndex2 != -1) {
                                        // A null name becomes Unknown and a null number the empty
                                        // string.
                                        val string = cursor.getString(columnIndex) ?: "Unknown"
                                        val string2 = cursor.getString(columnIndex2) ?: ""
                                        val normalizedNumber = string2.replace(" ", "").replace("-", "")
                                        if (arrayList.isEmpty()) {
                                            arrayList.add(ContactSuggestion(string, string2, if (columnIndex3 != -1) cursor.getString(columnIndex3) else null))
                                        } else {
                                            // A suggestion keeps the raw number. A row is dropped
                                            // when a kept suggestion's number equals this row's
                                            // number with spaces and dashes stripped; for example,
                                            // a kept 0501234567 drops a later row 050-123-4567.
                                            val iterator: Iterator<ContactSuggestion> = arrayList.iterator()
                                            while (true) {
                                                if (iterator.hasNext()) {
                                                    if (iterator.next().number == normalizedNumber) break
                                                } else {
                                                    arrayList.add(ContactSuggestion(string, string2, if (columnIndex3 != -1) cursor.getString(columnIndex3) else null))
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Any Exception, such as a SecurityException from the contacts query, is
                        // printed and swallowed. The list gathered so far, possibly empty, is
                        // still delivered below.
                        e.printStackTrace()
                    }
                    val mainDispatcher = Dispatchers.Main
                    label = 1
                    // The query above runs on the coroutine's current dispatcher. Only the
                    // hand-off of the search object and the list to q_2 is moved to
                    // Dispatchers.Main.
                    if (CoroutineSupport.withContext(mainDispatcher, q_2(contactSearch, arrayList, null, 8), this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            11 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    g2_2.I(obj)
                } else {
                    g2_2.I(obj)
                    val contentRepository = (this.receiver as MeasurementClient).manager
                    label = 1
                    // Registers the captured Uri through the manager of the MeasurementClient held
                    // in receiver.
                    if (contentRepository.registerUri(capturedValue as Uri, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            12 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    g2_2.I(obj)
                } else {
                    g2_2.I(obj)
                    label = 1
                    // The captured list and the InitializerApi taken from the invoke argument are
                    // passed to h4_2.b.
                    if (h4_2.b(capturedValue as List<*>, this.receiver as InitializerApi, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            13 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    g2_2.I(obj)
                    return obj
                }
                g2_2.I(obj)
                label = 1
                // The DataState's value is read at the moment this step runs, and the block's
                // result or suspension is returned as is.
                val blockResult = (this.receiver as Function2<Any?, Any?, Any?>).invoke((capturedValue as DataState).value, this)
                return if (blockResult == coroutineSuspended) coroutineSuspended else blockResult
            }
            14 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    g2_2.I(obj)
                } else {
                    g2_2.I(obj)
                    label = 1
                    // The store was captured at construction. The message is the invoke argument,
                    // which create placed in receiver.
                    if (DataStoreImpl.handleMessage(capturedValue as DataStoreImpl, this.receiver as StoreMessage, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            15 -> {
                // Drains the actor's queue. remainingMessages must be above zero on entry or the
                // check fails. Each pass confirms the actor's scope is active, receives one
                // message at label 1, hands it to consumeMessage at label 2, then decrements the
                // counter and returns at 0. Starting from 2, two messages are handled and the
                // count ends at 0.
                val actor = capturedValue as MessageActor
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        g2_2.I(obj)
                    } else {
                        // Resumed after receive: obj is the message. The consumer saved in
                        // receiver before suspending is taken back, and the field is cleared
                        // before the consumer runs.
                        val innerAction = this.receiver as h0
                        g2_2.I(obj)
                        this.receiver = null
                        label = 2
                        if (innerAction.invoke(obj, this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    // Resumed after the consumer: only the decrement remains. A nonzero count
                    // falls through to the loop for the next message.
                    if ((actor.remainingMessages as Holder).value.let { it as AtomicInteger }.decrementAndGet() == 0) {
                        return Unit
                    }
                } else {
                    g2_2.I(obj)
                    if ((actor.remainingMessages as Holder).value.let { it as AtomicInteger }.get() <= 0) {
                        throw IllegalStateException("Check failed.")
                    }
                }
                while (true) {
                    CoroutineSupport.ensureActive((actor.scope as CoroutineScope).coroutineContext)
                    val innerAction2 = actor.consumeMessage as h0
                    val innerActionSource = actor.messageQueue as MessageChannel
                    this.receiver = innerAction2
                    label = 1
                    val message = innerActionSource.receive(this)
                    if (message == coroutineSuspended) {
                        return coroutineSuspended
                    }
                    this.receiver = null
                    label = 2
                    if (innerAction2.invoke(message, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                    if ((actor.remainingMessages as Holder).value.let { it as AtomicInteger }.decrementAndGet() == 0) {
                        return Unit
                    }
                }
            }
            16 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    g2_2.I(obj)
                    return obj
                }
                g2_2.I(obj)
                label = 1
                // Asks the TopicsClient's manager for topics with the captured request and returns
                // the result unchanged.
                val topics = (this.receiver as TopicsClient).manager.getTopics(capturedValue as TopicsRequest, this)
                return if (topics == coroutineSuspended) coroutineSuspended else topics
            }
            17 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    g2_2.I(obj)
                } else {
                    g2_2.I(obj)
                    label = 1
                    // Cases 17 to 20 connect flows and channels, with the invoke argument as
                    // receiver. This case collects the captured flow into a ChannelCollector
                    // around the producer, with the argument 2.
                    if ((capturedValue as DataFlow).collect(ChannelCollector(this.receiver as ChannelProducer, 2), this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            18 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    g2_2.I(obj)
                } else {
                    g2_2.I(obj)
                    label = 1
                    if ((capturedValue as ChannelFlowBase).collectTo(this.receiver as ChannelProducer, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            19 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    g2_2.I(obj)
                } else {
                    g2_2.I(obj)
                    label = 1
                    if ((capturedValue as ChannelFlowOperatorBase).flowCollect(this.receiver as DataFlowCollector, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            20 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    g2_2.I(obj)
                } else {
                    g2_2.I(obj)
                    label = 1
                    // Emits the invoke argument itself into the captured collector.
                    if ((capturedValue as DataFlowCollector).emit(this.receiver, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            // Runs as the post-call summary is shown. It waits for the first isSubscribed value
            // and preloads an interstitial only for users who are not subscribed. It then logs two
            // analytics events whatever the subscription.
            21 -> {
                val callerName = capturedValue as String
                val viewModel = this.receiver as PostCallViewModel
                val analytics = viewModel.analytics
                val subscribed: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    g2_2.I(obj)
                    subscribed = obj
                } else {
                    g2_2.I(obj)
                    val isSubscribedFlow = viewModel.billing.isSubscribed
                    this.label = 1
                    subscribed = FlowFunctions.first(isSubscribedFlow, this)
                    if (subscribed === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                if (!(subscribed as Boolean)) {
                    Log.d(viewModel.tag, "User is Free. Preloading interstitial ad...")
                    viewModel.adManager.preloadInterstitial()
                }
                // has_name is true only for a non-empty name that also differs from one fixed
                // string literal. An empty name gives false.
                val hasNameParams = mapOf(Pair("has_name", callerName.length > 0 && callerName != "\u0627\u0633\u0645 \u063a\u064a\u0631 \u0645\u0639\u0631\u0648\u0641"))
                analytics.logEvent("view_post_call_summary", hasNameParams)

                val adParams = mapOf(Pair("ad_format", "native"), Pair("placement", "post_call_summary_native"))
                analytics.logEvent("native_ad_impression_view", adParams)
                return Unit
            }
            // Exit path of the summary. Users who are not subscribed get an interstitial on the
            // captured Activity and the branch returns right away. Subscribed users skip the ad,
            // and an exit event is emitted instead.
            22 -> {
                val viewModel = this.receiver as PostCallViewModel
                val subscribed: Any?
                if (label != 0) {
                    if (label == 1) {
                        g2_2.I(obj)
                        subscribed = obj
                    } else {
                        if (label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        g2_2.I(obj)
                        return Unit
                    }
                } else {
                    g2_2.I(obj)
                    Log.d(viewModel.tag, "Requesting interstitial ad...")
                    val isSubscribedFlow = viewModel.billing.isSubscribed
                    this.label = 1
                    subscribed = FlowFunctions.first(isSubscribedFlow, this)
                    if (subscribed === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                if (!(subscribed as Boolean)) {
                    // This block emits nothing on exitEvents in this branch. Anything after the ad
                    // is left to the IndexedCallback passed here.
                    viewModel.adManager.showInterstitial(capturedValue as Activity, "post_call_summary_exit", IndexedCallback(viewModel, 19))
                    return Unit
                }
                Log.d(viewModel.tag, "User is Subscribed. Skipping ad.")
                val exitEvents = viewModel.exitEvents
                // Label 2 marks the emit step, and resuming there returns Unit with nothing left
                // to do.
                this.label = 2
                if (exitEvents.emit(Unit, this) != coroutineSuspended) return Unit
                return coroutineSuspended
            }
            23 -> {
                val blockResult: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    g2_2.I(obj)
                    blockResult = obj
                } else {
                    g2_2.I(obj)
                    // Needs a TransactionElement in the context of the CoroutineScope given to
                    // invoke, and throws IllegalStateException without one.
                    val transactionElement = (this.receiver as CoroutineScope).coroutineContext[TransactionElement.Key]
                    if (transactionElement == null) {
                        throw IllegalStateException("Expected a TransactionElement in the CoroutineContext but none was found.")
                    }
                    val block = capturedValue as (Continuation<Any?>) -> Any?
                    label = 1
                    // No suspension check follows. The block's return value, COROUTINE_SUSPENDED
                    // included, is passed straight up.
                    blockResult = block(this)
                }
                return blockResult
            }
            // Refreshes invalidated tables. onComplete runs once per finished run: in a catch when
            // the refresh or its resume fails, or in the finally after success. A suspension
            // returns before either, leaving the call to the resumed run.
            24 -> {
                val onComplete = capturedValue as Function0<*>
                val tables: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    try {
                        g2_2.I(obj)
                        tables = obj
                    } catch (th: Throwable) {
                        onComplete.invoke()
                        throw th
                    }
                } else {
                    g2_2.I(obj)
                    try {
                        label = 1
                        tables = TableInvalidation.refreshInvalidatedTables(this.receiver as TableInvalidation, this)
                        if (tables === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    } catch (th2: Throwable) {
                        onComplete.invoke()
                        throw th2
                    }
                }
                try {
                    // The refreshed set is only cast, and its contents are not used.
                    tables as Set<*>
                    return Unit
                } finally {
                    onComplete.invoke()
                }
            }
            25 -> {
                // Starts MobileAds setup through MobileAdsInitTask on Dispatchers.Main. When an
                // Exception occurs it is logged and onAdsReady is invoked here, so the callback
                // still fires. Otherwise onAdsReady is only passed into the task.
                val onAdsReady = this.receiver as AdsInitCallback
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    try {
                        // An exception raised here on resume takes the same logging and callback
                        // path. Only Exception is caught, so an Error propagates without the
                        // callback.
                        g2_2.I(obj)
                    } catch (e2: Exception) {
                        Log.e("MainApplication", "❌ MobileAds init error (non-blocking)", e2)
                        onAdsReady.invoke()
                    }
                } else {
                    g2_2.I(obj)
                    try {
                        Log.d("MainApplication", "🔧 Initializing MobileAds...")
                        val context = capturedValue as Context
                        this.label = 1
                        if (CoroutineSupport.withContext(Dispatchers.Main, MobileAdsInitTask(context, onAdsReady, null), this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    } catch (e3: Exception) {
                        Log.e("MainApplication", "❌ MobileAds init error (non-blocking)", e3)
                        onAdsReady.invoke()
                    }
                }
                return Unit
            }
            26 -> {
                // Shows a rewarded ad to unlock search results and turns the Boolean outcome into
                // RewardEarned or RewardNotEarned.
                val viewModel = this.receiver as SearchViewModel
                val rewarded: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    g2_2.I(obj)
                    rewarded = obj
                } else {
                    g2_2.I(obj)
                    val uiState = viewModel.uiState
                    // Compare-and-set loop: it retries until isWaitingForReward = true is stored
                    // without another writer changing the state in between.
                    while (true) {
                        val current = uiState.value
                        if (uiState.compareAndSet(current, (current as SearchUiState).copy(isWaitingForReward = true))) {
                            break
                        }
                    }
                    viewModel.analytics.logEvent(
                        "reward_ad_requested",
                        mapOf(Pair("placement", "search_unlock_results")),
                    )
                    val rewardAdManager = viewModel.rewardAdManager
                    val activity = (capturedValue as UnlockResults).activity
                    this.label = 1
                    // The continuation wraps the intercepted form of this run. The ad callbacks or
                    // the no-ad path below complete it with a Boolean, and getResult then yields
                    // that value or COROUTINE_SUSPENDED.
                    val continuation = ResumableContinuation(1, this.intercepted())
                    continuation.initCancellability()
                    val rewardedAd = rewardAdManager.rewardedAd
                    // With no ad loaded, the result is false at once, so getResult returns without
                    // suspending, and a new load is started.
                    if (rewardedAd == null) {
                        Log.w("RewardAdManager", "Reward ad not ready. Skipping show.")
                        rewardAdManager.loadAd()
                        if (continuation.isActive) {
                            continuation.resumeWith(Result.success(false))
                        }
                    } else {
                        // The cached ad is cleared before it is shown, so this path does not show
                        // the same ad object twice. Both callbacks receive the continuation in
                        // order to complete it.
                        rewardAdManager.rewardedAd = null
                        rewardedAd.setFullScreenContentCallback(RewardContentCallback(1, rewardAdManager, continuation))
                        rewardedAd.show(activity, RewardListener(rewardAdManager, continuation))
                    }
                    val outcome = continuation.getResult()
                    if (outcome == coroutineSuspended) {
                        return coroutineSuspended
                    }
                    rewarded = outcome
                }
                if (rewarded as Boolean) {
                    viewModel.onEvent(RewardEarned)
                } else {
                    viewModel.onEvent(RewardNotEarned)
                }
                return Unit
            }
            27 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    g2_2.I(obj)
                    return obj
                }
                g2_2.I(obj)
                val transactionScope = this.receiver as TransactionScope
                label = 1
                // Runs the captured block against the TransactionScope held in receiver and
                // returns its result or suspension as is.
                val blockResult = (capturedValue as Function2<Any?, Any?, Any?>).invoke(transactionScope, this)
                return if (blockResult == coroutineSuspended) coroutineSuspended else blockResult
            }
            28 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    g2_2.I(obj)
                    return obj
                }
                g2_2.I(obj)
                label = 1
                // Same pattern as case 27, but the block receives the field w of the object in
                // receiver.
                val blockResult = (capturedValue as Function2<Any?, Any?, Any?>).invoke((this.receiver as kotlin.jvm.internal.g0).w, this)
                return if (blockResult == coroutineSuspended) coroutineSuspended else blockResult
            }
            else -> {
                // Reached by case 29 and by any index not listed above. It calls the block kept in
                // receiver with the captured connection and returns its result or suspension as
                // is.
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    g2_2.I(obj)
                    return obj
                }
                g2_2.I(obj)
                val block = this.receiver
                val connection = capturedValue as ConnectionHandle
                label = 1
                val blockResult = (block as Function2<Any?, Any?, Any?>).invoke(connection, this)
                return if (blockResult == coroutineSuspended) coroutineSuspended else blockResult
            }
        }
    }
}
