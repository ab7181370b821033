/*
 * Bundles unrelated behaviours behind two untyped slots, first and second, which each constructor
 * fills with a different pair of objects. Every method casts those slots to the types it needs, so
 * a method may only be called on an instance built by the matching constructor; any other pairing
 * fails with ClassCastException. The groups are: span building for a rasterizer callback,
 * WorkManager queries over a WorkDatabase_Impl, an exclusive file lock, a block/unblock counter, a
 * rewarded-ad callback that resumes a waiting continuation, trigger-registration failure handling
 * together with saveUriTimestamps, failing pending results and tasks, and helpers that erase type
 * bounds and build JVM method descriptors.
 */
package app.rewards

import android.database.Cursor
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.Choreographer
import androidx.work.impl.WorkDatabase_Impl
import b9.r_2
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.l5_2
import com.google.android.gms.internal.measurement.t0
import com.google.android.gms.internal.play_billing.g2_2
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.measurement.internal.zzoh
import fa.o0_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import l7.h_2
import m4.n_2
import p9.k
import r2.t_2
import t1.o_2
import t1.w_2
import t1.x
import t1.z_2
import vb.a1_2
import vb.b0
import vb.g0
import vb.i0_2
import vb.q0_2
import vb.q_2
import vb.w0_2
import app.ads.RewardAdManager
import app.service.c2_2
import app.service.k1_2
import app.service.n2_2
import app.service.p0_2
import app.service.y0
import app.service.y1_2
import wa.l_2
import xa.p_2
import z7.i_2
import z7.j_2

/**
 * Holds two values whose meaning depends on the constructor used: span callback,
 * WorkManager queries, file lock, reward listener, task completion and more.
 */
class RewardHelper : o_2, OnUserEarnedRewardListener, y1_2, rb.e_2, z7.d_2 {

    /**
     * Untyped slot whose runtime type is fixed by the constructor. Methods cast it without
     * checking, and the field is public, so callers may also assign it directly.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second untyped slot. In lock() it starts null and holds the opened FileChannel afterwards;
     * the a() span path uses first instead.
     */
    @JvmField
    var second: Any? = null

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    // Same as the two-value constructor, with the arguments in reverse order
    constructor(second: Any?, first: Any?, reversed: Boolean) {
        // The flag is never read; only the order matters, so RewardHelper(a, b, true) stores b in
        // first and a in second.
        this.first = first
        this.second = second
    }

    constructor(options: h_2) {
        // The options argument is never read. getDefaultType later reads first as an r_2, and
        // getErasedUpperBound invokes second as a ub.e_2.
        val storage = ub.l_2("Type parameter upper bound erasure results")
        first = l5_2.p(vb.p0_2(this, 0))
        second = storage.b(bc.w_2(this, 28))
    }

    constructor(database: WorkDatabase_Impl, kind: Int) {
        // kind only selects the x3.b_2 variant built over the database: 17 gives 1, 18 gives 3, 19
        // gives 6, and any other value gives 0. In every case first is the database, which the
        // query methods cast back.
        when (kind) {
            17 -> {
                this.first = database
                second = x3.b_2(database, 1)
            }
            18 -> {
                this.first = database
                second = x3.b_2(database, 3)
            }
            19 -> {
                this.first = database
                second = x3.b_2(database, 6)
            }
            else -> {
                this.first = database
                second = x3.b_2(database, 0)
            }
        }
    }

    constructor(block: k) {
        first = block as kotlin.jvm.internal.q_2
        // Starts as an empty concurrent map, so later writes from several threads need no extra
        // lock.
        second = ConcurrentHashMap<Any?, Any?>()
    }

    constructor(signatures: n_2, className: String) {
        // The order is swapped on purpose relative to the parameters: addMethod reads the class
        // name from first and the signature holder from second.
        second = signatures
        first = className
    }

