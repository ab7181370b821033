/*
 * Implements one-argument callbacks for several unrelated screens in one class: the constructor
 * stores three captured values and an integer tag w, and invoke casts x_2, y, z and the argument
 * p1 to the types that the tagged branch needs. Most branches forward straight to a static helper.
 * The lifecycle and callback branches register something and return a disposer object, and the
 * contacts branch builds a lazy list. A wrong tag or mismatched captured types show up only as a
 * ClassCastException when invoke runs, since the constructor checks nothing.
 */
package androidx.compose.foundation

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureContext
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasuredItem
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.d_2
import androidx.core.view.o_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.n_2
import app.background.ListIndexAction
import calllog.ItemKeyLambda
import app.calllog.ScreenLambdas
import app.contacts.ContactEntry
import app.contacts.ContactListItems
import app.contacts.ContactsLambdas
import app.contacts.ContactsUiState
import app.ui.composables.CoroutineScope
import dispatch.CallbackDispatcher
import effects.EffectDisposer
import handlers.EventHandler
import handlers.HandlerCallback
import handlers.HandlerDisposer
import handlers.ResultLauncher
import lists.ItemContentType
import app.search.ui.SearchScreenKt
import app.search.ui.SearchViewModel
import java.util.TreeMap

/** Several lambda bodies sharing one class; [w] selects which one runs. */
class m_2(@JvmField val x_2: Any?, @JvmField val y: Any?, @JvmField val z: Any?, @JvmField val w: Int) : Function1<Any?, Any> {

    override operator fun invoke(p1: Any?): Any {
        when (w) {
            0 -> return BasicTooltipKt.c(x_2 as String, y as CoroutineScope, z as BasicTooltipState, p1 as SemanticsPropertyReceiver)
            // Branches 1 and 2 both build staggered-grid placement callbacks but expect the
            // measure context and the item list in swapped capture positions, so the constructor
            // argument order must match the branch.
            1 -> return LazyStaggeredGridMeasureKt.c(x_2 as List<LazyStaggeredGridMeasuredItem?>, y as LazyStaggeredGridMeasureContext, z as LazyLayoutMeasureScope, p1 as Placeable.PlacementScope)
            2 -> return LazyStaggeredGridMeasureKt.a(x_2 as LazyStaggeredGridMeasureContext, y as ArrayList<LazyStaggeredGridMeasuredItem?>, z as LazyLayoutMeasureScope, p1 as Placeable.PlacementScope)
            3 -> return TextFieldSelectionState.k(x_2 as Function0<*>, y as TextFieldSelectionState, z as Function0<*>, p1 as Offset)
            4 -> return TextFieldSelectionState.a(x_2 as kotlin.jvm.internal.f0_2, y as TextFieldSelectionState, z as kotlin.jvm.internal.f0_2, p1 as Offset)
            5 -> return TextFieldSelectionState_androidKt.b(x_2 as TextFieldSelectionState, y as CoroutineScope, z as Context, p1 as TextContextMenuBuilderScope)
            // Builds o_2 from the tag 1, the captured a and the state c, passes it to the owner's
            // lifecycle, and returns an EffectDisposer that holds both the owner and that same
            // object, so the disposer can reach what was registered.
            6 -> { val v = x_2 as LifecycleOwner
                val a = y as n_2
                val c = z as State<*>
                val p = p1 as DisposableEffectScope
                val lifA = o_2(1, a, c)
                v.lifecycle.a(lifA)
                return EffectDisposer(0, v, lifA)
            }
            // Branches 7 and 8 register their handler with the dispatcher under the lifecycle
            // owner. Each then wraps the same handler in a HandlerDisposer whose second argument,
            // 1 or 2, differs per branch.
            7 -> { val s = x_2 as CallbackDispatcher
                val v = y as LifecycleOwner
                val ln = z as HandlerCallback
                val p = p1 as DisposableEffectScope
                s.addCallback(v, ln)
                return HandlerDisposer(ln, 1)
            }
            8 -> { val s = x_2 as CallbackDispatcher
                val v = y as LifecycleOwner
                val n = z as EventHandler
                val p = p1 as DisposableEffectScope
                s.addCallback(v, n)
                return HandlerDisposer(n, 2)
            }
            // Fills the lazy list in two parts: starred entries first under a header keyed
            // hdr_fav, then the remaining entries grouped by indexLetter. With no contacts nothing
            // is added, and a null entry throws at the !! checks.
            9 -> { val s = x_2 as ContactsUiState
                val v = y as (Long?) -> Unit
                val rm = z as MutableState<String>
                val go = p1 as LazyListScope
                val contacts = s.contacts
                val favorites = ArrayList<ContactEntry?>()
                for (favOut in contacts) {
                    if (favOut!!.starred) {
                        favorites.add(favOut)
                    }
                }
                // The favourites header and its items are emitted only when at least one entry is
                // starred, so no empty favourites section appears.
                if (!favorites.isEmpty()) {
                    go.item("hdr_fav", content = ContactsLambdas.listLambda)
                    val keyA = d_2(24)
                    val keyB = ItemContentType(favorites, 1)
                    val it2 = ContactListItems(favorites, v, rm, 0)
                    go.items(favorites.size, ItemKeyLambda(2, keyA, favorites), keyB, ComposableLambdaKt.composableLambdaInstance(2039820996, true, it2))
                }
                val others = ArrayList<ContactEntry?>()
                for (favIn in contacts) {
                    if (!favIn!!.starred) {
                        others.add(favIn)
                    }
                }
                // The LinkedHashMap collects entries under their indexLetter in first-seen order.
                // For example, letters B, A, B give {B=[1st, 3rd], A=[2nd]}, and the TreeMap below
                // then reorders these groups by its comparator.
                val grouped = LinkedHashMap<Char?, MutableList<ContactEntry?>>()
                for (entry in others) {
                    val key = entry!!.indexLetter
                    var group = grouped[key]
                    if (group == null) {
                        group = ArrayList()
                        grouped[key] = group
                    }
                    group.add(entry)
                }
                val cmp = com.google.android.material.internal.m_2(3)
                val sorted = TreeMap<Char?, MutableList<ContactEntry?>>(cmp)
                sorted.putAll(grouped)
                val groupedIterator = sorted.iterator()
                while (groupedIterator.hasNext()) {
                    val entryOut = groupedIterator.next()
                    val key = entryOut.key
                    val group = entryOut.value
                    // Each group adds a header whose key is hdr_ followed by the letter, then one
                    // item per entry, using ContactListItems tagged 1 instead of the 0 used for
                    // favourites.
                    go.item("hdr_" + key, content = ComposableLambdaKt.composableLambdaInstance(-1308717598, true, ScreenLambdas(key, 1)))
                    val keyA = d_2(25)
                    val keyB = ListIndexAction(group, 4)
                    val it2 = ContactListItems(group, v, rm, 1)
                    go.items(group.size, ItemKeyLambda(3, keyA, group), keyB, ComposableLambdaKt.composableLambdaInstance(2039820996, true, it2))
                }
                return Unit
            }
            else -> { val c = x_2 as Context
                val req = y as ResultLauncher
                val vm = z as SearchViewModel
                SearchScreenKt.requestDialerRole(c, req, vm)
                return Unit
            }
        }
    }
}
