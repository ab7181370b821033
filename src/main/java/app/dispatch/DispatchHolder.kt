/*
 * Bundles many unrelated roles in one class, and the constructor picks the role. Each constructor
 * fixes kind and loads primary and secondary with the objects that role needs. The methods of a
 * role cast those slots to their own types, so calling a method from another role throws
 * ClassCastException. The roles include: annotation loading from serialized messages (a kind-27
 * loader holding a kind-28 deserializer), a type-system context forwarding to wb.g_2,
 * qualified-name tables, transport backend discovery, resource lookup, image-request tuning with a
 * two-level bitmap cache, locked database opening, Hilt builders, bottom-sheet insets,
 * ConstraintSet XML parsing, RecyclerView child search and sequential extension writing. Several
 * roles keep state in the slots between calls.
 */
package app.dispatch

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.os.BaseBundle
import android.os.Build
import android.os.Looper
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.util.SparseIntArray
import android.util.Xml
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import androidx.recyclerview.widget.a1_2
import androidx.recyclerview.widget.b1_2
import androidx.recyclerview.widget.c1_2
import coil.memory.MemoryCache
import com.raltelix.android.R
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.internal.Preconditions
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.nio.channels.FileChannel
import java.util.Collections
import java.util.LinkedList
import java.util.Locale
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Implements every listed interface at once. The members that actually work on an instance are
 * those whose casts match what its constructor stored.
 */
