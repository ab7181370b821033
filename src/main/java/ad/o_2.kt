/*
 * Runs one action picked by the tag w, reading the two captured values x and y as whatever types
 * that action needs. Tag 0 maps every alternative name declared through zc.p_2 annotations to the
 * index of the element that declares it, and rejects a name claimed twice. Tags 1 to 8 and 13
 * forward x and y to Compose, receiver or activity helpers and return their results. The other
 * tags run UI side effects and then return b9.e0.a: dialing, opening SMS or settings screens,
 * navigating, and sending view-model events.
 */
package ad

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.lifecycle.s0

import c9.h0

import com.raltelix.android.core.models.CallerIdResult
import com.raltelix.android.features.main.MainActivity
import com.raltelix.android.services.receivers.SmsReceiver

import disclosure.DisclosureHandler

import app.dispatch2.g0

import q.u0_2

import routes.Destination

import screen.ActivityEvent
import screen.ScreenEvent
import screen.ScreenViewModel
import screen.ScreenViewModelTask

import sms.Conversation

import ui.NavOptionsLambda
import ui.PromptState

import calllog.Contact

/**
 * The tag w is a val fixed at construction, so an instance always takes the same branch. An x or y
 * that does not fit the casts in that branch fails with ClassCastException when invoke runs.
 */
class o_2(@JvmField val w: Int, @JvmField val x: Any?, @JvmField val y: Any?) : p9.a_2 {