    constructor(kind: Int) {
        // kind 8 prepares the id map used by getId. kind 23 prepares the two weak-keyed maps that
        // failPending and onComplete use. Any other kind calls Choreographer.getInstance(), which
        // needs a Looper on the calling thread.
        when (kind) {
            8 -> {
                first = ConcurrentHashMap<String, Int>()
                second = AtomicInteger(0)
            }
            23 -> {
                first = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                second = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }
            else -> {
                first = Choreographer.getInstance()
                second = Looper.myLooper()
            }
        }
    }

    /**
     * Both slots stay null, so the fields must be assigned before any method that casts them is
     * called.
     */
    constructor()

    override fun a(sequence: CharSequence, start: Int, end: Int, rasterizer: w_2): Boolean {
        // When bit 4 of rasterizer.c is set, no span is added. The method still returns true, as
        // it does on every path.
        if ((rasterizer.c and 4) > 0) {
            return true
        }
        // The wrapper is created once, on the first call, reusing the sequence if it is already
        // Spannable and copying it otherwise. Later calls add spans to that same object even when
        // a different sequence is passed.
        if (first as z_2? == null) {
            first = z_2(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the span does not grow when text is
        // inserted at its edges.
        val span = x(rasterizer)
        (first as z_2).setSpan(span, start, end, 33)
        return true
    }

    override fun b(): Any? {
        // Returns null until a() has wrapped a sequence at least once.
        return first as z_2?
    }

    // Counts a new holder unless blocking is already switched on
    fun tryBlock(): Boolean {
        synchronized(this) {
            // The check and the increment run under the same lock that unblock() takes, so a count
            // cannot slip in between the flag read and the increment.
            if (!(second as AtomicBoolean).get()) {
                (first as AtomicInteger).incrementAndGet()
                return true
            }
        }
        return false
    }

    // Adds the JVM descriptor of a method built by [block] to the signature map
    fun addMethod(name: String, block: k) {
        // The descriptor built below is used as the key into the map held in the a field of the
        // n_2.
        val signatures = (second as n_2).a
        val builder = wa.o_2(this, name)
        // The block fills the builder with pairs: each parameter and the return value carry a
        // descriptor string and a wa.p_2 qualifier.
        block.invoke(builder)
        val internalName = first as String
        val parameters = builder.a
        val parameterDescriptors = parameters.map { (it as Pair<*, *>).first as String }
        val returnDescriptor = builder.b.first as String
        // A return descriptor longer than one character is wrapped as an object type, so
        // "java/lang/String" becomes "Ljava/lang/String;" while "V" stays "V". Parameters are
        // joined with no separator after the p_2.w transform.
        val descriptor = StringBuilder().append(name).append('(')
            .append(parameterDescriptors.joinToString("", transform = p_2.w)).append(')')
            .append(if (returnDescriptor.length > 1) "L$returnDescriptor;" else returnDescriptor).toString()
        val signature = "$internalName.$descriptor"
        val returnQualifier = builder.b.second as wa.p_2
        val parameterQualifiers = parameters.map { (it as Pair<*, *>).second as wa.p_2 }
        // put overwrites any entry already stored for the same signature string.
        signatures.put(signature, l_2(returnQualifier, parameterQualifiers))
    }

    override fun f(classId: eb.b_2): rb.d_2? {
        val finder = first as androidx.appcompat.widget.p_2
        val deserializer = second as xa.d_2
        // Returns null when the lookup over the finder finds nothing for the class id.
        val result = k4_2.n(finder, classId, db.f_2.g) ?: return null
        la.d_2.a(result.a).equals(classId)
        return deserializer.f(result)
    }

    fun getDefaultType(typeAttr: ta.a_2): a1_2 {
        val defaultType = typeAttr.g
        if (defaultType != null) {
            // A non-null replacement from l7.f_2.Y wins; otherwise the value in first is used,
            // which is the object built in the h_2 constructor.
            val replaced = l7.f_2.Y(defaultType)
            if (replaced != null) {
                return replaced
            }
        }
        return (first as r_2).value as xb.f_2
    }

    fun getDependentWorkIds(id: String?): ArrayList<String> {
        val database: t_2 = first as WorkDatabase_Impl
        val statement = r2.z_2.a(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        // A null id is bound as SQL NULL. prerequisite_id=NULL is never true in SQL, so the result
        // list is then empty.
        if (id == null) {
            statement.f(1)
        } else {
            statement.K(1, id)
        }
        database.b()
        val cursor: Cursor = j7.b_2.r0(database, statement)
        val list: ArrayList<String>
        try {
            // The list is presized to the cursor's row count, and each row adds its first column.
            list = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0))
            }
        } finally {
            cursor.close()
            statement.b()
        }
        return list
    }