class DispatchHolder : bb.f_2, androidx.core.view.w_2, wb.b_2, k4.f_2, u6.a_2, oa.a0_2, androidx.work.s, c3.b_2,
    ActivityRetainedComponentBuilder, ServiceComponentBuilder, rb.a_2 {
    /**
     * Fixed at construction. Some constructors take it from the caller and the rest hard-code it;
     * the Context and Int constructors and toString branch on it.
     */
    @JvmField
    val kind: Int
    /**
     * Untyped first slot. Each role reads it back with its own cast, so its runtime type depends
     * only on the constructor used.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second slot; unlike kind, it is rewritten after construction. getBackendFactory caches its
     * parsed map here, writeUntil advances the current entry here, and the Hilt setters store
     * their argument here.
     */
    @JvmField
    var secondary: Any? = null

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Both slots stay null; flag is not read.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Hilt builder form. primary keeps the holder that buildActivityRetainedComponent and build
     * hand on, and secondary stays null until savedStateHandleHolder or service fills it.
     */
    constructor(holder: r4.h_2, kind: Int) {
        this.kind = kind
        this.primary = holder
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        // Kind 15 prepares getBackendFactory and leaves secondary null, so the first lookup parses
        // metadata. Kind 20 pairs an n7.g_2 with a shared n7.e_2. Every other kind prepares
        // getResourceString.
        when (kind) {
            15 -> {
                this.secondary = null
                this.primary = context
            }
            20 -> {
                val availability = x6.d_2.b
                this.primary = n7.g_2(context, availability)
                // Locking on the class object means two threads constructing at the same time
                // cannot both create the shared n7.e_2 in this block; later holders reuse the
                // stored instance.
                this.secondary = synchronized(n7.e_2::class.java) {
                    if (n7.e_2.A == null) {
                        // The application context is used so that the long-lived shared instance
                        // does not refer to the context passed in.
                        n7.e_2.A = n7.e_2(context.applicationContext)
                    }
                    n7.e_2.A
                }
            }
            else -> {
                com.google.android.gms.common.internal.u.h(context)
                val resources = context.resources
                this.primary = resources
                // Records the package that owns this known string resource. getResourceString then
                // searches identifiers in that package, not in the caller's own package.
                this.secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
            }
        }
    }

    /**
     * Kind 8 builds text of the form Name{a=1, b=2}. secondary supplies the simple class name, and
     * addField appends the entries to the list in primary.
     */
    constructor(y1: Any?) {
        this.kind = 8
        this.secondary = y1
        this.primary = ArrayList<String>()
    }

    constructor(name: String, primary: r2.u, apiKey: com.google.android.gms.common.api.d_2) {
        this.kind = 7
        this.secondary = name
        this.primary = primary
    }

    /**
     * Kind 6 holds a string table and a qualified-name table, which getString, traverseIds, Z and
     * w read.
     */
    constructor(strings: za.k0_2, qualifiedNames: za.j0_2) {
        this.kind = 6
        this.primary = strings
        this.secondary = qualifiedNames
    }

    /**
     * Kind 13 serves A. The map is optional, and the axioms object is always consulted first.
     */
    constructor(substitutionMap: HashMap<*, *>?, equalityAxioms: wb.c_2) {
        this.kind = 13
        this.primary = substitutionMap
        this.secondary = equalityAxioms
    }

    /**
     * Kind 17 holds image-request options. If q4.a_2.a is set, secondary becomes a_2(false).
     * Otherwise API 26 and 27 get q4.i_2 and every other level gets a_2(true). Both createOptions
     * and adjustOptions consult this object before keeping a HARDWARE config.
     */
    constructor(loader: c4.k, networkObserver: q4.j_2) {
        this.kind = 17
        this.primary = networkObserver
        val sdk = Build.VERSION.SDK_INT
        this.secondary = if (q4.a_2.a) {
            com.google.android.gms.internal.play_billing.a_2(false)
        } else if (sdk != 26 && sdk != 27) {
            com.google.android.gms.internal.play_billing.a_2(true)
        } else {
            q4.i_2()
        }
    }

    /**
     * Kind 27 loads annotations. The protocol's extension fields choose which annotation list to
     * read from a message, and the nested kind-28 holder deserializes each entry.
     */
    constructor(module: fa.x, notFoundClasses: v3.g_2, protocol: qb.a_2) {
        this.kind = 27
        this.primary = protocol
        this.secondary = DispatchHolder(module, notFoundClasses)
    }

    /**
     * Kind 10 pairs an empty SparseIntArray with x6.c_2.d. Kind 23 builds the state holder. Any
     * other value builds the q.l1 map that clearDisappearedFlag reads.
     */
    constructor(value: Int) {
        this.kind = value
        when (value) {
            10 -> {
                val availability = x6.c_2.d
                this.primary = SparseIntArray()
                this.secondary = availability
            }
            23 -> {
                this.primary = androidx.lifecycle.c0()
                this.secondary = z3.j_2()
                // setState casts both slots, so this call must stay after the two assignments
                // above.
                this.setState(androidx.work.s.b)
            }
            else -> {
                this.primary = q.l1(0)
                this.secondary = q.x(null)
            }
        }
    }

    /**
     * Kind 28 deserializes annotations. module resolves classes and builtins, and notFoundClasses
     * is passed along when the annotation class is looked up.
     */
    constructor(module: fa.x, notFoundClasses: v3.g_2) {
        this.kind = 28
        this.primary = module
        this.secondary = notFoundClasses
    }

    /**
     * Kind 14 starts with primary null, so toString prints "[ ] null" until primary is set.
     */
    constructor(secondary: i0.d_2) {
        this.kind = 14
        this.secondary = secondary
    }

    /**
     * Kind 1 helps an EditText. secondary wraps the same EditText and is what setEnabled and
     * onCreateInputConnection reach through.
     */
    constructor(editText: EditText) {
        this.kind = 1
        this.primary = editText
        this.secondary = p8.g_2(editText)
    }

    /**
     * Kind 16 is a two-level bitmap cache. The size-bounded k4.d_2 receives this holder, and
     * entries too large for it go to the a1.k in primary (see c).
     */
    constructor(maxSize: Int, weakCache: a1.k) {
        this.kind = 16
        this.primary = weakCache
        this.secondary = k4.d_2(maxSize, this)
    }

    /**
     * Kind 24 wraps another driver. n opens connections through primary, then applies
     * configuration to each one before returning it.
     */
    constructor(configuration: dd.q_2, actual: c3.b_2) {
        this.kind = 24
        this.secondary = configuration
        this.primary = actual
    }

    /**
     * primary is assigned first, so the bc.w_2 callback that captures this holder already finds
     * the states map when ub.l_2 builds secondary.
     */
    constructor(states: Map<*, *>) {
        this.kind = 21
        this.primary = states
        this.secondary = ub.l_2("Java nullability annotation states").c(bc.w_2(this, 14))
    }

    /**
     * Kind 4 searches children. findViewInRange reuses this a1_2 as a scratch object, and its flag
     * field starts at 0.
     */
    constructor(callback: b1_2) {
        this.kind = 4
        this.primary = callback
        val boundFlags = a1_2()
        boundFlags.a = 0
        this.secondary = boundFlags
    }

    constructor(primary: lc.h_2, secondary: lc.b_2) {
        this.kind = 29
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Kind 12 is a cursor over the entries of source. secondary is the current entry (left null
     * when there are none), and primary is the iterator positioned after it; writeUntil advances
     * both.
     */
    constructor(source: fb.j_2) {
        this.kind = 12
        val iterator = source.w.a.entrySet().iterator()
        this.primary = iterator
        if (iterator.hasNext()) {
            this.secondary = iterator.next()
        }
    }

    /**
     * Two constructors are equal if wb.g_2.b or the axioms accept them, or if the map sends either
     * one to the other. Example: with map {T -> U}, A(T, U) is true through substituted1 even when
     * the axioms reject the pair, and A(U, T) is true through substituted2.
     */
    override fun A(c1: yb.f_2, c2: yb.f_2): Boolean {
        require(c1 is vb.m0_2)
        require(c2 is vb.m0_2)
        if (!wb.g_2.b(c1, c2)) {
            val substitutionMap = this.primary as Map<Any?, Any?>?
            if (!(this.secondary as wb.c_2).a(c1, c2)) {
                if (substitutionMap != null) {
                    val substituted1 = substitutionMap[c1] as vb.m0_2?
                    val substituted2 = substitutionMap[c2] as vb.m0_2?
                    if (substituted1 != null && substituted1 == c2 || substituted2 != null && substituted2 == c1) {
                        return true
                    }
                }
                return false
            }
        }
        return true
    }

    /**
     * Returns the upper bound when the type is flexible. Otherwise the type must have a simple
     * form, and !! throws NullPointerException if wb.g_2.h returns null. G mirrors this with the
     * lower bound.
     */
    override fun A0(type: yb.c_2): vb.b0 {
        val flexible = wb.g_2.g(type)
        if (flexible != null) {
            val upper = wb.g_2.Y(flexible)
            if (upper != null) {
                return upper
            }
        }
        return wb.g_2.h(type)!!
    }

    /**
     * Reads the list stored under protocol extension l, treating a missing extension as empty.
     * Each entry is deserialized through the kind-28 holder, keeping proto order. V, s, P, l and z
     * follow the same pattern with other extensions.
     */
    override fun B(proto: za.u0_2, nameResolver: bb.f_2): ArrayList<ga.d_2> {
        val annotations = proto.i((this.primary as qb.a_2).l) as List<za.f_2>? ?: emptyList()
        val result = ArrayList<ga.d_2>(annotations.size)
        for (annotation in annotations) {
            result.add((this.secondary as DispatchHolder).deserializeAnnotation(annotation, nameResolver))
        }
        return result
    }

    override fun B0(constructor: yb.f_2): Boolean {
        return wb.g_2.E(constructor)
    }

    override fun C(argument: vb.q0_2): Boolean {
        return wb.g_2.K(argument)
    }

    override fun C0(container: r2.a0_2, proto: za.f0_2): List<ga.d_2> {
        val annotations: List<za.f_2> = emptyList()
        val result = ArrayList<ga.d_2>(annotations.size)
        for (annotation in annotations) {
            result.add((this.secondary as DispatchHolder).deserializeAnnotation(annotation, container.b as bb.f_2))
        }
        return result
    }

    override fun D(type: vb.m_2): vb.b0 {
        return wb.g_2.Q(type)
    }

    override fun D0(constructor: yb.f_2): Int {
        return wb.g_2.R(constructor)
    }

    override fun E(type: yb.d_2) {
        wb.g_2.L(type)
    }

    /**
     * Appends "name=value" to the kind-8 list, with the builder presized to the exact length.
     * Example: addField(3, "x") adds "x=3"; a null value gives "x=null", because Kotlin's toString
     * on null returns "null".
     */
    fun addField(o1: Any?, s3: String) {
        val length = s3.length
        val valueText = o1.toString()
        val sb = StringBuilder(length + 1 + valueText.length)
        sb.append(s3)
        sb.append("=")
        sb.append(valueText)
        val tag = sb.toString()
        val list: ArrayList<String> = primary as ArrayList<String>
        list.add(tag)
    }

    override fun F() = (this.primary as n7.g_2).F().f(z7.k.a, o3.i_2(this))

    /**
     * Refills the existing position array with -1, keeping its capacity. If ensureSize never ran,
     * primary is null and only secondary is cleared.
     */
    fun clear() {
        val positions = this.primary as IntArray?
        positions?.fill(-1)
        this.secondary = null
    }

    override fun G(type: yb.c_2): vb.b0 {
        val flexible = wb.g_2.g(type)
        if (flexible != null) {
            val lower = wb.g_2.N(flexible)
            if (lower != null) {
                return lower
            }
        }
        return wb.g_2.h(type)!!
    }

    /**
     * Resolves the annotation class from its id, then maps argument names to constants. Arguments
     * are kept only when the proto has some, the class is not flagged by xb.i_2.f and it passes
     * hb.e_2.n. Otherwise the annotation has an empty argument map.
     */
    fun deserializeAnnotation(proto: za.f_2, nameResolver: bb.f_2): ga.d_2 {
        val annotationClass = fa.v_2.f(this.primary as fa.x, l7.f_2.H(nameResolver, proto.y), this.secondary as v3.g_2)
        var arguments: Map<eb.f_2, jb.g_2> = emptyMap()
        if (proto.z.size != 0 && !xb.i_2.f(annotationClass) && hb.e_2.n(annotationClass, 5)) {
            // singleOrNull gives null for zero or several constructors, and the annotation then
            // keeps no arguments.
            val constructor = annotationClass.q().singleOrNull() as ia.k?
            if (constructor != null) {
                val parameterByName = (constructor as ia.w_2).B().associateBy { (it as ia.o_2).name }
                val resolved = ArrayList<Pair<eb.f_2, jb.g_2>>()
                for (argument in proto.z as List<za.d_2>) {
                    val parameter = parameterByName[l7.f_2.K(nameResolver, argument.y)] as ia.t0?
                    if (parameter != null) {
                        val name = l7.f_2.K(nameResolver, argument.y)
                        val type = (parameter as ia.u0_2).type
                        val value = argument.z
                        val constant = resolveValue(type, value, nameResolver)
                        val checked: jb.g_2 = if (doesValueConformToExpectedType(constant, type, value)) {
                            constant
                        } else {
                            // A mismatched value becomes an error constant that names both types,
                            // so one bad argument does not drop the whole annotation.
                            jb.j_2("Unexpected argument value: actual type " + value.y + " != expected type " + type)
                        }
                        resolved.add(name to checked)
                    }
                }
                // If a name appears twice, toMap keeps the later value.
                arguments = resolved.toMap()
            }
        }
        return ga.d_2(annotationClass.h(), arguments, fa.l0_2.r)
    }

    override fun H(argument: vb.q0_2): Int {
        return wb.g_2.t(argument)
    }

    /**
     * Three paths, chosen by the switch-table result. Case 10 requires a class descriptor that
     * passes ca.i_2.b with ca.n_2.P. Case 13 checks array elements one by one against the element
     * type taken from module builtins. Every other case compares the constant's type in module
     * with expectedType.
     */
    fun doesValueConformToExpectedType(result: jb.g_2, expectedType: vb.x, value: za.c_2): Boolean {
        val module = this.primary as fa.x
        val valueType = value.y
        // Maps the value's type through the compiled enum switch table.
        val typeCase = if (valueType == null) -1 else rb.b_2.`$SwitchMap$za$b_2`[valueType.ordinal]
        if (typeCase != 10) {
            if (typeCase != 13) {
                return result.a(module) == expectedType
            }
            if (result is jb.b_2) {
                val elements = result.a as List<*>
                // A result that is not jb.b_2, or a size mismatch, falls through to the throw
                // below.
                if (elements.size == value.G.size) {
                    val elementType = module.d().f(expectedType)
                    for (index in elements.indices) {
                        val element = elements[index] as jb.g_2
                        val elementValue = value.G.get(index) as za.c_2
                        if (!doesValueConformToExpectedType(element, elementType, elementValue)) {
                            return false
                        }
                    }
                    return true
                }
            }
            throw IllegalStateException(
                "Deserialized ArrayValue should have the same number of elements as the original array value: $result"
            )
        }
        val descriptor = expectedType.N().b()
        // A descriptor that is not a class descriptor is accepted without further checks.
        val classDescriptor = descriptor as? fa.e_2 ?: return true
        if (ca.i_2.b(classDescriptor, ca.n_2.P)) {
            return true
        }
        return false
    }

    override fun I(type: yb.d_2): vb.m0_2 {
        return wb.g_2.W(type)
    }

    /**
     * Makes index c valid and fills new slots with -1. The first call allocates max(c, 10) + 1
     * slots, so c=3 gives 11 and c=25 gives 26.
     */
    fun ensureSize(c: Int) {
        val oldPositions: IntArray? = this.primary as IntArray?
        if (oldPositions == null) {
            val positions = IntArray(Math.max(c, 10) + 1)
            this.primary = positions
            positions.fill(-1)
            return
        }
        // Growth doubles until the size exceeds c. Example: size 11 with c=30 goes to 22, then 44.
        // Old entries are copied and only the new tail is set to -1.
        if (c >= oldPositions.size) {
            var newSize: Int = oldPositions.size
            while (newSize <= c) {
                newSize *= 2
            }
            val newPositions = IntArray(newSize)
            this.primary = newPositions
            System.arraycopy(oldPositions, 0, newPositions, 0, oldPositions.size)
            newPositions.fill(-1, oldPositions.size, newPositions.size)
        }
    }

    override fun J(type: yb.b_2): Boolean {
        return type is ib.a_2
    }

    override fun K(type: yb.d_2, constructor: yb.f_2) {}

    /**
     * Walks indices from fromIndex toward toIndex, excluding toIndex, in either direction. A child
     * matching the preferred flags is returned at once. Otherwise the last child matching the
     * acceptable flags is returned, or null. A flag value of 0 skips that test. Example: from 0 to
     * 3, with children 0 and 2 acceptable and none preferred, child 2 is returned.
     */
    fun findViewInRange(fromIndex: Int, toIndex: Int, preferredBoundFlags: Int, acceptableBoundFlags: Int): View? {
        val approach = this.secondary as a1_2
        val c: b1_2 = this.primary as b1_2
        val h = c.h()
        val v = c.t()
        val iNext = if (toIndex > fromIndex) 1 else -1
        var found: View? = null
        var index = fromIndex
        // If fromIndex equals toIndex the loop never runs and the result is null.
        while (index != toIndex) {
            val iU = c.u(index)
            val cD = c.d(iU)
            val cP = c.D(iU)
            // h and t are read once before the loop. Each child's d and D are loaded into the
            // scratch object before a() evaluates its flag field against them.
            approach.b = h
            approach.c = v
            approach.d = cD
            approach.e = cP
            if (preferredBoundFlags != 0) {
                approach.a = preferredBoundFlags
                if (approach.a()) {
                    return iU
                }
            }
            if (acceptableBoundFlags != 0) {
                approach.a = acceptableBoundFlags
                if (approach.a()) {
                    found = iU
                }
            }
            index += iNext
        }
        return found
    }

    override fun L(type: yb.d_2): vb.m_2? {
        return wb.g_2.f(type)
    }

    /**
     * Looks up a backend factory by name and instantiates it through its no-arg constructor. Any
     * lookup or reflection failure is logged and returns null.
     */
    fun getBackendFactory(name: String): CctBackendFactory? {
        // The name-to-class map is built only once. The empty map stored after a failure also
        // counts as built, so the metadata is never read again.
        if (this.secondary as Map<*, *>? == null) {
            val context: Context = this.primary as Context
            var value: BaseBundle? = null
            try {
                val packageManager: PackageManager? = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                } else {
                    val serviceInfo = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java),
                        PackageManager.GET_META_DATA
                    )
                    if (serviceInfo != null) {
                        value = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
            }
            if (value == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                this.secondary = Collections.emptyMap<String, String>()
            } else {
                val hashMap = HashMap<String, String>()
                for (key in value.keySet()) {
                    val obj = value.get(key)
                    // Only String values under keys starting with "backend:" count. Each
                    // comma-separated name maps to the key without that 8-character prefix.
                    // Example: key "backend:p.F" with value "a, b" maps both a and b to p.F.
                    if (obj is String && key.startsWith("backend:")) {
                        val split = obj.split(",")
                        for (part in split) {
                            // The trim drops spaces and control characters, and the empty parts
                            // left by ",," or a trailing comma are skipped.
                            val trimmed = part.trim { it <= ' ' }
                            if (trimmed.isNotEmpty()) {
                                hashMap[trimmed] = key.substring(8)
                            }
                        }
                    }
                }
                this.secondary = hashMap
            }
        }
        // A name with no entry returns null without any reflection.
        val className = (this.secondary as Map<Any?, Any?>)[name] as String? ?: return null
        try {
            return Class.forName(className)
                .asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor()
                .newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        return null
    }

    override fun M(type: yb.c_2): vb.a1_2 {
        return wb.g_2.P(type)
    }

    /**
     * Number key listeners, existing v1.e_2 wrappers and null pass through unchanged. Any other
     * listener is wrapped, so calling this again on the result does not wrap it twice.
     */
    fun getKeyListener(listener: KeyListener?): KeyListener? {
        if (listener !is NumberKeyListener) {
            if (listener is v1.e_2) {
                return listener
            }
            if (listener == null) {
                return null
            }
            if (listener is NumberKeyListener) {
                return listener
            }
            return v1.e_2(listener)
        }
        return listener
    }

    override fun N(container: r2.a0_2, proto: za.f0_2): List<ga.d_2> {
        val annotations: List<za.f_2> = emptyList()
        val result = ArrayList<ga.d_2>(annotations.size)
        for (annotation in annotations) {
            result.add((this.secondary as DispatchHolder).deserializeAnnotation(annotation, container.b as bb.f_2))
        }
        return result
    }

    /**
     * Looks the name up as a string resource in the package captured by the Context constructor.
     */
    fun getResourceString(name: String): String? {
        val packageName = this.secondary as String
        val resources = this.primary as android.content.res.Resources
        val identifier: Int = resources.getIdentifier(name, "string", packageName)
        // getIdentifier returns 0 for an unknown name, and that becomes null instead of a
        // Resources.NotFoundException from getString.
        if (identifier == 0) {
            return null
        }
        return resources.getString(identifier)
    }

    override fun O(type: yb.d_2, nullable: Boolean): vb.b0 {
        return wb.g_2.Z(type, nullable)
    }

    /**
     * Reads index 14 of the j.a_2.g styleable and defaults to enabled when it is absent. The typed
     * array is recycled in finally, even if reading throws, before setEnabled runs.
     */
    fun loadFromAttributes(set: AttributeSet?, i: Int) {
        val editText = this.primary as EditText
        val obtainStyledAttributes = editText.context.obtainStyledAttributes(set, j.a_2.g, i, 0)
        val enabled = try {
            if (obtainStyledAttributes.hasValue(14)) obtainStyledAttributes.getBoolean(14, true) else true
        } finally {
            obtainStyledAttributes.recycle()
        }
        setEnabled(enabled)
    }

    override fun P(
        container: r2.a0_2,
        callableProto: fb.a_2,
        kind: Int,
        parameterIndex: Int,
        proto: za.x0
    ): List<ga.d_2> {
        val annotations = proto.i((this.primary as qb.a_2).j) as List<za.f_2>? ?: emptyList()
        val result = ArrayList<ga.d_2>(annotations.size)
        for (annotation in annotations) {
            result.add((this.secondary as DispatchHolder).deserializeAnnotation(annotation, container.b as bb.f_2))
        }
        return result
    }

    /**
     * A null connection gives null, and a connection that is already a v1.b_2 is returned as is.
     * Any other connection is wrapped together with the EditText held by the helper.
     */
    fun onCreateInputConnection(connection: InputConnection?, info: EditorInfo?): v1.b_2? {
        val c: p8.g_2 = this.secondary as p8.g_2
        if (connection == null) {
            return null
        }
        val helper = c.x as s1.c_2
        if (connection is v1.b_2) {
            return connection
        }
        return v1.b_2(helper.w as EditText, connection, info)
    }

    /**
     * An argument list is either a type, read by index through wb.g_2.p, or a yb.a_2 list. m0
     * counts the same two forms, and any other implementation throws.
     */
    override fun Q(arguments: yb.e_2, index: Int): vb.q0_2 {
        if (arguments is yb.d_2) {
            return wb.g_2.p(arguments as yb.c_2, index)
        }
        if (arguments !is yb.a_2) {
            throw IllegalStateException("unknown type argument list type: $arguments, ${arguments::class}")
        }
        return arguments.get(index) as vb.q0_2
    }

    /**
     * A result code of 0 posts w8.a_2 with the payload c.a to the executor. Any other code posts
     * a1.a_2 with that code instead.
     */
    fun deliverResult(c: a1.i_2) {
        val executor = this.secondary as a1.o_2
        val callback = this.primary as androidx.appcompat.widget.p_2
        val result = c.b
        if (result == 0) {
            executor.execute(w8.a_2(1, callback, c.a))
            return
        }
        executor.execute(a1.a_2(callback, result, 0))
    }

    /**
     * Bounds-checked form of z0: a negative index or one at or past the count gives null.
     */
    override fun R(type: yb.d_2, index: Int): vb.q0_2? {
        if (index >= 0 && index < wb.g_2.c(type)) {
            return wb.g_2.p(type, index)
        }
        return null
    }

    /**
     * Chooses the bitmap config and precision for a new m4.m_2.
     */
    fun createOptions(source: m4.i_2, option: n4.g_2): m4.m_2 {
        var bitmapConfig = source.d
        if (source.f.isEmpty() || bitmapConfig in q4.e_2.a) {
            val hardware = Bitmap.Config.HARDWARE
            // This reduces to HARDWARE && (!source.k || !secondary.a(option)). Example: HARDWARE
            // with source.k false becomes ARGB_8888 whatever option is. Outside this branch, a
            // non-empty source.f whose config is not in q4.e_2.a also falls back to ARGB_8888.
            if (bitmapConfig == hardware &&
                (bitmapConfig == hardware && !source.k || !(this.secondary as q4.g_2).a(option))
            ) {
                bitmapConfig = Bitmap.Config.ARGB_8888
            }
        } else {
            bitmapConfig = Bitmap.Config.ARGB_8888
        }
        val undefined = n4.b_2.e
        // The request's own precision is kept only when both option.a and option.b differ from the
        // undefined value; otherwise FIT is used.
        val precision = if (!option.a.equals(undefined) && !option.b.equals(undefined)) source.w else n4.f_2.FIT
        // True only when source.l is set, source.f is empty and the chosen config is not ALPHA_8.
        val memorylazy = source.l && source.f.isEmpty() && bitmapConfig != Bitmap.Config.ALPHA_8
        return m4.m_2(
            source.a,
            bitmapConfig,
            null,
            option,
            precision,
            q4.d_2.a(source),
            memorylazy,
            source.m,
            null,
            source.h,
            source.i,
            source.x,
            source.n,
            source.o,
            source.p
        )
    }

    override fun S(type: yb.d_2): Boolean {
        return wb.g_2.B(type)
    }

    /**
     * Uses the first id attribute of the current tag. Child tags are then read up to the
     * constraintset end tag, building one set that is stored in the SparseArray in secondary under
     * that id. A tag without an id stores nothing.
     */
    fun loadConstraintSet(context: Context, data: XmlResourceParser) {
        val constraintSet = n0.n_2()
        val count = data.attributeCount
        for (i in 0 until count) {
            val attr = data.getAttributeName(i)
            val `val` = data.getAttributeValue(i)
            if (attr != null && `val` != null && "id" == attr) {
                var id = -1
                // A value containing "/" is resolved by the part after the slash. getIdentifier
                // returns 0 for an unknown name, which is not -1, so the numeric branch below runs
                // only for values without a slash.
                if (`val`.contains("/")) {
                    id = context.resources.getIdentifier(
                        `val`.substring(`val`.indexOf('/') + 1),
                        "id",
                        context.packageName
                    )
                }
                // Example: "@12" has no slash, so the text after the first character gives 12.
                if (id == -1) {
                    if (`val`.length > 1) {
                        id = `val`.substring(1).toInt()
                    } else {
                        Log.e("ConstraintLayoutStates", "error in parsing id")
                    }
                }
                try {
                    var eventType = data.eventType
                    var layout: n0.i_2? = null
                    // Event type 1 is XmlPullParser.END_DOCUMENT, so the loop also stops if the
                    // document ends before the constraintset end tag.
                    ourLoop@ while (eventType != 1) {
                        when (eventType) {
                            XmlPullParser.START_DOCUMENT -> data.name
                            // Guideline, Barrier, Constraint and ConstraintOverride open a new
                            // entry, and only ConstraintOverride passes true to n0.n_2.d. The
                            // detail tags fill one part of the open entry and throw when no entry
                            // is open.
                            XmlPullParser.START_TAG -> when (data.name) {
                                "Layout" -> {
                                    if (layout == null) {
                                        throw RuntimeException("XML parser error must be within a Constraint " + data.lineNumber)
                                    }
                                    layout.d.a(context, Xml.asAttributeSet(data))
                                }
                                "Motion" -> {
                                    if (layout == null) {
                                        throw RuntimeException("XML parser error must be within a Constraint " + data.lineNumber)
                                    }
                                    layout.c.a(context, Xml.asAttributeSet(data))
                                }
                                "ConstraintOverride" -> {
                                    layout = n0.n_2.d(context, Xml.asAttributeSet(data), true)
                                }
                                "PropertySet" -> {
                                    if (layout == null) {
                                        throw RuntimeException("XML parser error must be within a Constraint " + data.lineNumber)
                                    }
                                    layout.b.a(context, Xml.asAttributeSet(data))
                                }
                                "Transform" -> {
                                    if (layout == null) {
                                        throw RuntimeException("XML parser error must be within a Constraint " + data.lineNumber)
                                    }
                                    layout.e.a(context, Xml.asAttributeSet(data))
                                }
                                "Guideline" -> {
                                    val guideline = n0.n_2.d(context, Xml.asAttributeSet(data), false)
                                    guideline.d.a = true
                                    layout = guideline
                                }
                                "Barrier" -> {
                                    val barrier = n0.n_2.d(context, Xml.asAttributeSet(data), false)
                                    barrier.d.g0 = 1
                                    layout = barrier
                                }
                                "Constraint" -> {
                                    layout = n0.n_2.d(context, Xml.asAttributeSet(data), false)
                                }
                                "CustomAttribute", "CustomMethod" -> {
                                    if (layout == null) {
                                        throw RuntimeException("XML parser error must be within a Constraint " + data.lineNumber)
                                    }
                                    n0.b_2.a(context, data, layout.f)
                                }
                            }
                            XmlPullParser.END_TAG -> {
                                val tagName = data.name
                                // Locale.ROOT keeps the match independent of the device locale. A
                                // locale such as Turkish would otherwise lowercase "I"
                                // differently.
                                when (tagName.lowercase(Locale.ROOT)) {
                                    "guideline",
                                    "constraint",
                                    "constraintoverride" -> {
                                        // Commits the open entry under its own a key and clears
                                        // it, so the next detail tag needs a new entry first.
                                        constraintSet.c.put(layout!!.a, layout)
                                        layout = null
                                    }
                                    "constraintset" -> break@ourLoop
                                }
                            }
                        }
                        eventType = data.next()
                    }
                } catch (e: XmlPullParserException) {
                    // Parser errors are printed and the loop stops, but the partly filled set is
                    // still stored below.
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                (this.secondary as SparseArray<n0.n_2>).put(id, constraintSet)
                return
            }
        }
    }

    override fun T(type: yb.d_2): vb.b0 {
        return wb.g_2.j(type)
    }

    /**
     * Clears only bit 0 of the tracked record's flags and leaves the other bits; for example 0b101
     * becomes 0b100. Does nothing when b has no record.
     */
    fun clearDisappearedFlag(b: androidx.recyclerview.widget.t0) {
        val view = (this.primary as q.l1).get(b) as c1_2? ?: return
        view.a = view.a and 1.inv()
    }

    override fun U(type: yb.b_2): Int {
        return wb.g_2.k(type)
    }

    /**
     * Turns a serialized value into a constant according to its switch-table case, and the
     * unsigned flag in value.I picks jb.y over the signed constant. An unmapped or null type
     * throws.
     */
    fun resolveValue(expectedType: vb.x, value: za.c_2, nameResolver: bb.f_2): jb.g_2 {
        val isUnsigned = bb.e_2.M.c(value.I)
        val valueType = value.y
        when (if (valueType == null) -1 else rb.b_2.`$SwitchMap$za$b_2`[valueType.ordinal]) {
            1 -> {
                // Integral cases narrow the stored long. Example: z=300 in case 1 gives byte 44,
                // because 300 - 256 = 44; case 2 ignores the unsigned flag.
                val byteValue = value.z.toInt().toByte()
                if (isUnsigned) {
                    return jb.y(byteValue)
                }
                return jb.d_2(byteValue)
            }
            2 -> {
                val charValue = value.z.toInt().toChar()
                return jb.e_2(charValue)
            }
            3 -> {
                val shortValue = value.z.toInt().toShort()
                if (isUnsigned) {
                    return jb.y(shortValue)
                }
                return jb.v_2(shortValue)
            }
            4 -> {
                val intValue = value.z.toInt()
                if (isUnsigned) {
                    return jb.y(intValue)
                }
                return jb.k(intValue)
            }
            5 -> {
                val longValue = value.z
                if (isUnsigned) {
                    return jb.y(longValue)
                }
                return jb.t_2(longValue)
            }
            6 -> return jb.c_2(value.A)
            7 -> return jb.c_2(value.B)
            // Any non-zero z counts as true.
            8 -> return jb.c_2(value.z != 0L)
            9 -> return jb.w_2(nameResolver.getString(value.C))
            10 -> return jb.s(l7.f_2.H(nameResolver, value.D), value.H)
            11 -> return jb.i_2(l7.f_2.H(nameResolver, value.D), l7.f_2.K(nameResolver, value.E))
            12 -> {
                val annotation = deserializeAnnotation(value.F, nameResolver)
                return jb.a_2(annotation as Any)
            }
            // Each element is resolved against module.d().e(), not against expectedType. The
            // resolved list is then wrapped together with expectedType.
            13 -> {
                val elements = value.G as List<za.c_2>
                val resolved = elements.map {
                    resolveValue((this.primary as fa.x).d().e(), it, nameResolver)
                }
                return jb.x(resolved, expectedType)
            }
            else -> throw IllegalStateException(
                "Unsupported annotation argument type: " + value.y + " (expected " + expectedType + ")"
            )
        }
    }

    override fun V(proto: za.p0_2, nameResolver: bb.f_2): ArrayList<ga.d_2> {
        val annotations = proto.i((this.primary as qb.a_2).k) as List<za.f_2>? ?: emptyList()
        val result = ArrayList<ga.d_2>(annotations.size)
        for (annotation in annotations) {
            result.add((this.secondary as DispatchHolder).deserializeAnnotation(annotation, nameResolver))
        }
        return result
    }

    /**
     * Acts only when the flag actually changes. On either change, a pending initCallback is first
     * removed from the registry under its write lock, which finally releases.
     */
    fun setEnabled(z: Boolean) {
        val supportBackgroundIcon = ((this.secondary as p8.g_2).x as s1.c_2).x as v1.j_2
        // Enabling also calls v1.j_2.a with the view and the registry's current c() value.
        if (supportBackgroundIcon.y != z) {
            if (supportBackgroundIcon.x != null) {
                val registry = t1.j_2.a()
                val initCallback = supportBackgroundIcon.x
                w9.j0_2.k(initCallback, "initCallback cannot be null")
                val lock = registry.a
                lock.writeLock().lock()
                try {
                    registry.b.remove(initCallback)
                } finally {
                    lock.writeLock().unlock()
                }
            }
            supportBackgroundIcon.y = z
            if (z) {
                v1.j_2.a(supportBackgroundIcon.w, t1.j_2.a().c())
            }
        }
    }

    override fun W(constructor: yb.f_2): Boolean {
        return wb.g_2.y(constructor)
    }

    /**
     * Stores the new state in primary under its lock. Only a set that finds the sentinel c0.i in d
     * schedules c0.h on the main looper. Later sets before that post runs just replace d, so one
     * post covers them.
     */
    fun setState(drawable: r4.a_2) {
        val liveData = this.primary as androidx.lifecycle.c0
        // The swap and the check for a pending post happen in one locked step, so two concurrent
        // sets cannot both post.
        val f = synchronized(liveData.a) {
            val pending = liveData.d === androidx.lifecycle.c0.i
            liveData.d = drawable
            pending
        }
        if (f) {
            val second = n.b_2.U()
            val third = liveData.h
            val context = second.b
            // The main-looper handler is created on first use, with double-checked locking on
            // context.b.
            if (context.d == null) {
                synchronized(context.b) {
                    if (context.d == null) {
                        context.d = n.d_2.U(Looper.getMainLooper())
                    }
                }
            }
            context.d.post(third)
        }
        // r_2 and p_2 states are also forwarded to the z3.j_2 in secondary; other states are only
        // stored.
        if (drawable is androidx.work.r_2) {
            (this.secondary as z3.j_2).i(drawable)
            return
        }
        if (drawable is androidx.work.p_2) {
            (this.secondary as z3.j_2).j(drawable.d)
        }
    }

    override fun X(type: yb.c_2): vb.q_2? {
        return wb.g_2.g(type)
    }

    /**
     * Follows parent links from index until it reaches -1, prepending each short name so that
     * segments come out outermost first. Ordinal 0 adds a class segment, 1 a package segment, and
     * 2 a class segment that also marks the result local.
     */
    fun traverseIds(index: Int): Triple<LinkedList<String>, LinkedList<String>, Boolean> {
        val packageSegments = LinkedList<String>()
        val classSegments = LinkedList<String>()
        var local = false
        var current = index
        while (current != -1) {
            val qualifiedName = (this.secondary as za.j0_2).x.get(current) as za.i0_2
            val strings = this.primary as za.k0_2
            val shortName = strings.x.get(qualifiedName.z) as String
            val nameKind = qualifiedName.A!!
            when (nameKind.ordinal) {
                0 -> classSegments.addFirst(shortName)
                1 -> packageSegments.addFirst(shortName)
                2 -> {
                    classSegments.addFirst(shortName)
                    local = true
                }
            }
            current = qualifiedName.y
        }
        return Triple(packageSegments, classSegments, local)
    }

    override fun Y(type: yb.c_2): Boolean {
        return type is wa.g_2
    }

    /**
     * Returns the same request unless something changed. HARDWARE becomes ARGB_8888 when
     * secondary.b() is false, and when request.o.w is set and the observer's A is false, option
     * becomes DISABLED.
     */
    fun adjustOptions(request: m4.m_2): m4.m_2 {
        var bitmapConfig = request.b
        var option = request.o
        var z = false
        if (bitmapConfig == Bitmap.Config.HARDWARE && !(this.secondary as q4.g_2).b()) {
            bitmapConfig = Bitmap.Config.ARGB_8888
            z = true
        }
        if (request.o.w) {
            val networkObserver = this.primary as q4.j_2
            // a() runs under the same lock just before A is read, so the value read includes what
            // a() updated.
            val online = synchronized(networkObserver) {
                networkObserver.a()
                networkObserver.A
            }
            if (!online) {
                option = m4.b_2.DISABLED
                z = true
            }
        }
        if (z) {
            return m4.m_2(
                request.a,
                bitmapConfig,
                request.c,
                request.d,
                request.e,
                request.f,
                request.g,
                request.h,
                request.i,
                request.j,
                request.k,
                request.l,
                request.m,
                request.n,
                option
            )
        }
        return request
    }

    /**
     * Packages are joined with "/" and class segments with ".". Example: [kotlin, collections]
     * with [Map, Entry] gives kotlin/collections/Map.Entry. With no package segments, only the
     * class part is returned.
     */
    override fun Z(index: Int): String {
        val components = traverseIds(index)
        val packageSegments = components.first
        val className = components.second.joinToString(".")
        if (packageSegments.isEmpty()) {
            return className
        }
        return packageSegments.joinToString("/") + "/" + className
    }

    /**
     * Writes entries in order while the current entry's number is below upTo. It stops leaving
     * that entry current, so a later call with a higher bound continues from it. Example: entries
     * 5, 9 and 20 with upTo 10 write 5 and 9 and leave 20 pending.
     */
    fun writeUntil(upTo: Int, output: com.google.android.gms.internal.ads.j4_2) {
        val fields: Iterator<*> = this.primary as Iterator<*>
        while (true) {
            val entry = this.secondary as Map.Entry<*, *>?
            if (entry == null || (entry.key as fb.k).w >= upTo) {
                return
            }
            val key = (this.secondary as Map.Entry<*, *>).key as fb.k
            val value = (this.secondary as Map.Entry<*, *>).value
            val kType = key.x
            val num = key.w
            // Repeated fields write each element with its own tag; they are not written as one
            // packed block.
            if (key.y) {
                for (element in value as List<*>) {
                    // Groups are framed by start-group (3) and end-group (4) tags around the
                    // message body, not by a length prefix.
                    if (kType === fb.k0_2.GROUP) {
                        val message = element as fb.a_2
                        output.x(num, 3)
                        message.d(output)
                        output.x(num, 4)
                        continue
                    }
                    output.x(num, kType.x)
                    fb.g_2.k(output, kType, element)
                }
            } else if (kType === fb.k0_2.GROUP) {
                val message = value as fb.a_2
                output.x(num, 3)
                message.d(output)
                output.x(num, 4)
            } else {
                output.x(num, kType.x)
                fb.g_2.k(output, kType, value)
            }
            // The cursor moves only after the current entry has been written, so an exception
            // while writing leaves that entry current.
            if (fields.hasNext()) {
                this.secondary = fields.next() as Map.Entry<*, *>
                continue
            }
            // Null marks the end, and any later call returns at once.
            this.secondary = null
        }
    }

    override fun a(argument: vb.q0_2): vb.a1_2 {
        return wb.g_2.r(argument)
    }

    override fun a0(type: yb.d_2): Boolean {
        return wb.g_2.F(type)
    }

    override fun b(type: yb.b_2): Boolean {
        return wb.g_2.J(type)
    }

    override fun b0(type: yb.d_2): Boolean {
        return wb.g_2.y(wb.g_2.W(type))
    }

    /**
     * checkBuilderRequirement throws if savedStateHandleHolder was not called first.
     */
    fun buildActivityRetainedComponent(): ActivityRetainedComponent {
        Preconditions.checkBuilderRequirement(this.secondary as SavedStateHandleHolder?, SavedStateHandleHolder::class.java)
        return r4.d_2(this.primary as r4.h_2)
    }

    /**
     * Stores a bitmap by its computed byte size. One that fits the max size goes into the k4.d_2;
     * a larger one is removed from it and handed to the a1.k in primary. Example: with a max of
     * 1000 bytes, a 4000-byte bitmap goes to primary and any older entry under that key is
     * evicted.
     */
    override fun c(c1: MemoryCache.Key, bitmap: Bitmap, map: Map<String, Any>) {
        val sizeInBytes = com.google.android.gms.internal.measurement.r4_2.B(bitmap)
        val weakMemoryCache = this.secondary as k4.d_2
        // The max size is read under the cache's own lock c.
        val maxSize = synchronized(weakMemoryCache.c) { weakMemoryCache.a }
        if (sizeInBytes <= maxSize) {
            (this.secondary as k4.d_2).d(c1, k4.c_2(bitmap, map, sizeInBytes))
            return
        }
        (this.secondary as k4.d_2).e(c1)
        (this.primary as a1.k).h(c1, bitmap, map, sizeInBytes)
    }

    override fun c0(type: yb.d_2): yb.d_2 {
        val definitelyNotNull = wb.g_2.f(type)
        if (definitelyNotNull != null) {
            val original = wb.g_2.Q(definitelyNotNull)
            if (original != null) {
                return original
            }
        }
        return type
    }

    override fun d(type: vb.q_2): vb.b0 {
        return wb.g_2.Y(type)
    }

    override fun d0(constructor: yb.f_2): Boolean {
        return wb.g_2.z(constructor)
    }

    override fun e(type: yb.d_2): wb.a_2 {
        return wb.g_2.U(this, type)
    }

    override fun e0(constructor: yb.f_2): Collection<*> {
        return wb.g_2.V(constructor)
    }

    override fun f(constructor: yb.f_2, index: Int): fa.o0_2 {
        return wb.g_2.q(constructor, index)
    }

    override fun f0(type: ib.b_2): vb.q0_2 {
        return wb.g_2.T(type)
    }

    override fun g(type: yb.b_2): wb.i_2 {
        return wb.g_2.X(type)
    }

    override fun g0(type: yb.d_2): yb.e_2 {
        return wb.g_2.d(type)
    }

    override fun getString(index: Int): String {
        return (this.primary as za.k0_2).x.get(index) as String
    }

    /**
     * True when the lower and upper bounds give different answers to wb.g_2.F.
     */
    override fun h(type: vb.a1_2): Boolean {
        return wb.g_2.F(G(type)) != wb.g_2.F(A0(type))
    }

    override fun h0(type: yb.b_2): vb.a1_2? {
        return wb.g_2.O(type)
    }

    /**
     * Uses the simple form when there is one, and otherwise the lower bound from G.
     */
    override fun i(type: yb.c_2): vb.m0_2 {
        val simple = wb.g_2.h(type)
        return wb.g_2.W(simple ?: G(type))
    }

    override fun i0(type: yb.c_2): Int {
        return wb.g_2.c(type)
    }

    override fun j(type: vb.q_2): vb.b0 {
        return wb.g_2.N(type)
    }

    override fun j0(type: yb.c_2): Boolean {
        val simple = wb.g_2.h(type)
        return (if (simple != null) wb.g_2.f(simple) else null) != null
    }

    override fun k(type: yb.c_2): vb.b0? {
        return wb.g_2.h(type)
    }

    /**
     * Accepts only za.x and za.f0_2 messages. For za.f0_2 the mapped callable kind must be 1, 2 or
     * 3, and otherwise the error names the raw kind.
     */
    override fun k0(container: r2.a0_2, proto: fb.a_2, kind: Int): List<ga.d_2> {
        if (proto !is za.x) {
            if (proto !is za.f0_2) {
                throw IllegalStateException("Unknown message: $proto")
            }
            // i0.e_2.c maps the raw kind argument first; the message below names the unmapped
            // kind.
            val callableKind = i0.e_2.c(kind)
            if (callableKind != 1 && callableKind != 2 && callableKind != 3) {
                val kindName = when (kind) {
                    1 -> "FUNCTION"
                    2 -> "PROPERTY"
                    3 -> "PROPERTY_GETTER"
                    4 -> "PROPERTY_SETTER"
                    else -> "null"
                }
                throw IllegalStateException(
                    "Unsupported callable kind with property proto for receiver annotations: $kindName"
                )
            }
        }
        val annotations: List<za.f_2> = emptyList()
        val result = ArrayList<ga.d_2>(annotations.size)
        for (annotation in annotations) {
            result.add((this.secondary as DispatchHolder).deserializeAnnotation(annotation, container.b as bb.f_2))
        }
        return result
    }

    /**
     * Class annotations are read from container.e under protocol extension c and deserialized with
     * the container's name resolver.
     */
    override fun l(container: rb.s): ArrayList<ga.d_2> {
        val annotations = container.e.i((this.primary as qb.a_2).c) as List<za.f_2>? ?: emptyList()
        val result = ArrayList<ga.d_2>(annotations.size)
        for (annotation in annotations) {
            result.add((this.secondary as DispatchHolder).deserializeAnnotation(annotation, container.b as bb.f_2))
        }
        return result
    }

    override fun l0(parameter: fa.o0_2, constructor: yb.f_2): Boolean {
        return wb.g_2.v(parameter, constructor)
    }

    override fun m(constructor: yb.f_2): Boolean {
        return wb.g_2.x(constructor)
    }

    /**
     * A type counts its own arguments through wb.g_2.c, and a yb.a_2 list reports its size.
     */
    override fun m0(arguments: yb.e_2): Int {
        if (arguments is yb.d_2) {
            return wb.g_2.c(arguments as yb.c_2)
        }
        if (arguments !is yb.a_2) {
            throw IllegalStateException("unknown type argument list type: $arguments, ${arguments::class}")
        }
        return arguments.size
    }

    /**
     * Opens a connection under two locks, an in-process lock and an optional file lock. A name
     * other than ":memory:" is first turned into an absolute database path.
     */
    override fun n(fileName: String): c3.a_2 {
        var path = fileName
        val configuration = this.secondary as dd.q_2
        if (path != ":memory:") {
            path = (configuration.d as r2.a_2).a.getDatabasePath(path).absolutePath!!
        }
        // A file lock is requested only for a file database when neither configuration.b nor
        // configuration.c is set.
        val exclusiveLock = s2.a_2(path, !configuration.b && !configuration.c && path != ":memory:")
        val threadLock = exclusiveLock.a
        threadLock.lock()
        try {
            val processLock = exclusiveLock.b
            try {
                processLock?.o()
            } catch (e: Throwable) {
                throw IllegalStateException(
                    "Unable to open database '" + path +
                        "'. Was a proper path / name used in Room's database builder?",
                    e
                )
            }
            val connection = try {
                // configuration.c is true only while dd.q_2.a runs below, so an open made from
                // inside that call fails here.
                if (configuration.c) {
                    throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
                }
                val opened = (this.primary as c3.b_2).n(path)
                if (!configuration.b) {
                    try {
                        configuration.c = true
                        dd.q_2.a(configuration, opened)
                    } finally {
                        configuration.c = false
                    }
                } else {
                    // Write-ahead logging gets synchronous NORMAL; every other journal mode gets
                    // FULL.
                    if ((configuration.d as r2.a_2).g == r2.s.WRITE_AHEAD_LOGGING) {
                        a.a_2.y(opened, "PRAGMA synchronous = NORMAL")
                    } else {
                        a.a_2.y(opened, "PRAGMA synchronous = FULL")
                    }
                    dd.q_2.f(opened)
                    (configuration.e as r2.x).d(opened)
                }
                opened
            } catch (e: Throwable) {
                // On failure the file-lock channel is closed and cleared before the exception is
                // rethrown.
                if (processLock != null) {
                    val channel = processLock.x as FileChannel?
                    if (channel != null) {
                        try {
                            channel.close()
                        } finally {
                            processLock.x = null
                        }
                    }
                }
                throw e
            }
            // On success the file lock is also released right after opening, so it covers only the
            // open and setup steps.
            if (processLock != null) {
                val channel = processLock.x as FileChannel?
                if (channel != null) {
                    try {
                        channel.close()
                    } finally {
                        processLock.x = null
                    }
                }
            }
            return connection
        } finally {
            // The in-process lock is released on every path, including the throws above.
            threadLock.unlock()
        }
    }

    /**
     * Returns null when the k4.d_2 has no entry for key, and otherwise a new k4.a_2 built from the
     * entry's a and b.
     */
    override fun n0(key: MemoryCache.Key): k4.a_2? {
        val value = (this.secondary as k4.d_2).c(key) as k4.c_2? ?: return null
        return k4.a_2(value.a, value.b)
    }

    override fun o(parameter: fa.o0_2): Int {
        return a.a_2.e(parameter.u())
    }

    override fun o0(constructor: yb.f_2): Boolean {
        return wb.g_2.A(constructor)
    }

    /**
     * Reads the insets from impl.g(519) and stores their top on behavior.w. Side padding is the
     * saved initial value plus the inset, when behavior.p or q allows it, and otherwise the
     * current padding. Margins follow flags s, t and u.
     */
    override fun onApplyWindowInsets(view: View, insets: androidx.core.view.c2_2): androidx.core.view.c2_2 {
        val callback = this.primary as ad.f_2
        val initialPadding = this.secondary as androidx.recyclerview.widget.n_2
        val start = initialPadding.a
        val end = initialPadding.b
        val bottom = initialPadding.c
        val impl = insets.a
        val systemBars = impl.g(519)
        val mandatoryGestures = impl.g(32)
        val behavior = callback.y as BottomSheetBehavior<*>
        val insetTop = systemBars.b
        val insetRight = systemBars.c
        val insetLeft = systemBars.a
        behavior.w = insetTop
        val isRtl = view.layoutDirection == 1
        val paddingBottom = view.paddingBottom
        val paddingLeft = view.paddingLeft
        val paddingRight = view.paddingRight
        val usesBottomInset = behavior.o
        // The bottom padding uses impl.l().d, not the g(519) value, and the same value is recorded
        // on behavior.v.
        val newBottom = if (usesBottomInset) {
            val systemWindowBottom = impl.l().d
            behavior.v = systemWindowBottom
            bottom + systemWindowBottom
        } else {
            paddingBottom
        }
        // Example: left-to-right, saved start 16 and left inset 24 give left padding 40. In
        // right-to-left the saved end value is used on that side instead.
        val newLeft = if (behavior.p) (if (isRtl) end else start) + insetLeft else paddingLeft
        val newRight = if (behavior.q) (if (!isRtl) end else start) + insetRight else paddingRight
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        var marginsChanged = false
        // Layout params are reassigned only when a margin actually changed, which avoids an extra
        // layout request.
        if (behavior.s && layoutParams.leftMargin != insetLeft) {
            layoutParams.leftMargin = insetLeft
            marginsChanged = true
        }
        if (behavior.t && layoutParams.rightMargin != insetRight) {
            layoutParams.rightMargin = insetRight
            marginsChanged = true
        }
        if (behavior.u) {
            val topInset = systemBars.b
            if (layoutParams.topMargin != topInset) {
                layoutParams.topMargin = topInset
                marginsChanged = true
            }
        }
        // Padding is set on every call, even when no margin changed.
        if (marginsChanged) {
            view.layoutParams = layoutParams
        }
        view.setPadding(newLeft, view.paddingTop, newRight, newBottom)
        val updatesGestureInset = callback.x
        if (updatesGestureInset) {
            behavior.m = mandatoryGestures.d
        }
        // behavior.I() runs only when the bottom inset or the gesture inset was applied.
        if (!usesBottomInset && !updatesGestureInset) {
            return insets
        }
        behavior.I()
        return insets
    }

    /**
     * Intersects the given types. No types throws, and a single type is returned as is.
     */
    override fun p(types: ArrayList<*>): vb.a1_2 {
        val size = types.size
        if (size == 0) {
            throw IllegalStateException("Expected some types")
        }
        if (size != 1) {
            val lowerBounds = ArrayList<vb.b0>(types.size)
            var hasErrorType = false
            var hasFlexibleType = false
            for (item in types) {
                val type = item as vb.a1_2
                hasErrorType = hasErrorType || vb.c_2.i(type)
                val lower: vb.b0
                if (type is vb.b0) {
                    lower = type
                } else {
                    if (type !is vb.q_2) {
                        // A type that is neither vb.b0 nor vb.q_2 throws b9.g_2.
                        throw b9.g_2(0, 0)
                    }
                    lower = type.x
                    hasFlexibleType = true
                }
                lowerBounds.add(lower)
            }
            if (hasErrorType) {
                return xb.i_2.c(xb.h_2.INTERSECTION_OF_ERROR_TYPES, types.toString())
            }
            val intersector = wb.u.a
            // Without any flexible input, the lower forms are intersected directly. With one, the
            // result is flexible, built from the intersection of the lower forms and the
            // intersection of the vb.c_2.y forms.
            if (!hasFlexibleType) {
                return intersector.b(lowerBounds)
            }
            val upperBounds = ArrayList<vb.b0>(types.size)
            for (item in types) {
                upperBounds.add(vb.c_2.y(item as vb.a1_2))
            }
            return vb.e_2.j(intersector.b(lowerBounds), intersector.b(upperBounds))
        }
        return types.single() as vb.a1_2
    }

    /**
     * Reads the constant under protocol extension i and returns null when it is absent. Otherwise
     * the kind-28 holder resolves it against expectedType.
     */
    override fun p0(container: r2.a0_2, proto: za.f0_2, expectedType: vb.x): Any? {
        val value = j7.b_2.c0(proto, (this.primary as qb.a_2).i) as za.c_2? ?: return null
        return (this.secondary as DispatchHolder).resolveValue(expectedType, value, container.b as bb.f_2)
    }

    override fun q(type: yb.d_2): Collection<*> {
        return wb.g_2.S(this, type)
    }

    override fun q0(type: yb.d_2): Boolean {
        return wb.g_2.D(wb.g_2.W(type))
    }

    override fun r(constructor: yb.f_2): Boolean {
        return wb.g_2.D(constructor)
    }

    override fun r0(type: yb.c_2): vb.r0_2? {
        return wb.g_2.i(type)
    }

    override fun s(container: r2.a0_2, proto: za.s): List<ga.d_2> {
        val annotations = proto.i((this.primary as qb.a_2).h) as List<za.f_2>? ?: emptyList()
        val result = ArrayList<ga.d_2>(annotations.size)
        for (annotation in annotations) {
            result.add((this.secondary as DispatchHolder).deserializeAnnotation(annotation, container.b as bb.f_2))
        }
        return result
    }

    override fun s0(type: yb.d_2) {
        wb.g_2.M(type)
    }

    /**
     * checkNotNull throws on null. Returns this so calls can chain into
     * buildActivityRetainedComponent.
     */
    override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedComponentBuilder {
        this.secondary = Preconditions.checkNotNull(savedStateHandleHolder)
        return this
    }

    /**
     * Stored for the check in build, which throws if this was never called; returns this for
     * chaining.
     */
    override fun service(service: Service): ServiceComponentBuilder {
        this.secondary = Preconditions.checkNotNull(service)
        return this
    }

    override fun t(container: r2.a0_2, proto: za.f0_2, expectedType: vb.x): Any? {
        return null
    }

    override fun t0(type: yb.c_2): yb.c_2 {
        return wb.g_2.a0(this, type)
    }

    /**
     * Kind 8 prints secondary's simple class name and the addField entries, for example Foo{a=1,
     * b=2}. Kind 14 prints the first nine D values of primary followed by primary itself. Other
     * kinds use the default Any.toString.
     */
    override fun toString(): String {
        when (kind) {
            8 -> {
                val result = StringBuilder(100)
                result.append(this.secondary!!.javaClass.simpleName)
                result.append('{')
                val obj = this.primary as ArrayList<*>
                val length = obj.size
                for (i in 0 until length) {
                    result.append(obj[i] as String)
                    if (i < length - 1) {
                        result.append(", ")
                    }
                }
                return result.append('}').toString()
            }
            14 -> {
                val obj = this.primary as i0.f_2?
                var result = "[ "
                if (obj != null) {
                    // The loop reads D[0] to D[8], so D must hold at least nine entries.
                    for (i in 0 until 9) {
                        result = "$result${(this.primary as i0.f_2).D[i]} "
                    }
                }
                return "$result] " + (this.primary as i0.f_2?)
            }
            else -> return super.toString()
        }
    }

    override fun u(type: yb.d_2): yb.b_2? {
        return wb.g_2.e(this, type)
    }

    override fun u0(type: yb.d_2): Boolean {
        return wb.g_2.G(i(type)) && !wb.g_2.H(type)
    }

    /**
     * A level of 40 or more empties the cache through h(-1).
     */
    override fun v(level: Int) {
        val cache = this.secondary as k4.d_2
        if (level >= 40) {
            cache.h(-1)
            return
        }
        // Levels 10 to 19 trim to half of cache.d, read under its lock; for example 800 becomes
        // 400. Any other level leaves the cache alone.
        if (10 <= level && level < 20) {
            val size = synchronized(cache.c) { cache.d }
            cache.h(size / 2)
            return
        }
    }

    override fun v0(first: yb.d_2, second: yb.d_2): vb.a1_2 {
        return wb.g_2.m(this, first, second)
    }

    /**
     * True if any link on the chain had ordinal 2.
     */
    override fun w(index: Int): Boolean {
        return traverseIds(index).third
    }

    override fun w0(type: yb.c_2) {
        wb.g_2.g(type)
    }

    override fun x(first: yb.d_2, second: yb.d_2): Boolean {
        return wb.g_2.w(first, second)
    }

    override fun x0(): Boolean {
        return (this.primary as c3.b_2).x0()
    }

    override fun y(type: yb.d_2): Boolean {
        val simple = wb.g_2.h(type)
        return (if (simple != null) wb.g_2.e(this, simple) else null) != null
    }

    override fun y0(constructor: yb.f_2): Boolean {
        return wb.g_2.G(constructor)
    }

    /**
     * Picks the extension by message type: za.k uses b, za.x uses d, and za.f0_2 uses e, f or g
     * for callable kinds 1, 2 and 3. Other callable kinds and message types throw.
     */
    override fun z(container: r2.a0_2, proto: fb.a_2, kind: Int): List<ga.d_2> {
        val protocol = this.primary as qb.a_2
        var annotations: List<za.f_2>?
        if (proto is za.k) {
            annotations = proto.i(protocol.b) as List<za.f_2>?
        } else if (proto is za.x) {
            annotations = proto.i(protocol.d) as List<za.f_2>?
        } else {
            if (proto !is za.f0_2) {
                throw IllegalStateException("Unknown message: $proto")
            }
            val callableKind = i0.e_2.c(kind)
            if (callableKind != 1) {
                if (callableKind != 2) {
                    if (callableKind != 3) {
                        throw IllegalStateException("Unsupported callable kind with property proto")
                    }
                    annotations = proto.i(protocol.g) as List<za.f_2>?
                } else {
                    annotations = proto.i(protocol.f) as List<za.f_2>?
                }
            } else {
                annotations = proto.i(protocol.e) as List<za.f_2>?
            }
        }
        // A missing extension counts as an empty list, so the result is then empty rather than
        // null.
        if (annotations == null) {
            annotations = emptyList()
        }
        val result = ArrayList<ga.d_2>(annotations.size)
        for (annotation in annotations) {
            result.add((this.secondary as DispatchHolder).deserializeAnnotation(annotation, container.b as bb.f_2))
        }
        return result
    }

    override fun z0(type: yb.c_2, index: Int): vb.q0_2 {
        return wb.g_2.p(type, index)
    }

    /**
     * Requires service() to have been called first, then builds r4.f_2 from the holder in primary.
     */
    override fun build(): ServiceComponent {
        Preconditions.checkBuilderRequirement(this.secondary as Service?, Service::class.java)
        return r4.f_2(this.primary as r4.h_2)
    }

    companion object {
        @JvmStatic
        fun errorResult(request: m4.i_2, throwable: Throwable): m4.e_2 {
            return m4.e_2(null, request, throwable)
        }
    }
}
