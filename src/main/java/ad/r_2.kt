/*
 * Puts several unrelated helpers behind one class. Each constructor stores a variant tag in w and
 * reuses the fields x, y and z for that variant's own state. Each method casts those fields to the
 * types it expects, so a method works only on an instance built by the matching constructor. The
 * variants include an image view tint helper, a path printer producing strings like $.items[3],
 * and growable key/value arrays. Others are a forward scanner over 188-byte packets, a bounded hg
 * queue guarded by a lock, a typed shared-preferences reader, a block-buffered byte reader, and a
 * nearest-key SparseArray lookup.
 */
package ad

import android.content.SharedPreferences
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.SparseArray
import android.widget.ImageView

import androidx.appcompat.widget.e2_2
import androidx.appcompat.widget.w0_2

import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.zzt
import com.google.android.gms.internal.ads.ab_2
import com.google.android.gms.internal.ads.af
import com.google.android.gms.internal.ads.ak
import com.google.android.gms.internal.ads.ax
import com.google.android.gms.internal.ads.dd0
import com.google.android.gms.internal.ads.fp1
import com.google.android.gms.internal.ads.fw1
import com.google.android.gms.internal.ads.hg
import com.google.android.gms.internal.ads.in0
import com.google.android.gms.internal.ads.lm0
import com.google.android.gms.internal.ads.mf
import com.google.android.gms.internal.ads.p0_2
import com.google.android.gms.internal.ads.pu1
import com.google.android.gms.internal.ads.q0_2
import com.google.android.gms.internal.ads.s61
import com.google.android.gms.internal.ads.ta_2
import com.google.android.gms.internal.ads.uj0
import com.google.android.gms.internal.ads.x0
import com.google.android.gms.internal.ads.yl
import com.google.android.gms.internal.ads.z61
import com.google.android.gms.internal.ads.z71
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.internal.measurement.q4_2

import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList
import java.util.Objects

import w9.j0_2

/**
 * The fields are public and mutable, so state kept in x, y and z persists between calls. Depending
 * on the variant, x acts as a counter, a cursor, a cached block index or a type code.
 */
open class r_2 : q0_2, ta_2, dd0 {
    /**
     * This is the variant tag; toString prints the path from d only when it is 0.
     */
    @JvmField
    var w = 0
    /**
     * Holds the main payload: an image view, entry array, byte block, lock object, preference key
     * or sparse array, depending on the constructor.
     */
    @JvmField
    var y: Any? = null
    /**
     * Holds the secondary payload: tint info, a stored error, an index array, a queue, a read
     * buffer, a block loader or a preference default.
     */
    @JvmField
    var z: Any? = null
    @JvmField
    var x = 0

    /**
     * Sets only the tag. The char argument just selects this overload, and x, y and z keep their
     * defaults.
     */
    constructor(c: Char, i: Int) {
        w = i
    }

    /**
     * Tag 9 keeps a number and two mf values, which zza_3 passes on together.
     */
    constructor(x: Int, y: mf?, z: mf?) {
        w = 9
        this.x = x
        this.y = y
        this.z = z
    }

    /**
     * Tag 7 builds a preference reader: z is the default value, y is the key, and x is the type
     * code that r reads.
     */
    constructor(x: Int, z: Any?, y: String?) {
        w = 7
        this.y = y
        this.z = z
        this.x = x
    }

    /**
     * Tag 4 keeps the block loader in z and an 8-byte block in y. x starts at -1, which no
     * unsigned shift of a non-negative position can equal, so the first read loads a block.
     */
    constructor(z: a1.k) {
        w = 4
        x = -1
        y = ByteArray(8)
        this.z = z
    }

    /**
     * Tag 8 starts an 8-slot entry array with a count of 0. Tag 10 starts a SparseArray lookup
     * with its cursor unset at -1. Any other tag gets a lock object plus the LinkedList queue that
     * o and q use.
     */
    constructor(b: Byte, i: Int) {
        w = i
        when (i) {
            8 -> {
                y = arrayOfNulls<Any>(4 + 4)
                x = 0
            }
            10 -> {
                val fw = fw1.A
                y = SparseArray<Any>()
                z = fw
                x = -1
            }
            else -> {
                y = Any()
                z = LinkedList<Any>()
            }
        }
    }

    /**
     * Tag 2 is the packet scanner: x goes to fp1.k for each packet, y converts the values that
     * come back, and z is the read buffer.
     */
    constructor(x: Int, y: lm0?) {
        w = 2
        this.x = x
        this.y = y
        z = uj0()
    }

