/*
 * Builds a three-argument function object whose behaviour is fixed by kind, with first and second
 * captured at construction and the three invoke arguments supplied by the caller. Kind 0 passes
 * everything to a span-styling helper and returns its result. Every other kind treats the
 * arguments as a content scope, a Composer and changed flags, and runs the private Content
 * composable. Content builds a keypad sheet, bottom navigation items, two store settings rows, or
 * one of two elevated cards. first and second are cast on each call, so a kind that does not match
 * the captured values fails there with ClassCastException.
 */
package app.screens

import android.app.Activity
import android.text.Spannable
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.internal.selection.i_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RateReview
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.b8_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.platform.extensions.SpannableExtensions_androidKt
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.currentBackStackEntryAsState
import callerid.ui.CallComposables
import callerid.ui.CallScreenKt
import callerid.ui.CharClickLambda
import callerid.CharLabelLambda
import gc.t_2
import io.ContactMessageLambda
import app.compose.layout.Helpers
import app.main.DescriptorBuilder
import app.navigation.BottomNavItem
import postcall.PostCallState
import app.settings.PurchaseAction
import settings.SettingsItem
import app.settings.SettingsViewModel
import settings.StoreAction
import app.welbedor.WelbeDorUiState

/**
 * Three-argument content selected by [kind]: span style application (0), the keypad sheet (1),
 * the bottom bar items (2), the store rating card (3) and the post-call (4) and SMS summary (other) cards.
 */
class ScreenContent(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?, Any?, Any?) -> Any? {

    // Composable wrapper so the content can be run with the composer passed to invoke
    private val content: @Composable (Any?) -> Unit = { scope -> Content(scope) }

