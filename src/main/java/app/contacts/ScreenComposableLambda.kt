/*
 * Picks one of eight button or top-bar layouts by the integer kind and draws it with the given
 * composer, wiring every choice's click to the same onClick callback. The class is itself a
 * (Composer, Int) -> Unit, so it can be handed over where a compiled composable body is expected.
 * invoke first builds a composable lambda for the kind, then casts it and calls it with the
 * composer and changed flags it received. Icons, titles and labels come from shared lambdas held
 * in other objects.
 */
package app.contacts

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.details.DetailsComposables
import app.search.ui.SearchComposables
import app.sms.SmsInsightComposables

/**
 * kind selects the layout: 0 to 6 map to fixed layouts, and any other value, including a negative
 * one, falls through to the SMS insight top bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class ScreenComposableLambda(
    val kind: Int,
    val onClick: () -> Unit,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The lambda is built anew on each invoke, so the layout always follows the current kind
        // rather than a cached choice.
        val content: @Composable () -> Unit = when (kind) {
            0 -> {
                { IconButton(onClick = onClick, content = ContactsLambdas.sectionLambda) }
            }
            // Kinds 1 and 2 share a full-width, 40dp-high size; 1 is a filled button in the
            // theme's primary color, 2 an outlined one.
            1 -> {
                {
                    Button(
                        onClick = onClick,
                        modifier = Modifier.fillMaxWidth().height(40.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.primary,
                        ),
                        content = ContactsLambdas.shareLambda,
                    )
                }
            }
            2 -> {
                {
                    OutlinedButton(
                        onClick = onClick,
                        modifier = Modifier.fillMaxWidth().height(40.dp),
                        content = ContactsLambdas.dialLambda,
                    )
                }
            }
            // Kind 3 puts onClick on the navigation icon of a top bar, while kind 4 shows that
            // same back icon on its own.
            3 -> {
                {
                    TopAppBar(
                        title = DetailsComposables.title,
                        navigationIcon = {
                            IconButton(onClick = onClick, content = DetailsComposables.backIcon)
                        },
                    )
                }
            }
            4 -> {
                { IconButton(onClick = onClick, content = DetailsComposables.backIcon) }
            }
            // Kinds 5 and 6 show the compliance content as a filled button and as a text button.
            5 -> {
                { Button(onClick = onClick, content = SearchComposables.complianceButtonContent) }
            }
            6 -> {
                { TextButton(onClick = onClick, content = SearchComposables.complianceTextButtonContent) }
            }
            else -> {
                {
                    // The fallback puts onClick on an action icon of the top bar instead of a
                    // navigation icon.
                    TopAppBar(
                        title = SmsInsightComposables.title,
                        actions = {
                            IconButton(onClick = onClick, content = SmsInsightComposables.actionIcon)
                        },
                    )
                }
            }
        }
        // A composable lambda compiles to (Composer, Int) -> Unit, so it runs with the given composer.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
