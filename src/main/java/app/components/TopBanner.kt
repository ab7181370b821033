package app.components

import ads.BannerAd
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Banner ad shown at the top of the dialpad. */
@Composable
fun TopBanner(modifier: Modifier = Modifier) {
    BannerAd(modifier)
}