    /**
     * Returns the helper's result for kind 0 and Unit for all other kinds. p2 and p3 are only cast
     * when kind is not 0.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Kind 0 is handled before any Compose work, so the composable wrapper is never entered
        // for it.
        if (kind == 0) {
            // Here first must be a Spannable and second a four-argument function, while the caller
            // supplies the SpanStyle and two Int positions in order.
            return SpannableExtensions_androidKt.a(
                first as Spannable,
                second as Function4<*, *, *, *, *>,
                p1 as SpanStyle,
                p2 as Int,
                p3 as Int
            )
        }
        // p1 is the content scope, p2 the composer and p3 the changed flags
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Composer, Int) -> Unit)(p1, p2 as Composer, p3 as Int)
        // Unit is returned so the object still satisfies the three-argument function type for
        // composable kinds.
        return Unit
    }

    /**
     * Chooses the UI for kind on each composition. Only kind 2 uses scope, which it needs as a
     * RowScope for NavigationBarItem; kinds 1, 3, 4 and the rest ignore it.
     */
    @Composable
    private fun Content(scope: Any?) {
        when (kind) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val onFooterClick = first as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val onCharClick = second as (Char) -> Unit

                val sheetModifier = Modifier
                Column(
                    modifier = sheetModifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The title uses the fixed DarkIconColor from CallScreenKt rather than a theme
                    // color, matching the button content color below.
                    val title = "لوحة المفاتيح"
                    Text(
                        text = title,
                        color = CallScreenKt.DarkIconColor,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    // Four rows of three characters lay out a phone keypad, giving twelve buttons
                    // in all, with star and hash on the bottom row around zero.
                    val rows = listOf(
                        listOf('1', '2', '3'),
                        listOf('4', '5', '6'),
                        listOf('7', '8', '9'),
                        listOf('*', '0', '#')
                    )
                    // Each row spaces its buttons 10 dp apart, and weight(1f) splits the remaining
                    // width equally. With three buttons, that means two 10 dp gaps and three
                    // equal-width buttons per row.
                    rows.forEach { row ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 6.dp),
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // The click lambda is remembered per callback and digit, so
                            // recomposition reuses it unless onCharClick changes. Each button has
                            // a fixed height of 54 dp.
                            row.forEach { digit ->
                                Button(
                                    onClick = remember(onCharClick, digit) { CharClickLambda(onCharClick, digit) },
                                    modifier = Modifier
                                        .weight(1f)
                                        .height(54.dp),
                                    shape = RoundedCornerShape(12.dp),
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = CallScreenKt.PromptColor,
                                        contentColor = CallScreenKt.DarkIconColor
                                    ),
                                    content = CharLabelLambda(digit)
                                )
                            }
                        }
                    }
                    Helpers.spacing(6, Modifier)
                    // The footer button calls onFooterClick directly, and its label comes from the
                    // shared footerLambda in CallComposables.
                    TextButton(
                        onClick = onFooterClick,
                        content = CallComposables.footerLambda
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
            // Emits one NavigationBarItem per entry in items. first must be a NavController and
            // second a List of BottomNavItem.
            2 -> {
                val navController = first as NavController
                @Suppress("UNCHECKED_CAST")
                val items = second as List<BottomNavItem>
                val rowScope = scope as RowScope
                // Reading the back stack entry as state makes these items recompose whenever
                // navigation changes the current destination. The value is null before any
                // destination is shown.
                val currentDestination = navController.currentBackStackEntryAsState().value?.destination
                items.forEach { item ->
                    val route = item.route
                    // An item is selected when any destination in the current hierarchy, meaning
                    // the destination and its parent graphs, has a route equal to the item route
                    // or passing the t_2.j0 check. A null current destination or a null route
                    // yields false.
                    val selected = currentDestination?.hierarchy?.any { destination ->
                        destination.route?.let { destinationRoute ->
                            destinationRoute == route || t_2.j0(destinationRoute, route, false)
                        } == true
                    } ?: false
                    val colorScheme = MaterialTheme.colorScheme
                    // Selected items target primary and others onSurfaceVariant. The animated
                    // value is fed into the selected colors, so the highlight fades in rather than
                    // switching at once.
                    val targetColor = if (selected) colorScheme.primary else colorScheme.onSurfaceVariant
                    val animatedColor = animateColorAsState(targetValue = targetColor, label = "colorAnim")
                    // Icon size grows from 24 dp to 26 dp when selected, using a low-bouncy
                    // spring, so the change overshoots slightly before settling.
                    val iconSize = animateDpAsState(
                        targetValue = if (selected) 26.dp else 24.dp,
                        animationSpec = spring(Spring.DampingRatioLowBouncy),
                        label = "iconSizeAnim"
                    )
                    // The navigation click handler is remembered per controller and item, so it is
                    // rebuilt only when either changes.
                    val onClick = remember(navController, item) { ContactMessageLambda(14, navController, item) }
                    val icon = i_2(7, item, iconSize)
                    val label = b8_2(item, selected, 5)
                    // The indicator uses primaryContainer at alpha 0.5, while unselected icon and
                    // text stay on onSurfaceVariant.
                    rowScope.NavigationBarItem(
                        selected = selected,
                        onClick = onClick,
                        icon = icon,
                        label = label,
                        colors = NavigationBarItemDefaults.colors(
                            selectedIconColor = animatedColor.value,
                            selectedTextColor = animatedColor.value,
                            indicatorColor = colorScheme.primaryContainer.copy(alpha = 0.5f),
                            unselectedIconColor = colorScheme.onSurfaceVariant,
                            unselectedTextColor = colorScheme.onSurfaceVariant
                        )
                    )
                }
            }
            // Shows two settings rows split by a Divider, both using the RateReview icon. first
            // must be a SettingsViewModel and second an Activity.
            3 -> {
                val viewModel = first as SettingsViewModel
                val activity = second as Activity
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.Start
                ) {
                    val rateIcon = Icons.Filled.RateReview
                    // The rating action is remembered on both the view model and the activity,
                    // because it needs the activity as well as the view model.
                    val onRate = remember(viewModel, activity) { PurchaseAction(viewModel, activity, 0) }
                    SettingsItem(
                        title = "تقييم التطبيق",
                        description = "طلب تقييم داخل التطبيق (إذا كنت مؤهلاً).",
                        icon = rateIcon,
                        onClick = onRate
                    )
                    Divider()
                    val storeIcon = Icons.Filled.RateReview
                    // The store action depends only on the view model, so it is keyed on that
                    // alone.
                    val onOpenStore = remember(viewModel) { StoreAction(viewModel, 0) }
                    SettingsItem(
                        title = "صفحة المتجر",
                        description = "افتح صفحة التطبيق في متجر Google Play.",
                        icon = storeIcon,
                        onClick = onOpenStore
                    )
                }
            }
            // Shows a card for a PostCallState, with the callback passed along to the card content
            // built by i_2 with 9.
            4 -> {
                val state = first as PostCallState
                @Suppress("UNCHECKED_CAST")
                val callback = second as () -> Unit
                val shape = RoundedCornerShape(20.dp)
                val surfaceColor = MaterialTheme.colorScheme.surface
                // The card takes 90 percent of the available width and has all four corners
                // rounded at 20 dp.
                val modifier = Modifier.fillMaxWidth(0.9f)
                // A remembered interaction source, combined with a null indication, gives the card
                // a click handler that shows no ripple.
                val interactionSource = remember { MutableInteractionSource() }
                // With no keys, this handler is created once and kept for as long as this card
                // stays in the composition.
                val onCardClick = remember { DescriptorBuilder(2) }
                Surface(
                    modifier = modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onCardClick
                    ),
                    shape = shape,
                    color = surfaceColor,
                    tonalElevation = 8.dp,
                    shadowElevation = 12.dp,
                    content = i_2(9, state, callback)
                )
            }
            else -> {
                // The fallback for every kind other than 0 to 4 expects a WelbeDorUiState and a
                // callback, which are passed to the content built by i_2 with 11.
                val state = first as WelbeDorUiState
                @Suppress("UNCHECKED_CAST")
                val callback = second as () -> Unit
                // Unlike the post-call card, this one fills the full width and rounds only the top
                // corners. The bottom edge therefore stays square, as for a panel resting on the
                // lower edge.
                val shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                val surfaceColor = MaterialTheme.colorScheme.surface
                val modifier = Modifier.fillMaxWidth()
                val interactionSource = remember { MutableInteractionSource() }
                val onCardClick = remember { DescriptorBuilder(2) }
                // The elevation, surface color and ripple-free click handling match the post-call
                // card, so the two cards differ only in width, shape and content.
                Surface(
                    modifier = modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onCardClick
                    ),
                    shape = shape,
                    color = surfaceColor,
                    tonalElevation = 8.dp,
                    shadowElevation = 12.dp,
                    content = i_2(11, state, callback)
                )
            }
        }
    }
}
