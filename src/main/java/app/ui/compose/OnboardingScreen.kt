/*
 * Shows the first-run screen: a logo, title and description placed between two flexible spacers,
 * then a start button and a text link. It collects the view model's state flow and calls the
 * caller's navigation callback once that state reports completion. The start button passes the
 * context and a permission-request launcher to the view model. The launcher's result returns
 * through onActivityResult, so the view model handles the permission step while this screen
 * renders and forwards events.
 */
package app.ui.compose

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhoneInTalk
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import onboarding.OnboardingViewModel

@Composable
fun OnboardingScreen(viewModel: OnboardingViewModel, onNavigateToMain: () -> Unit) {
    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsState()

    // Keyed on isCompleted, so the effect reruns only when that value changes, and navigation fires
    // once per transition to true rather than on every recomposition.
    LaunchedEffect(uiState.isCompleted) {
        // The effect also runs on first composition, when isCompleted may still be false, so this
        // guard keeps navigation from firing before completion.
        if (uiState.isCompleted) {
            onNavigateToMain()
        }
    }

    // Created during composition through remember, so the same registration survives
    // recomposition. The Boolean grant result is forwarded unchanged to the view model.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
        viewModel.onActivityResult(result)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // App Branding / Logo
        Spacer(modifier = Modifier.weight(1f))
        
        // The background is applied before the padding, so the circle fills the full 120dp while
        // the icon draws inside 120 - 2 × 24 = 72dp.
        Icon(
            imageVector = Icons.Default.PhoneInTalk,
            contentDescription = "App Logo",
            modifier = Modifier
                .size(120.dp)
                .background(MaterialTheme.colorScheme.primaryContainer, CircleShape)
                .padding(24.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        
        Spacer(modifier = Modifier.height(32.dp))
        
        Text(
            text = "مرحباً بك في أرقام",
            style = MaterialTheme.typography.headlineMedium,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onBackground
        )
        
        Spacer(modifier = Modifier.height(16.dp))
        
        Text(
            text = "اعرف هوية المتصل واحصل على تنبيهات فورية للمكالمات المزعجة.",
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center
        )

        // Together with the weight(1f) spacer above the icon, this splits the leftover height
        // equally, so the branding block sits midway between the top padding and the buttons.
        Spacer(modifier = Modifier.weight(1f))

        // Action Buttons
        Button(
            onClick = { viewModel.onStartClicked(context, launcher) },
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            shape = CircleShape
        ) {
            // Index 0 renders the 18sp bold start label inside the button.
            ComposableSingleton(0)()
        }
        
        Spacer(modifier = Modifier.height(12.dp))
        
        TextButton(
            onClick = { openPrivacyPolicy(context) },
            modifier = Modifier.fillMaxWidth()
        ) {
            // Index 1 renders small, centred text in the theme's primary colour, matching the
            // link-style button.
            ComposableSingleton(1)()
        }
        
        // This 24dp adds to the column's own 24dp padding, leaving 48dp beneath the text link.
        Spacer(modifier = Modifier.height(24.dp))
    }
}