    fun getErasedUpperBound(typeParameter: o0_2, typeAttr: ta.a_2): vb.x {
        // Delegates to the function held in second, passing the parameter and attributes together
        // as one vb.o0_2 key.
        return (second as ub.e_2).invoke(vb.o0_2(typeParameter, typeAttr)) as vb.x
    }

    // Returns the id for the class, creating one under a lock when missing
    fun getId(kClass: w9.d_2): Int {
        val ids = first as ConcurrentHashMap<String, Int>
        // The !! throws NullPointerException if the class yields no name.
        val key = kClass.i()!!
        val factory = bc.w_2(this, 0)
        // Fast path: a lock-free read returns an existing id directly.
        val existing = ids[key]
        if (existing == null) {
            // The key is checked again under the map's lock, so concurrent first calls for one key
            // run the factory once and all return the same id.
            return synchronized(ids) {
                var number: Number? = ids[key]
                if (number == null) {
                    val created = factory.invoke(key)
                    ids.putIfAbsent(key, (created as Number).toInt())
                    number = created as Int
                }
                number.toInt()
            }
        }
        return existing
    }

    fun getLongValue(key: String): Long? {
        val database: t_2 = first as WorkDatabase_Impl
        val statement = r2.z_2.a(1, "SELECT long_value FROM Preference where `key`=?")
        statement.K(1, key)
        database.b()
        val cursor: Cursor = j7.b_2.r0(database, statement)
        try {
            // Returns null both when no row matches the key and when the stored long_value is
            // NULL.
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            statement.b()
        }
    }

