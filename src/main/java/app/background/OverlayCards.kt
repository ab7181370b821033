package app.background

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * The whole card calls onCardClick. The content also gets onClose, so closing works separately.
 * The 16 dp padding keeps the card off the screen edges.
 */
@Composable
fun ModernOverlayUI(number: String, names: List<String>, onClose: () -> Unit, onCardClick: () -> Unit) {
    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.TopStart) {
        Card(
            Modifier.fillMaxWidth().clickable { onCardClick() },
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.cardColors(containerColor = Color(0xFF1A1B1E).copy(alpha = 0.95f)),
            elevation = CardDefaults.cardElevation(defaultElevation = 16.dp)
        ) { ComposeLambda(names, number, onCardClick, onClose) }
    }
}
