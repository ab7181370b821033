/*
 * Packs two captured values and an integer case into one function object. On invoke it picks a
 * branch by caseId and casts both captured values and the argument to the types that branch
 * expects. The branch then either forwards them to a static helper or runs a short inline body.
 * Several branches serve DisposableEffect setups and return the object their body builds. caseId
 * is fixed at construction, so the creator must pair it with captured values of matching types.
 */
package androidx.compose.animation.core

import a3.e_2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Parcel

import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.contextmenu.d
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.Operations
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.saveable.serialization.a
import androidx.compose.runtime.snapshots.`SnapshotStateList$Companion$CREATOR$1`
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.lifecycle.s0
import androidx.lifecycle.w_2

import app.background.CallerIdListItems
import app.background.ListIndexAction
import app.call.state.CallValueDispatcher
import app.call.state.CallViewModel
import app.dialpad.ContactGroup
import dialpad.DialpadUiState
import dialpad.dialNumber
import app.dispatch2.LifecycleAdapter
import disposers.StatePairDisposer
import effects.EffectDisposer

import com.google.android.gms.ads.AdView

import app.ui.composables.a0_2
import app.ui.composables.y

import kc.d_2

import p9.k
import p9.n_2

import q.u0_2

import app.search.ui.OnResultClicked
import app.search.ui.SearchViewModel

/** Shared function object whose body is selected by [caseId]. */
class ScopedDispatchFunction1(
    val caseId: Int,
    val firstCaptured: Any?,
    val secondCaptured: Any?
) : k {
    /**
     * Casts are not checked until invoke runs. A captured value or argument of the wrong type
     * makes the chosen branch throw ClassCastException, and a null argument throws in branches
     * that cast it to a non-null type.
     */
    override fun invoke(value: Any?): Any? = when (caseId) {
        0 -> a(
            firstCaptured as InfiniteTransition,
            secondCaptured as InfiniteTransition.TransitionAnimationState<*, *>,
            value as DisposableEffectScope,
        )
        1 -> f(
            firstCaptured as n_2,
            secondCaptured as TwoWayConverter<Any?, AnimationVector>,
            value as AnimationScope<*, *>,
        )
        2 -> Transition.d(
            firstCaptured as y,
            secondCaptured as Transition<*>,
            value as DisposableEffectScope,
        )
        3 -> b(
            firstCaptured as Transition<*>,
            secondCaptured as Transition<*>,
            value as DisposableEffectScope,
        )
        4 -> a(
            firstCaptured as Transition<*>,
            secondCaptured as Transition<*>.DeferredAnimation<*, *>,
            value as DisposableEffectScope,
        )
        5 -> e(
            firstCaptured as Transition<*>,
            secondCaptured as Transition<*>.TransitionAnimationState<*, *>,
            value as DisposableEffectScope,
        )
        6 -> d(
            firstCaptured as p9.a_2,
            secondCaptured as ContextMenuState,
            value as Offset,
        )
        7 -> Recomposer.c(
            firstCaptured as Recomposer,
            secondCaptured as Throwable,
            value as Throwable,
        )
        // Cases 8 and 9 pass the argument on without a cast, so any value, including null, reaches
        // the helper.
        8 -> Recomposer.b(
            firstCaptured as ControlledComposition,
            secondCaptured as u0_2,
            value,
        )
        9 -> Operations.a(
            firstCaptured as Operations,
            secondCaptured as String?,
            value,
        )
        10 -> `SnapshotStateList$Companion$CREATOR$1`.a(
            firstCaptured as Parcel,
            secondCaptured as ClassLoader?,
            value as Int?,
        )
        11 -> FontFamilyResolverImpl.a(
            firstCaptured as FontFamilyResolverImpl,
            secondCaptured as TypefaceRequest,
            value as k,
        )
        12 -> TypefaceRequestCache.a(
            firstCaptured as TypefaceRequestCache,
            secondCaptured as TypefaceRequest,
            value as TypefaceResult,
        )
        13 -> EditProcessor.a(
            firstCaptured as EditCommand,
            secondCaptured as EditProcessor,
            value as EditCommand,
        )
        14 -> a(
            firstCaptured as uc.a_2,
            secondCaptured as e_2,
            value as Bundle,
        )
        // The int argument goes into a CallValueDispatcher together with the view model. The flag
        // in mutableState is set to false only after a0_2.y returns, so an exception there leaves
        // it unchanged.
        15 -> {
            val viewModel = firstCaptured as CallViewModel
            val mutableState = secondCaptured as MutableState<Boolean>
            val numerator = value as Int

            a0_2.y(s0.i(viewModel), null, null, CallValueDispatcher(numerator, null, viewModel), 3)

            mutableState.value = false
            Unit
        }
        16 -> {
            val context = firstCaptured as Context
            val mutableState = secondCaptured as State<DialpadUiState>
            // The cast only checks the argument's type; its Boolean value does not change what
            // happens.
            value as Boolean

            // Reads the number from the current DialpadUiState at call time, not from when this
            // function object was built.
            dialNumber(context, mutableState.value.number)
            Unit
        }
        17 -> {
            val mutableState = firstCaptured as State<DialpadUiState>
            val contactGroup = secondCaptured as ContactGroup
            val lazyListScope = value as LazyListScope

            // contacts is read once per call, so the item count and the lists handed to
            // ListIndexAction and CallerIdListItems all come from the same snapshot.
            val contacts = mutableState.value.contacts

            lazyListScope.items(
                contacts.count(),
                key = null,
                contentType = ListIndexAction(contacts, 6),
                itemContent = composableLambdaInstance(802480018, true, CallerIdListItems(contacts, contactGroup, 1))
            )
            Unit
        }
        18 -> {
            val host = firstCaptured as d_2
            val delayedRunnable = secondCaptured as w8.a_2
            val cause = value as Throwable

            // Removes delayedRunnable from host.w whatever the cause is; the Throwable cast still
            // rejects a null or non-Throwable argument.
            host.w.removeCallbacks(delayedRunnable)
            Unit
        }
        19 -> {
            val activity = firstCaptured as Activity?
            val searchViewModel = secondCaptured as SearchViewModel
            val number = value as String

            // With a null activity no event is sent, so the result click is dropped without
            // notice.
            if (activity != null) {
                searchViewModel.onEvent(OnResultClicked(activity, number.toString()))
            }
            Unit
        }
        20 -> {
            val lifecycleOwner = firstCaptured as w_2
            val adView = secondCaptured as AdView
            val disposableEffectScope = value as DisposableEffectScope

            // The observer is added before the disposer is built. The disposer receives the same
            // adView, lifecycle and observer objects, so whatever runs at disposal works on
            // exactly what was registered here.
            val lifecycleEventObserver = LifecycleAdapter(adView, 1)
            val lifecycle = lifecycleOwner.lifecycle
            lifecycle.a(lifecycleEventObserver)

            EffectDisposer(adView, lifecycle, lifecycleEventObserver, 1)
        }
        else -> {
            // Any caseId outside 0 to 20, including negatives, lands here. It builds a
            // StatePairDisposer from both states, and the scope argument is only type-checked.
            val state1 = firstCaptured as MutableState<*>
            val state2 = secondCaptured as MutableState<*>
            val disposableEffectScope = value as DisposableEffectScope

            StatePairDisposer(4, state1, state2)
        }
    }
}
