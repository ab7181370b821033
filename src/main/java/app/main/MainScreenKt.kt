/*
 * Builds the app's main screen: a bottom navigation bar over a NavHost of tab screens and extra
 * routes, plus a rate-us dialog or floating button, all laid out right-to-left. MainScreen
 * collects state flows from MainViewModel and reacts to each in a LaunchedEffect: it shows a
 * pending toast or navigates to a pending route, then calls back so the view model clears the
 * value. The bar and the host share one NavHostController, so tab taps and outside requests move
 * the same back stack. The banner composables share one row layout and differ only in their
 * message.
 */
package app.main

import android.widget.Toast
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.filled.StarRate
import androidx.compose.material3.Button
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.navArgument
import app.calllog.CallLogScreen
import app.contacts.ContactsScreen
import app.dialpad.DialpadScreen
import app.navigation.AppNavigator
import app.navigation.CallLogNavItem
import app.navigation.ContactsNavItem
import app.navigation.DialpadNavItem
import app.navigation.SearchNavItem
import app.navigation.SettingsNavItem
import app.search.ui.SearchScreen
import app.settings.SettingsScreen
import app.ui.compose.ComposableSingleton
import details.DetailsScreen
import recap.DailyRecapScreen
import subscription.SubscriptionScreen
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.flow.first

@Composable
fun MainBottomBar(navController: NavHostController) {
    // The order of this list sets the left-to-right order of the tabs before the RTL flip, and
    // every item's route must match a composable registered in MainNavHost.
    val items = listOf(CallLogNavItem.instance, ContactsNavItem.instance, SettingsNavItem.instance, SearchNavItem.instance, DialpadNavItem.instance)
    NavigationBar(
        containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(3.dp),
        contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
        tonalElevation = 8.dp
    ) {
        // Reading the back stack as state makes the bar recompose on every navigation, so the
        // selection follows both tab taps and routes opened from outside.
        val currentDestination = navController.currentBackStackEntryAsState().value?.destination
        items.forEach { item ->
            val route = item.route
            // An item counts as selected when any destination in the current hierarchy has the
            // item's route; a null back stack entry leaves every item unselected.
            val selected = currentDestination?.hierarchy?.any { it.route == route } ?: false
            val colorScheme = MaterialTheme.colorScheme
            val targetColor = if (selected) colorScheme.primary else colorScheme.onSurfaceVariant
            // Each item keeps its own animation state, keyed by its position in the loop, so it
            // eases from the old colour to the new one when the selection changes.
            val animatedColor by animateColorAsState(targetValue = targetColor, label = "colorAnim")
            // A selected icon grows from 24dp to 26dp with a low-bouncy spring, so it overshoots
            // slightly before it settles.
            val iconSize by animateDpAsState(
                targetValue = if (selected) 26.dp else 24.dp,
                animationSpec = spring(Spring.DampingRatioLowBouncy),
                label = "iconSizeAnim"
            )
            // On click, any text from '?' onward is dropped from the route, so a tab whose route
            // declares optional arguments opens with their defaults, such as an empty init for
            // search.
            NavigationBarItem(
                selected = selected,
                onClick = {
                    // Tabs keep one copy each on the stack and restore their state when reselected.
                    navController.navigate(route.substringBefore('?')) {
                        // Popping back to the start destination keeps switching tabs from growing
                        // the stack, and saveState keeps the popped screens' state so that
                        // restoreState can bring it back later.
                        popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                        launchSingleTop = true
                        restoreState = true
                    }
                },
                icon = { Icon(item.icon, contentDescription = null, modifier = Modifier.size(iconSize)) },
                label = { Text(item.title, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal) },
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = animatedColor,
                    selectedTextColor = animatedColor,
                    indicatorColor = colorScheme.primaryContainer.copy(alpha = 0.5f),
                    unselectedIconColor = colorScheme.onSurfaceVariant,
                    unselectedTextColor = colorScheme.onSurfaceVariant
                )
            )
        }
    }
}

