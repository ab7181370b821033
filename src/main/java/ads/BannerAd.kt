package ads

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.raltelix.android.R

/**
 * A banner in a list slot (a standard banner unless another size and unit are given); the view is
 * destroyed when it leaves the composition.
 */
@Composable
fun BannerAd(modifier: Modifier = Modifier, size: AdSize = AdSize.BANNER, unitId: String? = null) {
    val context = LocalContext.current
    val adView = remember {
        AdView(context).apply {
            setAdSize(size)
            adUnitId = unitId ?: context.getString(R.string.admob_banner_id)
            loadAd(AdRequest.Builder().build())
        }
    }
    DisposableEffect(adView) { onDispose { adView.destroy() } }
    AndroidView(factory = { adView }, modifier = modifier)
}