    /**
     * Tag 3 keeps a read-only view of the list, or the empty list for null; the int i and string s
     * are not stored.
     */
    constructor(i: Int, s: String?, x: Int, list: ArrayList<*>?, z: ByteArray?) {
        w = 3
        this.x = x
        y = if (list == null) Collections.EMPTY_LIST else Collections.unmodifiableList(list)
        this.z = z
    }

    /**
     * Tag 6 rejects a null z with NullPointerException before storing it.
     */
    constructor(z: q4_2?, y: ByteArray?) {
        w = 6
        Objects.requireNonNull(z)
        this.z = z
        this.y = y
    }

    /**
     * Both branches allocate room for i key/value pairs at two slots each, with the count x at 0.
     * f or m grow the array later when it fills.
     */
    constructor(i: Int, i1: Int) {
        w = i1
        when (i1) {
            13 -> {
                y = arrayOfNulls<Any>(i * 2)
                x = 0
            }
            else -> {
                y = arrayOfNulls<Any>(i + i)
                x = 0
            }
        }
    }

    /**
     * Tag 1 wraps the image view that b and e style.
     */
    constructor(y: ImageView?) {
        w = 1
        x = 0
        this.y = y
    }

    /**
     * Scans forward from the input's current position for the packet whose converted value falls
     * just below the target l. It reads at most 112800 bytes into z. Packets where fp1.k returns
     * the sentinel carry no value and are skipped. Example with l = 500000: a packet worth 300000
     * is remembered, then one worth 450000 gives 550000 > 500000, so that packet's offset is
     * returned with type 0. If the first value is already past l, it is returned at the read start
     * with type -1.
     */
    @Throws(IOException::class)
    override fun a(input: x0, l: Long): p0_2 {
        val zzn = input.zzn()
        val i = Math.min(112800L, input.zzo() - zzn).toInt()
        val buffer = z as uj0
        buffer.y(i)
        input.h(buffer.a, 0, i)
        val limit = buffer.c
        var l1 = -1L
        var l2 = -1L
        var l3 = -9223372036854775807L
        // Each pass aligns on the next 0x47 byte and stops once a full 188-byte packet no longer
        // fits before the limit.
        while (buffer.B() >= 188) {
            val data = buffer.a
            var start = buffer.b
            // skip ahead to the next 0x47 byte
            while (start < limit && data[start] != 71.toByte()) {
                start++
            }
            val end = start + 188
            if (end > limit) {
                break
            }
            val k = fp1.k(buffer, start, this.x)
            if (k != -9223372036854775807L) {
                val c = (y as lm0).c(k)
                // On overshooting the target with nothing seen yet, the value itself is reported
                // at the read start. Otherwise the result points back at the last packet below the
                // target.
                if (c > l) {
                    if (l3 == -9223372036854775807L) {
                        return p0_2(c, zzn, -1)
                    }
                    return p0_2(-9223372036854775807L, zzn + l2, 0)
                }
                l3 = c
                l2 = start.toLong()
                // A value within 100000 below the target is close enough, so the scan stops at
                // this packet's offset.
                if (100000L + l3 > l) {
                    return p0_2(-9223372036854775807L, zzn + l2, 0)
                }
            }
            // Moves past the packet, so l1 ends as the end of the last complete packet scanned.
            buffer.E(end)
            l1 = end.toLong()
        }
        // With no hit in range, the last value is reported with the offset just past the scanned
        // data as type -2. p0_2.d is returned when no packet carried a value.
        if (l3 != -9223372036854775807L) {
            return p0_2(l3, zzn + l1, -2)
        }
        return p0_2.d
    }

    /**
     * Reapplies the tint info held in z to the view's current drawable, using its current drawable
     * state. Nothing happens without a drawable, and the tint step is skipped while z is null.
     */
    fun b() {
        val imageView = (y as ImageView)
        val drawable = imageView.getDrawable()
        if (drawable != null) {
            w0_2.a(drawable)
        }
        if (drawable != null) {
            val tintInfo = (z as e2_2?)
            if (tintInfo != null) {
                androidx.appcompat.widget.w_2.d(drawable, tintInfo, imageView.getDrawableState())
            }
        }
    }

