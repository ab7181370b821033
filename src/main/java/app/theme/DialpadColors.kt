package app.theme

import androidx.compose.ui.graphics.Color

/** Background of the dialpad's call button. */
val CallButtonColor = Color(0xFF2E7D32)