    fun getTagsForWorkSpecId(id: String?): ArrayList<String> {
        val database: t_2 = first as WorkDatabase_Impl
        // DISTINCT makes each tag appear once even if several rows repeat it. A null id matches no
        // rows, as in getDependentWorkIds.
        val statement = r2.z_2.a(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        if (id == null) {
            statement.f(1)
        } else {
            statement.K(1, id)
        }
        database.b()
        val cursor: Cursor = j7.b_2.r0(database, statement)
        val list: ArrayList<String>
        try {
            list = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0))
            }
        } finally {
            cursor.close()
            statement.b()
        }
        return list
    }

    fun insert(entity: x3.c_2) {
        val database: t_2 = first as WorkDatabase_Impl
        database.b()
        // The write runs between c() and h(). q() is reached only if the insert does not throw,
        // and h() runs in finally either way.
        database.c()
        try {
            (second as x3.b_2).f(entity)
            database.q()
        } finally {
            database.h()
        }
    }

    fun interceptEvent(origin: String?, name: String?, params: Bundle?, timestamp: Long) {
        try {
            (first as t0).w(origin, name, params, timestamp)
        } catch (e: RemoteException) {
            val host = (second as AppMeasurementDynamiteService).w
            if (host != null) {
                val logger = host.B
                k1_2.h(logger)
                logger.E.b(e, "Event interceptor threw exception")
            }
        }
    }

    @Throws(IOException::class)
    fun lock() {
        val path = first as String
        // Does nothing once a channel is held, so repeated calls neither reopen the file nor lock
        // it again.
        if (second as FileChannel? == null) {
            try {
                val file = File(path)
                val parentFile = file.parentFile
                if (parentFile != null) {
                    // The result of mkdirs is ignored; if the directory still does not exist, the
                    // FileOutputStream constructor throws and the catch below handles it.
                    parentFile.mkdirs()
                }
                val channel: FileChannel? = FileOutputStream(file).channel
                second = channel
                if (channel != null) {
                    // FileChannel.lock() blocks until this process gets an exclusive lock on the
                    // whole file.
                    channel.lock()
                }
            } catch (e: Throwable) {
                // On any failure the channel is closed and second reset to null, so a later call
                // starts over. The cause is rethrown as IllegalStateException, not as IOException.
                val opened = second as FileChannel?
                if (opened != null) {
                    opened.close()
                }
                second = null
                throw IllegalStateException("Unable to lock file: '$path'.", e)
            }
        }
    }

    /**
     * first is the task key and second is a RewardHelper built with kind 23. Completion removes
     * the key from that helper's pending-task map, so failPending no longer sees it.
     */
    override fun onComplete(task: i_2) {
        ((second as RewardHelper).second as MutableMap<Any?, Any?>).remove(first as j_2)
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        Log.d("RewardAdManager", "User earned reward!")
        // Logs the earned amount and type under a fixed placement name.
        val analytics = (first as RewardAdManager).analytics
        analytics.logEvent(
            "rewarded_ad_earned",
            mapOf(
                "placement" to "search_unlock_results",
                "reward_amount" to rewardItem.amount,
                "reward_type" to rewardItem.type
            )
        )
        val continuation = second as jc.i_2
        // The continuation is resumed with true only while it is still active.
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(true))
        }
    }

    // Sorts a trigger registration failure into retry now, retry later or drop
    fun onFailure(throwable: Throwable) {
        val trigger = first as zzoh
        val service = second as n2_2
        // The retry flags E and J are cleared before the failure is classified.
        service.C0()
        service.E = false
        val host = service.w as k1_2
        val config = host.z
        val logger = host.B
        val enabled = config.M0(null, w7.z_2.T0)
        // failureKind starts at 2, which leads to the backoff path. It stays 2 when the config
        // check is off or the message is null.
        var failureKind = 2
        if (enabled) {
            val message = throwable.message
            service.J = false
            if (message != null) {
                // IllegalStateException, a "garbage collected" message or
                // ServiceUnavailableException is classed as retriable (kind 1). A message
                // containing "Background" also sets J.
                if (throwable !is IllegalStateException && !message.contains("garbage collected")
                    && throwable.javaClass.simpleName != "ServiceUnavailableException"
                ) {
                    // A SecurityException whose message does not end with READ_DEVICE_CONFIG
                    // becomes kind 3, which drops the URI. Any other error stays at kind 2.
                    if (throwable is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                        failureKind = 3
                    }
                } else {
                    if (message.contains("Background")) {
                        service.J = true
                    }
                    failureKind = 1
                }
            }
        }
        // After the decrement, 0 means retriable, 1 means backoff and 2 means drop.
        failureKind--
        if (failureKind != 0) {
            if (failureKind != 1) {
                k1_2.h(logger)
                logger.B.c(
                    p0_2.K0(host.m().I0()),
                    "registerTriggerAsync failed. Dropping URI. App ID, Throwable",
                    throwable
                )
                // Dropping still records this trigger's timestamp, then resets F to 1 and calls
                // b1().
                saveUriTimestamps()
                service.F = 1
                service.b1()
                return
            }
            // Backoff: the trigger is queued again before the delay is checked.
            service.a1().add(trigger)
            // Once F exceeds the configured limit, it is reset to 1 and no retry is scheduled.
            if (service.F > (w7.z_2.w0.a(null) as Int)) {
                service.F = 1
                k1_2.h(logger)
                logger.E.c(
                    p0_2.K0(host.m().I0()),
                    "registerTriggerAsync failed. May try later. App ID, throwable",
                    p0_2.K0(throwable.toString())
                )
                return
            }
            k1_2.h(logger)
            logger.E.d(
                "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                p0_2.K0(host.m().I0()),
                p0_2.K0(service.F.toString()),
                p0_2.K0(throwable.toString())
            )
            // F counts seconds. Starting at 1, the delays go 1000 ms, 2000 ms, 4000 ms and so on,
            // because F doubles after each schedule until the limit above is passed.
            val delaySeconds = service.F
            if (service.G == null) {
                // The c2_2 object is created once and reused by later failures.
                service.G = c2_2(service, host, 1)
            }
            service.G.b(delaySeconds * 1000L)
            val current = service.F
            service.F = current + current
            return
        }
        k1_2.h(logger)
        logger.E.c(
            p0_2.K0(host.m().I0()),
            "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable",
            p0_2.K0(throwable.toString())
        )
        // A retriable error resets the backoff to 1 and queues the trigger with no delay scheduled
        // here.
        service.F = 1
        service.a1().add(trigger)
    }

    // Collects the erased bounds of the first type in the list
    fun collectErasedBounds(substitutor: w0_2, types: List<*>, typeAttr: ta.a_2): d9.j_2 {
        val bounds = d9.j_2()
        val iterator = types.iterator()
        if (iterator.hasNext()) {
            val type = iterator.next() as vb.x
            val declaration = type.N().b()
            // Each type argument is kept unless it is missing at the parameter's index, the
            // parameter is already in the visited set, or the substitutor returns null for it; in
            // those cases g0(parameter) replaces it.
            if (declaration is fa.e_2) {
                val visited = typeAttr.f
                val unwrapped = type.i0()
                val erased: a1_2
                // For a q_2, the x and y bounds are rebuilt separately and then recombined with
                // vb.e_2.j.
                if (unwrapped is q_2) {
                    var lowerBound = unwrapped.x
                    if (!lowerBound.N().getParameters().isEmpty() && lowerBound.N().b() != null) {
                        val parameters = lowerBound.N().getParameters()
                        val arguments = parameters.map { parameter ->
                            var argument = type.C().getOrNull(parameter.getIndex()) as q0_2?
                            val isVisited = visited != null && visited.contains(parameter)
                            if (argument == null || isVisited || substitutor.f().d(argument.b()) == null) {
                                argument = g0(parameter)
                            }
                            argument
                        }
                        lowerBound = vb.c_2.p(lowerBound, arguments, null, 2)
                    }
                    var upperBound = unwrapped.y
                    if (!upperBound.N().getParameters().isEmpty() && upperBound.N().b() != null) {
                        val parameters = upperBound.N().getParameters()
                        val arguments = parameters.map { parameter ->
                            var argument = type.C().getOrNull(parameter.getIndex()) as q0_2?
                            val isVisited = visited != null && visited.contains(parameter)
                            if (argument == null || isVisited || substitutor.f().d(argument.b()) == null) {
                                argument = g0(parameter)
                            }
                            argument
                        }
                        upperBound = vb.c_2.p(upperBound, arguments, null, 2)
                    }
                    erased = vb.e_2.j(lowerBound, upperBound)
                } else {
                    if (unwrapped !is b0) {
                        // Any unwrapped type that is neither a q_2 nor a b0 throws.
                        throw b9.g_2(0, 0)
                    }
                    if (!unwrapped.N().getParameters().isEmpty() && unwrapped.N().b() != null) {
                        val parameters = unwrapped.N().getParameters()
                        val arguments = parameters.map { parameter ->
                            var argument = type.C().getOrNull(parameter.getIndex()) as q0_2?
                            val isVisited = visited != null && visited.contains(parameter)
                            if (argument == null || isVisited || substitutor.f().d(argument.b()) == null) {
                                argument = g0(parameter)
                            }
                            argument
                        }
                        erased = vb.c_2.p(unwrapped, arguments, null, 2)
                    } else {
                        erased = unwrapped
                    }
                }
                bounds.add(substitutor.g(3, vb.c_2.g(erased, unwrapped)))
            } else if (declaration is o0_2) {
                val visited = typeAttr.f
                // A type parameter already in the visited set yields the default type instead of
                // recursing. This stops bounds such as T : Comparable<T> from looping forever.
                if (visited != null && visited.contains(declaration)) {
                    bounds.add(getDefaultType(typeAttr))
                } else {
                    val upperBounds = declaration.getUpperBounds()
                    // Recurses into the parameter's upper bounds, again taking only the first of
                    // them.
                    bounds.addAll(collectErasedBounds(substitutor, upperBounds, typeAttr))
                }
            }
        }
        // An empty result is returned when the list is empty or the first type is neither a class
        // nor a type parameter.
        return g2_2.a(bounds)
    }

    fun unblock() {
        synchronized(this) {
            (first as AtomicInteger).decrementAndGet()
            // The decrement happens before the check, so an extra call leaves the count negative.
            // Example: tryBlock once, then unblock twice, takes the count 1, 0, -1, and the second
            // unblock throws.
            if ((first as AtomicInteger).get() < 0) {
                throw IllegalStateException("Unbalanced call to unblock() detected.")
            }
        }
    }

    fun methodSignatureVisitor(name: eb.f_2, descriptor: String): v3.g_2 {
        val nameString = name.b()
        // The name and descriptor are joined with no separator, so "get" and "(I)V" give
        // "get(I)V".
        val signature = nameString + descriptor
        val memberSignature = xa.o_2(signature)
        return v3.g_2(this, memberSignature)
    }

    // Fails the pending calls and tasks with the given status
    fun failPending(force: Boolean, status: Status) {
        val pendingResults: HashMap<Any?, Any?>
        // Each map is copied under its own lock, so the failures below run outside the locks and
        // do not clash with onComplete removing keys.
        synchronized(first as Map<*, *>) {
            pendingResults = HashMap(first as Map<*, *>)
        }
        val pendingTasks: HashMap<Any?, Any?>
        synchronized(second as Map<*, *>) {
            pendingTasks = HashMap(second as Map<*, *>)
        }
        for (entry in pendingResults.entries) {
            // Without force, only entries whose value is true are failed. With force, every entry
            // is failed.
            if (force || entry.value as Boolean) {
                (entry.key as BasePendingResult<*>).forceFailureUnlessReady(status)
            }
        }
        for (entry in pendingTasks.entries) {
            if (!force && !(entry.value as Boolean)) {
                continue
            }
            (entry.key as j_2).b(com.google.android.gms.common.api.e_2(status))
        }
    }

    // Stores the trigger's URI timestamp and writes all sources and timestamps back
    fun saveUriTimestamps() {
        val host = (second as n2_2).w as k1_2
        val storage = host.A
        k1_2.f(storage)
        val timestamps = storage.I0()
        val trigger = first as zzoh
        // The timestamp x is stored under the trigger's source y, replacing any earlier timestamp
        // for that source.
        timestamps.put(trigger.y, trigger.x)
        val storageAgain: y0 = host.A
        k1_2.f(storageAgain)
        // The two arrays run in parallel: index i holds one source and its timestamp, in the map's
        // key order.
        val sources = IntArray(timestamps.size())
        val times = LongArray(timestamps.size())
        for (i in 0 until timestamps.size()) {
            sources[i] = timestamps.keyAt(i)
            times[i] = timestamps.valueAt(i) as Long
        }
        val bundle = Bundle()
        bundle.putIntArray("uriSources", sources)
        bundle.putLongArray("uriTimestamps", times)
        // The whole map is written back on each call, not only the entry just changed.
        storageAgain.J.z(bundle)
    }

    companion object {
        @JvmStatic
        fun fromList(list: List<Any?>): i0_2 {
            // An empty list returns the shared instance y instead of allocating a new one.
            if (list.isEmpty()) {
                return i0_2.y
            }
            return i0_2(list)
        }
    }
}