    /**
     * Fails fast if z already holds a recorded error, then builds the result from x and y. z is
     * checked again afterwards, because the build receives this instance, so an error recorded
     * during it is thrown instead of returned.
     */
    fun c(): v8.m_2 {
        val error = z as v8.e_2?
        if (error != null) {
            throw error.a()
        }
        val result = v8.m_2.a(x, y as Array<Any?>, this)
        val laterError = z as v8.e_2?
        if (laterError != null) {
            throw laterError.a()
        }
        return result
    }

    /**
     * Prints positions 0 through x inclusive. A wc.k.h descriptor adds its index in brackets
     * unless the index is -1. Any other descriptor adds a dot and the name of its element when the
     * index is non-negative. Other objects except q_2.a are quoted in brackets. Example: y holds a
     * class descriptor whose element 1 is named items, then a wc.k.h descriptor, with z = [1, 3]
     * and x = 1; the result is $.items[3].
     */
    fun d(): String {
        val sb = StringBuilder("$")
        for (i in 0..x) {
            val arrayOfAny = (y as Array<Any?>)
            val obj = arrayOfAny[i]
            if (obj is wc.g_2) {
                if (obj.g() == wc.k.h) {
                    if ((z as IntArray)[i] != -1) {
                        sb.append("[")
                        sb.append((z as IntArray)[i])
                        sb.append("]")
                    }
                } else {
                    val i2 = (z as IntArray)[i]
                    if (i2 >= 0) {
                        sb.append(".")
                        sb.append(obj.e(i2))
                    }
                }
            } else if (obj !== q_2.a) {
                sb.append("['")
                sb.append(obj)
                sb.append("']")
            }
        }
        val sb2 = sb.toString()
        return sb2
    }

