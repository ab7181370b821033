/*
 * Packs several unrelated callbacks into one three-argument function object. kind chooses the
 * branch, and value holds the one captured object, which each branch casts to the type it needs.
 * The arguments a, b and c are read only by some branches. Any kind outside 0 to 7 takes the else
 * branch, which expects a MutableState. Branch 3 returns its own result, and every other branch
 * returns Unit.
 */
package app.calllog

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.actions.ScopedAction
import app.contacts.SectionHeader
import app.ui.SwitchFunction
import app.main.RetentionBanner
import app.sms.ButtonColors2
import app.ui.composables.Controller
import app.ui.composables.Job
import app.ui.composables.JobWaiter
import com.raltelix.android.features.main.MainActivity

// Several small callbacks share this class; kind selects the one that runs.
class ScreenLambdas(private val kind: Int, private val value: Any?) : (Any?, Any?, Any?) -> Any? {

    /**
     * Sets up the job-release callback, kind 5, with the job stored as value.
     */
    constructor(job: Job, waiter: JobWaiter) : this(5, job)

    override fun invoke(a: Any?, b: Any?, c: Any?): Any? {
        when (kind) {
            0 -> run {
                // value must be a String here, or the cast throws ClassCastException.
                val message = value as String
                Text(
                    text = message,
                    modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surfaceVariant)
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    style = MaterialTheme.typography.titleSmall
                )
            }

            1 -> run {
                // A null Char becomes the text "null", and 'A' becomes "A".
                val title = (value as Char?).toString()
                SectionHeader(title)
            }

            2 -> run {
                @Suppress("UNCHECKED_CAST")
                val error = value as (Throwable?) -> Unit
                // The first argument is passed on as the throwable, and null is allowed.
                error(a as Throwable?)
            }

            // The activity and all three arguments are forwarded, and renderMainColumn's result is
            // returned to the caller.
            3 -> return MainActivity.renderMainColumn(value as MainActivity, a as PaddingValues, b as Composer, c as Int)
            4 -> run {
                val context = value as Context
                val visibilityScope = a as AnimatedVisibilityScope
                // The action is keyed on the scope and the context, so a new pair of these builds
                // a new action.
                val action = remember(visibilityScope, context) { ScopedAction(15, visibilityScope, context) }
                RetentionBanner(action)
            }
            5 -> run {
                val job = value as Job
                // The owner is reset to null before unlock runs.
                Job.OWNER.set(job, null)
                job.unlock(null)
            }
            6 -> (value as Controller).release()
            7 -> run {
                @Suppress("UNCHECKED_CAST")
                val onClick = value as () -> Unit
                TextButton(onClick = onClick, content = ButtonColors2.buttonContent)
            }

            else -> run {
                val viewState = value as MutableState<*>

                // Both remember calls have no keys, so the factory and update objects, including
                // the viewState captured for update, stay as they were at the first composition in
                // this position.
                AndroidView(
                    factory = remember { SwitchFunction(24) },
                    modifier = Modifier.fillMaxWidth(),
                    update = remember { androidx.compose.foundation.contextmenu.c_2(viewState, 27) }
                )
            }
        }
        return Unit
    }
}