    override fun invoke():Any?{
        return when(w){
            0-> {
                val descriptor = x as wc.g_2
                val json = y as zc.b_2
                // This insertion-ordered map links each alternative name to the element index that
                // claimed it first.
                val map: MutableMap<String, Int> = LinkedHashMap()
                p_2.k(descriptor, json)
                val count = descriptor.d()
                for (i in 0 until count) {
                    // Only the zc.p_2 annotations attached to element i are gathered here; other
                    // annotation types are ignored.
                    val list = ArrayList<Any?>()
                    for (annotation in descriptor.f(i)) {
                        if (annotation is zc.p_2) {
                            list.add(annotation)
                        }
                    }
                    // A null here means element i declares no alternative names, so that element
                    // adds nothing to the map.
                    val jsonNames = c9.u.N0(list) as zc.p_2?
                    if (jsonNames != null) {
                        val names = jsonNames.names
                        if (names != null) {
                            for (name in names) {
                                // The label appears only in the error text: "enum value" when the
                                // descriptor kind is wc.j_2.g, "property" otherwise.
                                val kind = if (descriptor.g() == wc.j_2.g) "enum value" else "property"
                                // A name seen before aborts the whole build, whether it came from
                                // an earlier element or repeats within the same element's list.
                                // Example: elements 0 and 2 both list "id". When element 2 reaches
                                // it, the map already holds id to 0, so the message names element
                                // 2 and, through the looked-up index, element 0.
                                if (map.containsKey(name)) {
                                    val message = "The suggested name '" + name + "' for " + kind + " " + descriptor.e(i) +
                                        " is already one of the names for " + kind + " " +
                                        descriptor.e((h0.D(name, map) as Number).toInt()) + " in " + descriptor
                                    throw n_2(message)
                                }
                                // The name is stored only after the duplicate check, so an
                                // existing entry is never overwritten.
                                map[name] = i
                            }
                        }
                    }
                }
                // When no element declares any names, c9.c0.w is returned instead of the empty
                // map.
                if (map.isEmpty()) c9.c0.w else map
            }
            1-> AnimateAsStateKt.a(x as lc.l_2,y)
            2-> LazyStaggeredGridItemProviderKt.b(x as State<*>,y as LazyStaggeredGridState)
            3-> TextFieldSelectionState.b(x as TextFieldSelectionState,y as Handle)
            4-> TextFieldSelectionState_androidKt.c(x as jc.y,y as p9.k)
            5-> ComposerImpl.a(x as ComposerImpl,y as MovableContentStateReference)
            6-> Recomposer.d(x as u0_2,y as ControlledComposition)
            7-> CompositionErrorContextImpl.c(x as CompositionErrorContextImpl,y)
            8-> SmsReceiver.handle(x as SmsReceiver,y as Context)
            // ACTION_DIAL fills in the dialer with the contact's number through a tel: URI; it
            // does not place the call.
            9->{(x as Context).startActivity(Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:${(y as Contact).number}")
            })
                // The side-effect branches return b9.e0.a as their result.
                b9.e0.a}
            10->{(x as p9.k).invoke((y as Contact).number)
                b9.e0.a}
            // The disclosure flag is cleared first, so the prompt closes before the contacts
            // permission request is handed to x.
            11->{Log.i("ContactsScreen", "User agreed to disclosure")
                (y as MutableState<Boolean?>).value = false
                (x as f.g_2).a(Manifest.permission.READ_CONTACTS)
                b9.e0.a}
            12->{
                // On denial the flag is cleared the same way and the disclosure handler is told;
                // no permission request is made.
                Log.i("ContactsScreen", "User denied disclosure")
                (y as MutableState<Boolean?>).value = false
                (x as DisclosureHandler).onDenied()
                b9.e0.a
            }

            13->{
                // Unlike its neighbours, this branch returns whatever handleText returns.
                MainActivity.handleText(x as MainActivity, y as String)
            }
            14->{
                val navController = x as g0
                val route = (y as Destination).route
                val builder = NavOptionsLambda(navController, 0)
                // Navigates to the destination's route, with options built by NavOptionsLambda
                // around the same controller.
                g0.i(navController, route, r9.a_2.o(builder), 4)
                b9.e0.a
            }
            // Tries the system default-apps screen first. If starting it throws, for example when
            // no activity handles that action, it falls back to this app's own details page in
            // settings.
            15->{val context=(y as Context)
                    try {
                        context.startActivity(Intent(android.provider.Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS))
                    } catch (e: Throwable) {
                        val intent = android.content.Intent(
                            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            android.net.Uri.fromParts("package", context.packageName, null)
                        )
                        context.startActivity(intent)
                    }
                b9.e0.a}
            16->{
                val state = (x as PromptState)
                var activity: android.app.Activity? = null
                var context = (y as Context)
                // walk the wrapper chain up to the hosting activity
                while (true) {
                    // The walk stops at the first Activity found while unwrapping. It leaves
                    // activity null once a context is neither an Activity nor a ContextWrapper.
                    if (context is android.app.Activity) {
                        activity = context
                        break
                    }
                    if (context !is android.content.ContextWrapper) break
                    context = context.baseContext
                }

                // The prompt is hidden before the launch. It stays hidden even when no activity
                // was found and nothing is launched.
                state.visible.k(null, false)
                if (activity != null) {
                    state.launcher.b(activity)
                }

                b9.e0.a}
            17->{
                val conversation = (x as Conversation)
                val context = y as Context
                try {
                    // Any exception from starting the smsto: intent, such as when no messaging app
                    // exists, is swallowed.
                    context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:${conversation.number}")))
                } catch (e: Exception) {
                }
                b9.e0.a}
            18->{val activity = (x as Activity?)
                val viewModel = y as ScreenViewModel
                // A null activity sends no event to the view model.
                if (activity != null) viewModel.onEvent(ActivityEvent(activity))
                b9.e0.a}
            19->{val activity = (x as Activity?)
                val context = y as Context
                if (activity != null) {
                    try {
                        // Opens the settings details page for this package through a package: URI,
                        // but only when an activity is available; failures are ignored.
                        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.parse("package:${context.packageName}")
                        activity.startActivity(intent)
                    } catch (e: Exception) {}
                }
                b9.e0.a}
            // The dialog state is closed before the view model is told it was dismissed.
            20->{(y as MutableState<Boolean>).value = false
                (x as ScreenViewModel).onEvent(ScreenEvent.Dismissed)
                b9.e0.a}
            21->{val result = (x as CallerIdResult)
                val callback = y as p9.k
                // The callback receives only a non-null number; a result without one is ignored.
                val number: String? = result.number

                if (number != null) {
                    callback.invoke(number)
                }
                b9.e0.a}
            else->{val viewModel = x as ScreenViewModel
                // Any tag not matched above lands here, including negative ones. It hands a
                // ScreenViewModelTask, built from the view model and the string y, to jc.a0_2.y
                // together with s0.i of the view model.
                jc.a0_2.y(s0.i(viewModel), null, null, ScreenViewModelTask(viewModel, y as String, null, 1), 3)
                b9.e0.a
            }
        }
    }
}