    /**
     * Passes the attributes in set to androidx.core.view.x0.j. It then loads the resource at index
     * 1 when the view has no drawable yet. Finally it sets the tint list from index 2 and the tint
     * mode from index 3, when those are present.
     */
    fun e(set: AttributeSet?, i: Int) {
        val imageView = y as ImageView
        val context = imageView.context
        val styleable = j.a_2.e
        val tintArray = n7.e_2.w(context, set, styleable, i)
        val typedArray = tintArray.y as TypedArray
        androidx.core.view.x0.j(
            imageView,
            imageView.context,
            styleable,
            set,
            tintArray.y as TypedArray,
            i
        )
        try {
            var drawable: Drawable? = imageView.getDrawable()
            if (drawable == null) {
                val resourceId = typedArray.getResourceId(1, -1)
                if (resourceId != -1) {
                    drawable = l7.f_2.I(imageView.getContext(), resourceId)
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable)
                    }
                }
            }
            if (drawable != null) {
                w0_2.a(drawable)
            }
            if (typedArray.hasValue(2)) {
                imageView.setImageTintList(tintArray.m(2))
            }
            if (typedArray.hasValue(3)) {
                imageView.setImageTintMode(w0_2.b(typedArray.getInt(3, -1), null))
            }
        } finally {
            // This call runs even if a step above throws.
            tintArray.z()
        }
    }

    /**
     * Appends one key/value pair at slots 2x and 2x+1, after j0_2.i has received both. Example:
     * with x = 3 and an 8-slot array, 8 slots are needed, so nothing grows, the pair lands at 6
     * and 7, and x becomes 4. At x = 4 the array is copied to the size h4_2.o picks from 8 and 10.
     */
    fun f(k0: Any?, v0: Any?) {
        val h = (x + 1) * 2
        val o = y as Array<Any?>
        if (h > o.size) {
            y = Arrays.copyOf(o, h4_2.o(o.size, h))
        }
        j0_2.i(k0, v0)
        val entries = y as Array<Any?>
        val count = x
        entries[count * 2] = k0
        entries[count * 2 + 1] = v0
        x = count + 1
    }

    /**
     * Grows the array once for all incoming pairs, then adds them one at a time through f. Each
     * element must be a Map.Entry, or the cast fails.
     */
    fun g(collection: Collection<*>) {
        if (collection is Collection<*>) {
            val j =
                (collection.size + this.x) * 2
            val objArr = y as Array<Any?>
            if (j > objArr.size) {
                y = Arrays.copyOf(objArr, h4_2.o(objArr.size, j))
            }
        }
        for (entry in collection as Collection<Map.Entry<Any?, Any?>>) {
            f(entry.key, entry.value)
        }
    }

    /**
     * Maps the code x to a size: 2 gives 2048, 3 gives 512, and anything else gives 0.
     */
    fun h(): Int {
        return when (x) {
            2 -> 2048
            3 -> 512
            else -> 0
        }
    }

    /**
     * Returns the bytes from i up to but not including i1, each passed through l. Bounds outside 0
     * ≤ i ≤ i1 ≤ the source length throw IndexOutOfBoundsException, and i equal to i1 gives an
     * empty result. Example: i = 2 and i1 = 5 yield three bytes, from positions 2, 3 and 4.
     */
    override fun i(source: ab_2, i: Int, i1: Int): ab_2 {
        if (i < 0 || i > i1 || i1 > source.a.size) {
            throw IndexOutOfBoundsException()
        }
        val bArr = ByteArray(i1 - i)
        var index = i
        var i2 = 0
        while (index < i1) {
            bArr[i2] = l(source, index)
            index++
            i2++
        }
        return ab_2.e(bArr)
    }

    /**
     * Returns the value under the greatest key not above i, or the first value when i is below
     * every key. The cursor x starts from where the last lookup left it, so nearby lookups take
     * few steps. Example: with keys 0, 10, 20, x unset and i = 15, the cursor starts at 0 and
     * steps to 10 since 15 ≥ 10. It stops before 20 and returns the value under 10.
     */
    fun k(i: Int): Any? {
        val sparseArray = y as SparseArray<*>
        if (x == -1) {
            x = 0
        }
        while (x > 0 && i < sparseArray.keyAt(x)) {
            x--
        }
        while (x < sparseArray.size() - 1 && i >= sparseArray.keyAt(x + 1)) {
            x++
        }
        return sparseArray.valueAt(x)
    }

    /**
     * Combines the source byte at i by xor with a byte of the block in y. The block number comes
     * from an unsigned right shift of i. When that number differs from the cached x, z reloads y
     * for that block and x is updated, so positions within one block reuse it. The key byte inside
     * the block is chosen by i modulo a computed count.
     */
    override fun l(source: ab_2, i: Int): Byte {
        val bArr = y as ByteArray
        val i1 = 2033018190 % 70061690
        val i2 = (1264448664.inv() and 0xdd010d8 or 0x4349ac87) + (0x4b5df498 and 0x1c90115b or 0x334ead87) - 1823332376
        val i3 = 1761855727 % 1384724137
        val i4 = (1661299468.inv() and 0x249082a8 or 0x783ef3af) + (0x63056b0c and 0x6800000 or 0x7b796d35) - -441392543
        val i5 = 1694830070 % 1383960411
        val i6 = i ushr
            (((143154913.inv() and 0x3b285280 or 0x1a31be66) + (0x8885ee1 and 0x61084082 or 0x4846107f) - -2089988634) xor i1)
        if (i6 != x) {
            (z as a1.k).m(bArr, i6)
            x = i6
        }
        val i7 = i4 xor i5
        val i8 = i2 xor i3
        return ((source.b(i).toInt() xor bArr[i % i8].toInt()) shl i7 shr i7).toByte()
    }

    /**
     * Does the same append as f, but s61.d decides the growth and ax.i receives the pair first.
     */
    fun m(k0: Any?, v0: Any?) {
        val i = x + 1
        val o = y as Array<Any?>
        val length = o.size
        val i2 = i + i
        if (i2 > length) {
            y = Arrays.copyOf(o, s61.d(length, i2))
        }
        ax.i(k0, v0)
        val entries = y as Array<Any?>
        val count = x
        entries[count + count] = k0
        entries[count + count + 1] = v0
        x = count + 1
    }

    /**
     * Under the lock in y, removes at most one queued item that matches hg1 but is not equal to
     * it. The match is on the o field when zzt.zzh().g().zzc() is false, and on the q field when
     * zzc is true and zze is false. Nothing is removed when both are true.
     */
    fun o(hg1: hg) {
        synchronized(y!!) {
            val iterator = (z as LinkedList<hg>).iterator()
            while (iterator.hasNext()) {
                val hg2 = iterator.next()
                if (!zzt.zzh().g().zzc()) {
                    if (hg1 != hg2 && hg2.o == hg1.o) {
                        iterator.remove()
                        return
                    }
                } else if (!zzt.zzh().g().zze() && hg1 != hg2 && hg2.q == hg1.q) {
                    iterator.remove()
                    return
                }
            }
        }
    }

    /**
     * Runs the same stored-error checks as c around building a z71 from x and y.
     */
    fun p(): z71 {
        val error = z as z61?
        if (error != null) {
            throw error.a()
        }
        val z71_a = z71.d(x, y as Array<Any?>, this)
        val laterError = z as z61?
        if (laterError != null) {
            throw laterError.a()
        }
        return z71_a
    }

    /**
     * Adds hg1 under the lock in y. When 10 or more items are already queued, it logs the size and
     * drops the oldest first, so additions through this method never push the queue past 10.
     */
    fun q(hg1: hg) {
        synchronized(y!!) {
            val queue = z as LinkedList<hg>
            if (queue.size >= 10) {
                val size = queue.size
                val capacity = size.toString().length + 30
                zzo.zzd(StringBuilder(capacity).append("Queue is full, current size = ").append(size).toString())
                queue.removeAt(0)
            }
            // Each added item takes the next sequence number from x, which then increments.
            hg1.l = x++
            synchronized(hg1.g) {
                // Under hg1's own lock, b becomes l*b + k*a unless d is set, and n keeps the
                // largest b seen. Example: l = 3, b = 2, k = 1 and a = 5 give 11.
                val k1 = hg1.k
                val l = hg1.l
                var b = hg1.b
                if (!hg1.d) {
                    b = l * b + k1 * hg1.a
                }
                if (b > hg1.n) {
                    hg1.n = b
                }
            }
            queue.add(hg1)
        }
    }

    /**
     * Reads the preference named y with default z, typed by x: 1 is boolean, 2 is long, 3 is
     * double stored as float, and anything else is string. Without an ak in yl.a, it returns the
     * default, or throws ClassCastException when yl.b is set. An entry stored under another type
     * makes the typed getter throw ClassCastException. Booleans and doubles then retry as strings
     * and longs as ints, so a long read of an int entry 7 yields 7L.
     */
    fun r(): Any? {
        val str = y as String?
        var result: Any? = str
        val str2 = z
        val ak1 = yl.a.get() as ak?
        if (ak1 == null) {
            if (yl.b.get() != null) {
                throw ClassCastException()
            }
            return str2
        }
        val sharedPreferences: SharedPreferences = ak1.a
        val i = x - 1
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return sharedPreferences.getString(str, str2 as String?)
                }
                val doubleValue = str2 as Double
                val f = doubleValue.toFloat()
                result = try {
                    sharedPreferences.getFloat(str, f).toDouble()
                } catch (e: ClassCastException) {
                    java.lang.Double.valueOf(sharedPreferences.getString(str, doubleValue.toString()))
                }
            } else {
                val longValue = str2 as Long
                result = try {
                    sharedPreferences.getLong(str, longValue)
                } catch (e: ClassCastException) {
                    sharedPreferences.getInt(str, longValue.toInt()).toLong()
                }
            }
        } else {
            val booleanValue = str2 as Boolean
            result = try {
                sharedPreferences.getBoolean(str, booleanValue)
            } catch (e: ClassCastException) {
                java.lang.Boolean.valueOf(sharedPreferences.getString(str, booleanValue.toString()))
            }
        }
        return result
    }

    /**
     * Only the path variant, tag 0, prints its path; the others use the default text.
     */
    override fun toString(): String {
        return when (w) {
            0 -> d()
            else -> super.toString()
        }
    }

    /**
     * Passes the number and both mf values on to af.g.
     */
    override fun zza_3(o: Any?) {
        val af1 = o as af
        val w0 = pu1.w0
        val first = y as mf
        val second = z as mf
        af1.g(x, first, second)
    }

    /**
     * Hands in0.b to the scanner buffer z at offset 0.
     */
    override fun zzb() {
        val bArr = in0.b
        val length = bArr.size
        (z as uj0).z(bArr, 0)
    }

    /**
     * Creates a new reader on the same block loader, with its own block and x back at -1, so its
     * first read loads a block.
     */
    override fun zzc_3(): ta_2 {
        return r_2(z as a1.k)
    }

    companion object {
        /**
         * Builds a boolean preference reader with type code 1, key s and default z.
         */
        @JvmStatic
        fun j(s: String?, z: Boolean): r_2 {
            return r_2(1, z, s)
        }

        /**
         * Builds a long preference reader with type code 2, key s and default l.
         */
        @JvmStatic
        fun n(s: String?, l: Long): r_2 {
            return r_2(2, l, s)
        }
    }
}
