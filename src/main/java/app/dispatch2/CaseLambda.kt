/*
 * Runs one of twelve callback bodies chosen by mode, and each body casts first, second and the
 * argument to the types it expects. Mode 0 adjusts a builder against the controller's current
 * entry, mode 1 moves a lifecycle observer to a new owner, and mode 3 routes a future's outcome
 * into a completer. Modes 4 and 5 send to or drain channels, and modes 6 to 9 resolve names to
 * descriptors from several sources. Mode 10 reads an indexed table with an array fallback, and the
 * last branch decides whether annotations apply to a type.
 */
package app.dispatch2

import androidx.compose.runtime.State
import androidx.lifecycle.z0_2

import com.google.android.gms.internal.ads.qx0
import com.google.android.gms.internal.ads.x1_2
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.r4_2
import com.google.android.gms.internal.play_billing.g2_2

import app.dispatch2.b0
import app.dispatch2.d0
import app.dispatch2.g0
import app.dispatch2.j0_2
import app.dispatch2.k

import java.io.File
import java.util.concurrent.CancellationException

import app.ui.composables.l1

/** Shared body for several one-argument callbacks; [mode] selects which one runs. */
class CaseLambda(
    @JvmField val mode: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?) -> Any? {

    /**
     * Stores owner as first and controller as second, the order in which the mode 1 branch casts
     * them back.
     */
    constructor(controller: g0, owner: androidx.lifecycle.w_2) : this(1, owner, controller)

    override fun invoke(arg: Any?): Any? {
        // Only modes 7, 8 and 9 assign result and return it, and it stays null when their lookups
        // find nothing.
        var result: fa.e_2? = null
        when (mode) {
            0 -> {
                val builder = arg as j0_2
                val controller = second as g0
                val anim: x1_2 = builder.a
                // Both fields of builder.a are zeroed before any check, so they are cleared even
                // on the paths that leave d and e untouched.
                anim.a = 0
                anim.b = 0
                val destination = first as b0?
                if (destination is d0) {
                    // Walks the sequence from r2.u.v(destination). If any element equals the x of
                    // the x of controller.g.j(), the loop ends and the function returns Unit
                    // without setting d or e.
                    val iterator = r2.u.v(destination).iterator()
                    do {
                        if (!iterator.hasNext()) {
                            // Reached only after every element has failed to match. d comes from
                            // the B field of r4.a_2.j(controller.e()), and e copies the a flag of
                            // a fresh play_billing.a_2, which was just set to true.
                            builder.d = r4.a_2.j(controller.e()).B
                            val popUpTo = com.google.android.gms.internal.play_billing.a_2()
                            popUpTo.a = true
                            builder.e = popUpTo.a
                            return Unit
                        }
                        val ancestor = iterator.next() as b0
                        // controller.g.j() is read again on every pass. A null entry makes current
                        // null, so the ancestor is compared against null.
                        val entry = controller.g.j() as k?
                        val current = entry?.x
                    } while (ancestor != current?.x)
                }
                // A destination that is not a d0, including null, only gets the zeroing above.
                return Unit
            }
            1 -> {
                val controller = second as g0
                val owner = first as androidx.lifecycle.w_2
                val observer = controller.s
                // Move the observer from the previous owner's lifecycle to the new one.
                if (owner != controller.o) {
                    controller.o?.lifecycle?.c(observer)
                    // An owner equal to the current one skips this block, so repeated calls with
                    // the same owner do not register the observer again. A null previous owner
                    // skips only the removal.
                    controller.o = owner
                    owner.lifecycle.a(observer)
                }
                // Returns a fresh i2.v_2 whether or not the owner changed.
                return i2.v_2()
            }
            2 -> {
                val state = first as State<*>
                val holder = second as i2.i_2
                // Ignores arg and wraps state and holder in a c2.a_2 with tag 2.
                return c2.a_2(2, state, holder)
            }
            3 -> {
                val error = arg as Throwable?
                val completer = first as androidx.concurrent.futures.k<Any?>
                // A null error means the source finished normally, and its value from second's C()
                // goes to completer.a. A non-cancellation error goes to completer.b.
                if (error != null) {
                    if (error is CancellationException) {
                        // The d flag is set on any cancellation, but a, b and c are cleared only
                        // when a future is present in b and cancelling its x with true returns
                        // true.
                        completer.d = true
                        val future = completer.b
                        if (future != null && future.x.cancel(true)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    } else {
                        completer.b(error)
                    }
                } else {
                    completer.a((second as jc.d0<*>).C())
                }
                return Unit
            }
            4 -> {
                // Acts only when arg equals the name of the File in first. A null or different
                // name returns Unit without sending.
                if ((arg as String?) == (first as File).name) {
                    val channel = (second as lc.u<Any?>) as lc.t_2<Any?>
                    // Tries an immediate send of Unit. Any result other than an lc.n_2 is treated
                    // as success and cast to Unit.
                    val sendResult = channel.d(Unit)
                    if (sendResult !is lc.n_2) {
                        sendResult as Unit
                    } else {
                        // Fall back to a blocking send when the immediate attempt failed.
                        val block = androidx.lifecycle.l0_2(channel, Unit, null, 6)
                        (jc.a0_2.C(f9.i_2.w, block) as lc.o_2).a
                    }
                }
                return Unit
            }
            5 -> {
                val error = arg as Throwable?
                (first as bc.w_2).invoke(error)
                val channel = (second as v3.g_2).z as lc.h_2<*>
                // h(false, error) is called once, before the draining loop below.
                channel.h(false, error)
                // Fail every update still waiting in the channel.
                do {
                    // Each pass takes one item from l(). When o_2.a yields null, handled becomes
                    // null and the loop ends.
                    val pending = lc.o_2.a(channel.l())
                    val handled: Unit?
                    if (pending != null) {
                        val deferred: l1 = (pending as m1.o0_2).b
                        // With a null error, each waiting deferred gets a new
                        // CancellationException as its cause. Otherwise every deferred gets the
                        // same error, wrapped in jc.r_2(false, cause).
                        val cause = error
                            ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                        deferred.N(jc.r_2(false, cause))
                        handled = Unit
                    } else {
                        handled = null
                    }
                } while (handled != null)
                return Unit
            }
            6 -> {
                val accessorName = arg as eb.f_2
                val scope = second as sa.p_2
                val property: ia.o_2 = first as ia.n0_2
                // A name matching the property's own name yields r4_2.E(property). Any other name
                // passes the results of w and v on the scope for that name to c9.u.H0.
                return if (property.name == accessorName) {
                    r4_2.E(property)
                } else {
                    val accessors = sa.p_2.v(scope, accessorName)
                    c9.u.H0(sa.p_2.w(scope, accessorName), accessors)
                }
            }
            7 -> {
                val name = arg as eb.f_2
                val context = second as z0_2
                val scope = first as sa.p_2
                val nestedNames = scope.r
                val owner = scope.n
                // The sources are tried in the order r, s, then t, so a name found in one never
                // reaches the next. A branch that finds nothing leaves result null.
                if ((nestedNames.invoke() as Set<*>).contains(name)) {
                    val finder = (context.w as ra.a_2).b
                    // The !! throws a NullPointerException when no id exists for owner.
                    val ownerId = lb.d_2.f(owner)!!
                    val classId = ownerId.d(name)
                    val packageName = classId.g()
                    val relativeName = gc.t_2.g0(classId.h().b(), '.', '$')
                    // The name is the package's b() joined by a dot to relativeName, or
                    // relativeName alone when packageName.d() is true.
                    val className = if (!packageName.d()) packageName.b() + "." + relativeName else relativeName
                    // The class loader comes from finder.w. A null load result leaves javaClass
                    // and result null.
                    val loaded = k4_2.A(finder.w as ClassLoader, className)
                    val javaClass = if (loaded != null) {
                        la.o_2(loaded)
                    } else {
                        null
                    }
                    if (javaClass != null) {
                        val descriptor = sa.j_2(context, owner, javaClass, null)
                        result = descriptor
                    }
                } else if ((scope.s.invoke() as Set<*>).contains(name)) {
                    // r4_2.u() and r4_2.h take no name here, so the same generated list is checked
                    // for whatever name was found in s.
                    val builder = r4_2.u()
                    val generated = r4_2.h(builder)
                    val size = generated.size
                    // Zero generated classes leaves result null, exactly one becomes the result,
                    // and two or more throw IllegalStateException listing them all.
                    if (size != 0) {
                        if (size != 1) {
                            val message = ("Multiple classes with same name are generated: " + generated).toString()
                            throw IllegalStateException(message)
                        }
                        result = c9.u.L0(generated) as fa.e_2
                    }
                } else {
                    // The last source is the t map keyed by name, and a missing entry leaves
                    // result null.
                    val javaClass = (scope.t.invoke() as Map<*, *>).get(name) as la.u?
                    if (javaClass != null) {
                        val components = context.w as ra.a_2
                        val storage = components.a
                        val computation = sa.o_2(scope, 2)
                        // The cast throws ClassCastException if components.a is not a ub.l_2.
                        val lockBased = storage as ub.l_2
                        val lazyValue = ub.i_2(lockBased, computation)
                        result = ia.t_2.C(
                            components.a,
                            scope.n,
                            name,
                            lazyValue,
                            j7.b_2.v0(context, javaClass),
                            components.j.a(javaClass),
                        )
                    }
                }
                return result
            }
            8 -> {
                val request = arg as sa.s
                val context = second as z0_2
                val components = context.w as ra.a_2
                val memberScope = first as sa.w_2
                val outerContext = memberScope.b
                val packageFragment = memberScope.o
                val packageFqName = packageFragment.A
                val requestName = request.a
                // requestId pairs the package fragment's A with the request name. It is used for
                // the finder lookup and for the fallback class name.
                val requestId = eb.b_2(packageFqName, requestName)
                var javaClass = request.b
                // With a Java class in the request, the class is loaded by the name from
                // javaClass.c().b(), and a non-null r4_2.s result is wrapped in p8.g_2 with 14.
                // Without one, finder.m is queried by requestId.
                val found = if (javaClass != null) {
                    val finder = components.c
                    (outerContext.w as ra.a_2).d.c().c
                    val className = javaClass.c().b()
                    val loaded = k4_2.A(finder.w as ClassLoader, className)
                    if (loaded != null) {
                        val kotlinClass = r4_2.s(loaded)
                        if (kotlinClass != null) {
                            p8.g_2(kotlinClass, 14)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    val finder = components.c
                    (outerContext.w as ra.a_2).d.c().c
                    finder.m(requestId, db.f_2.g)
                }
                val kotlinClass = if (found != null) {
                    found.x as ka.b_2?
                } else {
                    null
                }
                // Any miss along the way leaves both kotlinClass and foundId null.
                val foundId = if (kotlinClass != null) {
                    la.d_2.a(kotlinClass.a)
                } else {
                    null
                }
                // Resolution runs when no id was found, or when the id's b.e().d() holds and its c
                // flag is false. Otherwise result stays null.
                if (foundId == null || foundId.b.e().d() && !foundId.c) {
                    val resolution: g2_2
                    if (kotlinClass != null) {
                        // A Kotlin class whose kind is not CLASS resolves to sa.v_2.d without
                        // consulting the resolver.
                        if (kotlinClass.b.c as ya.a_2 != ya.a_2.CLASS) {
                            resolution = sa.v_2.d
                        } else {
                            val resolver = (outerContext.w as ra.a_2).d
                            val classData = resolver.f(kotlinClass)
                            val descriptor = if (classData == null) {
                                null
                            } else {
                                resolver.c().t.a(la.d_2.a(kotlinClass.a), classData)
                            }
                            // Missing class data or a null descriptor gives sa.u.d. A descriptor
                            // is wrapped in sa.t_2.
                            resolution = if (descriptor != null) {
                                sa.t_2(descriptor)
                            } else {
                                sa.u.d
                            }
                        }
                    } else {
                        resolution = sa.u.d
                    }
                    // An sa.t_2 puts its descriptor in result, and an sa.v_2 leaves result null.
                    // An sa.u falls through to the Java class path, and any other type throws
                    // b9.g_2(0, 0).
                    if (resolution is sa.t_2) {
                        result = resolution.d
                    } else if (resolution !is sa.v_2) {
                        if (resolution !is sa.u) {
                            throw b9.g_2(0, 0)
                        }
                        // When the request carried no Java class, one is loaded through
                        // components.b, with its name built from requestId the same way as in mode
                        // 7.
                        if (javaClass == null) {
                            val finder = components.b
                            val packageName = requestId.g()
                            val relativeName = gc.t_2.g0(requestId.h().b(), '.', '$')
                            val className = if (!packageName.d()) packageName.b() + "." + relativeName else relativeName
                            val loaded = k4_2.A(finder.w as ClassLoader, className)
                            javaClass = if (loaded != null) {
                                la.o_2(loaded)
                            } else {
                                null
                            }
                        }
                        val classPackage = if (javaClass != null) {
                            javaClass.c()
                        } else {
                            null
                        }
                        // A descriptor is built only for a class with a package whose d() is false
                        // and whose e() equals the fragment's A. A class in another package leaves
                        // result null.
                        if (classPackage != null && !classPackage.d() && classPackage.e() == packageFragment.A) {
                            val descriptor = sa.j_2(context, packageFragment, javaClass, null)
                            result = descriptor
                        }
                    }
                }
                return result
            }
            9 -> {
                val name = arg as eb.f_2
                val entries = first as v3.g_2
                // The name is looked up in the LinkedHashMap held in entries.x, and a missing name
                // returns null.
                val entry = (entries.x as LinkedHashMap<*, *>).get(name) as za.s?
                if (entry != null) {
                    val classDescriptor = second as tb.h_2
                    val descriptorContext = classDescriptor.H
                    // The descriptor is owned by classDescriptor, reuses entries.z for every name,
                    // and gets an aa.e_2 built with tag 16 from classDescriptor and the found
                    // entry.
                    result = ia.t_2.C(
                        (descriptorContext.a as rb.i_2).a,
                        classDescriptor,
                        name,
                        entries.z as ub.i_2<*>,
                        tb.a_2((descriptorContext.a as rb.i_2).a, aa.e_2(16, classDescriptor, entry)),
                        fa.l0_2.r,
                    )
                }
                return result
            }
            10 -> {
                val index = (arg as Number).toInt()
                val table = first as wa.p_2?
                if (table != null) {
                    // A non-null table is consulted first, and a non-null cached value is returned
                    // without touching values.
                    val cached = table.a.get(index) as wa.e_2?
                    if (cached != null) {
                        return cached
                    }
                }
                val values = second as Array<wa.e_2>
                // Otherwise the index must lie within values. With 3 values, index 2 returns
                // values[2], while 3 or -1 returns wa.e_2.e.
                return if (index >= 0 && index <= values.size - 1) {
                    values[index]
                } else {
                    wa.e_2.e
                }
            }
            else -> {
                val typeContext = first as qx0
                val context = typeContext.A as z0_2
                val type = (second as wa.a_2).a
                val annotations = arg as ga.c_2
                if (annotations is sa.f_2) {
                    // An sa.f_2 with g set, or a context whose B is TYPE_PARAMETER_BOUNDS, returns
                    // true before the type is examined.
                    if (annotations.g || typeContext.B as oa.a_2 == oa.a_2.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }
                if (type != null) {
                    val kotlinType = type as vb.x
                    val classifier = kotlinType.N().b()
                    // Only a non-null classifier with a non-null ca.i_2.r result goes on to the
                    // ca.n_2.t annotation lookup.
                    if (classifier != null && ca.i_2.r(classifier) != null) {
                        val annotation = oa.c_2.c(annotations, ca.n_2.t)
                        if (annotation != null) {
                            val targets = oa.c_2.a(annotation, false)
                            if (!targets.isEmpty()) {
                                for (target in targets) {
                                    // The first target equal to the string TYPE returns true. No
                                    // annotation, no targets or no match all end in false.
                                    if ((target as String) == "TYPE") {
                                        return true
                                    }
                                }
                            }
                        }
                    }
                }
                return false
            }
        }
    }
}
