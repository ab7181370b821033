package app.ui.theme

import androidx.compose.ui.graphics.Color

/** Colour of the outgoing-call icon in the call log. */
val CallMadeColor = Color(0xFF2E7D32)
