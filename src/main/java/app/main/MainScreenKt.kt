package app.main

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
import app.calllog.PermissionEffect
import app.callerid2.SmsOverlayContent
import app.screens.ScreenContent

@Composable
fun MainBottomBar(navController: NavHostController) {
    // Order of this list is the order the bar shows its items; with right-to-left layout the first
    // item sits at the right.
    val items = listOf(HomeNavItem, ProfileNavItem, SettingsNavItem, SearchNavItem, FavoritesNavItem)
    NavigationBar(
        containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(3.dp),
        contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
        tonalElevation = 8.dp
    ) {
        ScreenContent(
            screens = items,
            navController = navController
        )
    }
}

// ======================= الشاشة الرئيسية (MainScreen) =======================

@Composable
fun MainScreen(
    viewModel: MainViewModel
) {
    // Remembered across recompositions, so the same controller is shared by the overlay content
    // and the permission effect.
    val navController = rememberNavController()
    val context = LocalContext.current

    val isLoading by viewModel.isLoading.collectAsState()
    // collectAsState on a StateFlow already uses its current value; the explicit initial of false
    // only matches what the flow starts with.
    val showRateUsDialog by viewModel.showRateUsDialog.collectAsState(initial = false)
    val toastMessage by viewModel.toastMessage.collectAsState()

    // Keyed on the message, so the effect restarts each time the text changes; emitting the same
    // text again does not rerun it, and a restart cancels the previous run.
    LaunchedEffect(toastMessage) {
        PermissionEffect(toastMessage, navController, viewModel)
    }


    // Forces right-to-left layout for the whole overlay regardless of the device locale, so Start
    // aligns to the right edge in the banner and other content.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        SmsOverlayContent(isLoading, context, navController, viewModel, showRateUsDialog)
    }
}

// ======================= مكونات UI (Helpers) =======================

@Composable
fun RateUsDialog(
    onRate: () -> Unit,
    onDismiss: () -> Unit,
    onLater: () -> Unit,
) {
    // Dismissing by back press or outside tap calls onDismiss, the same callback the content
    // receives, so both paths behave alike.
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
) {
    // The whole row is clickable, and padding comes after clickable so the padded area also
    // responds to taps.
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
        Text(
            text = "تنبيه: (أرقام) ليس التطبيق الافتراضي للمكالمات. اضغط لإعادة التفعيل.",
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onErrorContainer,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
