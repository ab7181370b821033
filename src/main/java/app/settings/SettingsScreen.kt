/*
 * Draws the settings screen as a column of cards under a top bar and reads SettingsViewModel's ui
 * state. The screen recomposes whenever the view model's state flow emits, so the subscription
 * subtitle follows isSubscribed. The subscription row and the rate row differ only in the kind
 * they pass to PurchaseAction.
 */
package app.settings

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * Draws one full-width clickable list row. The title doubles as the icon's content description,
 * and iconColor defaults to the theme's onSurface color.
 */
@Composable
fun SettingsItem(
    title: String,
    subtitle: String,
    icon: ImageVector,
    onClick: () -> Unit,
    iconColor: Color = MaterialTheme.colorScheme.onSurface,
) {
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = { Text(subtitle) },
        leadingContent = { Icon(icon, contentDescription = title, tint = iconColor) },
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 4.dp),
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel = hiltViewModel()
) {
    // Collecting ui state updates
    val uiState by viewModel.uiState.collectAsState()
    // Get the current activity context
    val activity = LocalContext.current as Activity

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Top bar for the settings screen
        CenterAlignedTopAppBar(
            title = { Text("Settings") },
        )

        // Each card wraps one row with the same 12dp horizontal and 8dp vertical padding.
        ElevatedCard(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .fillMaxWidth()
        ) {
            // Kind 1 sends a tap into PurchaseAction's subscription purchase branch. The subtitle
            // switches between its two strings as isSubscribed changes.
            SettingsItem(
                title = "Subscription",
                subtitle = if (uiState.isSubscribed) "Premium active" else "Upgrade to premium",
                icon = Icons.Default.Star,
                onClick = PurchaseAction(viewModel, activity, 1),
            )
        }

        ElevatedCard(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .fillMaxWidth()
        ) {
            // Kind 0 sends a tap to the in-app review prompt.
            SettingsItem(
                title = "Rate the app",
                subtitle = "Leave a review",
                icon = Icons.Default.ThumbUp,
                onClick = PurchaseAction(viewModel, activity, 0),
            )
        }

        ElevatedCard(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .fillMaxWidth()
        ) {
            SettingsItem(
                title = "About",
                subtitle = "App information",
                icon = Icons.Default.Info,
                onClick = {},
            )
        }

        Spacer(Modifier.height(24.dp))
    }


}