// ======================= الشاشة الرئيسية (MainScreen) =======================

@Composable
fun MainScreen(
    viewModel: MainViewModel
) {
    // The controller is remembered across recompositions, and the bar, the host and the
    // pending-route effect all share it.
    val navController = rememberNavController()
    val context = LocalContext.current

    val isLoading by viewModel.isLoading.collectAsState()
    val showRateUsDialog by viewModel.showRateUsDialog.collectAsState(initial = false)
    val toastMessage by viewModel.toastMessage.collectAsState()

    val pendingRoute by viewModel.pendingRoute.collectAsState()

    // The effect restarts each time the message changes. Clearing the message after it is shown
    // lets the same text show again later, because a StateFlow does not emit a value equal to its
    // current one.
    LaunchedEffect(toastMessage) {
        toastMessage?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            viewModel.onToastShown()
        }
    }

    // A search from outside (or a route given to the activity) opens once the graph is set.
    LaunchedEffect(pendingRoute) {
        // first() suspends until the NavHost has set its graph and pushed the start entry, so a
        // route requested at launch is not navigated before the graph exists.
        pendingRoute?.let {
            navController.currentBackStackEntryFlow.first()
            // launchSingleTop stops a repeated request for the route already on top from stacking
            // a second copy. Clearing the route afterwards restarts this effect with null, which
            // does nothing.
            navController.navigate(it) { launchSingleTop = true }
            viewModel.onRouteHandled()
        }
    }

    // Forces right-to-left layout for the whole screen regardless of the device locale, so Start
    // aligns to the right edge in the banner and other content.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // The content padding from the Scaffold keeps the host and the button clear of the bottom
        // bar.
        Scaffold(
            bottomBar = { MainBottomBar(navController) }
        ) { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
                // The host is drawn first, so the dialog or button that follows is layered above
                // it.
                MainNavHost(navController, Modifier.fillMaxSize())
                // The dialog and the floating button are mutually exclusive.
                if (showRateUsDialog) {
                    // Rate, Later and dismiss all close the dialog. Only Rate starts the review
                    // flow, and the view model starts it only when the context is an Activity.
                    RateUsDialog(
                        onRate = { viewModel.onRateUs(context) },
                        onDismiss = { viewModel.dismissRateUs() },
                        onLater = { viewModel.dismissRateUs() }
                    )
                } else {
                    // Under the forced RTL direction, BottomEnd puts the button in the bottom-left
                    // corner.
                    ExtendedFloatingActionButton(
                        onClick = { viewModel.showRateUs() },
                        modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp)
                    ) {
                        Icon(Icons.Filled.StarRate, contentDescription = null)
                        Spacer(Modifier.width(8.dp))
                        Text("قيّم التطبيق")
                    }
                }
            }
        }
    }
}

