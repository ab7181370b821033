/*
 * Draws a floating caller card in Compose. ModernOverlayUI wraps a dark, slightly translucent
 * rounded Card in padding and fills it with OverlayCardContent. That content stacks a title row
 * with a close button, a list of names, the number and a search button. Callers supply both
 * actions as lambdas, and the card holds no state of its own.
 */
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
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text

/**
 * The same onCardClick lambda fires on a tap anywhere on the card and, passed in as onSearch, from
 * the search button, so both lead to one action; onClose goes only to the close icon.
 */
@Composable
fun ModernOverlayUI(number: String, names: List<String>, onClose: () -> Unit, onCardClick: () -> Unit) {
    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.TopStart) {
        // The Card's content slot is a ColumnScope, which is why the ColumnScope extension
        // OverlayCardContent can be called inside it.
        Card(
            Modifier.fillMaxWidth().clickable { onCardClick() },
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.cardColors(containerColor = Color(0xFF1A1B1E).copy(alpha = 0.95f)),
            elevation = CardDefaults.cardElevation(defaultElevation = 16.dp)
        ) { OverlayCardContent(names, number, onCardClick, onClose) }
    }
}

/**
 * The overlay card's body: title and close button, the caller's names, the number, and a button
 * that searches the number.
 */
@Composable
fun ColumnScope.OverlayCardContent(names: List<String>, number: String, onSearch: () -> Unit, onClose: () -> Unit) {
    // The padding sits on this inner Column, so the Card's edges stay flush while its contents are
    // inset by 16 dp.
    Column(Modifier.padding(16.dp)) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Arabic title uses a cyan accent, and the close icon carries an Arabic content
            // description for accessibility services.
            Text("كاشف أرقام", color = Color(0xFF00E5FF), style = MaterialTheme.typography.labelMedium)
            IconButton(
                onClick = onClose,
                modifier = Modifier.size(32.dp).background(Color.White.copy(alpha = 0.1f), CircleShape)
            ) { Icon(Icons.Filled.Close, contentDescription = "إغلاق", tint = Color.White) }
        }
        Spacer(Modifier.height(12.dp))
        // The list items come from NumberListContent, which is given the names plus white and
        // purple colors; the list spaces the items 8 dp apart.
        LazyColumn(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = NumberListContent(names, Color.White, Color(0xFFBB86FC))
        )
        Spacer(Modifier.height(12.dp))
        // Alignment.End resolves against the inner Column and places the gray number at the end
        // edge, which is the right side in left-to-right layouts.
        Text(number, modifier = Modifier.align(Alignment.End), color = Color.Gray, style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.height(8.dp))
        Button(
            onClick = onSearch,
            modifier = Modifier.fillMaxWidth().height(40.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF6200EE))
        ) { Text("بحث عن الرقم") }
    }
}