/** The tabs of the bottom bar plus the screens they open. */
@Composable
fun MainNavHost(navController: NavHostController, modifier: Modifier = Modifier) {
    // The navigator is keyed on the controller, so it is built once and rebuilt only if a
    // different controller is passed.
    val navigator = remember(navController) { AppNavigator(navController) }
    // The call log is the start destination, and the bottom bar pops back to it on every tab
    // switch.
    NavHost(navController = navController, startDestination = CallLogNavItem.instance.route, modifier = modifier) {
        composable(CallLogNavItem.instance.route) {
            // Acting on a log entry opens the search screen with that entry's number as the query.
            CallLogScreen(viewModel = hiltViewModel(), navigator = navigator, onAction = { entry -> navigator.openSearch(entry.number) })
        }
        composable(ContactsNavItem.instance.route) {
            ContactsScreen(viewModel = hiltViewModel(), onSearchRequest = { query -> navigator.openSearch(query) })
        }
        composable(DialpadNavItem.instance.route) {
             DialpadScreen(hiltViewModel())
        }
        // The init argument defaults to an empty string, so opening the search tab without a query
        // gives an empty search. orEmpty also covers missing arguments.
        composable(
            SearchNavItem.instance.route,
            arguments = listOf(navArgument("init") { type = NavType.StringType; defaultValue = "" })
        ) { entry ->
            SearchScreen(
                viewModel = hiltViewModel(),
                contactsViewModel = hiltViewModel(),
                navController = navController,
                query = entry.arguments?.getString("init").orEmpty()
            )
        }
        composable(SettingsNavItem.instance.route) {
            SettingsScreen(hiltViewModel())
        }
        // The details screen has no tab and is reached only by navigating to details/ followed by
        // a number, and its back action goes through the shared navigator.
        composable("details/{number}", arguments = listOf(navArgument("number") { type = NavType.StringType })) {
            DetailsScreen(viewModel = hiltViewModel(), onNavigateBack = { navigator.navigateBack() })
        }
        // The subscription and recap routes have no tab either. They open only through a navigate
        // call with these exact strings, for example via the view model's pending route.
        composable("subscription") {
            SubscriptionScreen(hiltViewModel())
        }
        composable("recap") {
            DailyRecapScreen(hiltViewModel())
        }
    }
}

// ======================= مكونات UI (Helpers) =======================

@Composable
fun RateUsDialog(
    onRate: () -> Unit,
    onDismiss: () -> Unit,
    onLater: () -> Unit,
) {
    // A back press or a tap outside the dialog counts as a dismiss, with the same effect as the
    // dismiss button.
    Dialog(onDismissRequest = onDismiss) {
        RateUsDialogContent(onRate, onDismiss, onLater)
    }
}

/**
 * بنر الاحتفاظ بالمستخدم (يوجه المستخدم إلى إعداد التطبيق الافتراضي).
 */
@Composable
fun RetentionBanner(
    onClick: () -> Unit,
    text: String = "تنبيه: (أرقام) ليس التطبيق الافتراضي للمكالمات. اضغط لإعادة التفعيل.",
) {
    // Under RTL, Arrangement.Start packs the icon and text from the right edge, and the whole row,
    // padding included, is the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.errorContainer)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            Icons.Filled.Warning,
            contentDescription = "تحذير",
            tint = MaterialTheme.colorScheme.onErrorContainer
        )
        Spacer(Modifier.width(12.dp))
        // fillMaxWidth on the last child of the row takes the width left after the icon and
        // spacer, so long messages wrap inside the banner.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onErrorContainer,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
fun RateUsDialogContent(
    onRate: () -> Unit,
    onDismiss: () -> Unit,
    onLater: () -> Unit,
) {
    Surface(shape = RoundedCornerShape(16.dp), color = MaterialTheme.colorScheme.surface) {
        Column(modifier = Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text("هل أعجبك التطبيق؟", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))
            Text("قيّمنا على المتجر ليصل التطبيق إلى غيرك.", textAlign = TextAlign.Center)
            Spacer(Modifier.height(16.dp))
            Button(onClick = onRate, modifier = Modifier.fillMaxWidth()) { Text("قيّم الآن") }
            // The labels of the Later and dismiss buttons come from ComposableSingleton with
            // indices 4 and 6, not from literal strings.
            TextButton(onClick = onLater) { ComposableSingleton(4)() }
            TextButton(onClick = onDismiss) { ComposableSingleton(6)() }
        }
    }
}

/**
 * Banner shown when the basic permissions are missing; tapping it opens the app's settings page.
 */
@Composable
fun CriticalWarningBanner(
    onClick: () -> Unit,
) {
    // The banner reuses the retention banner's layout and colours and changes only the message
    // shown.
    RetentionBanner(onClick, "الحماية متوقفة: صلاحيات السجل وجهات الاتصال والهاتف غير ممنوحة. اضغط لمنحها.")
}
