/*
 * Finishes AdMobManager.ensureInitialized: it marks the manager initialized whatever the
 * per-adapter status, then posts the caller's callback to the main looper, so the callback runs on
 * the main thread even if the SDK calls back elsewhere.
 */
package app.ads

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class InitializationListener(
    val manager: AdMobManager,
    val callback: () -> Unit
) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        manager.initialized = true
        // تنفيذ الكولباك فور انتهاء التهيئة
        android.util.Log.e("ArqamDebug", "ensureInitialized: Init DONE. Executing callback now.")
        android.os.Handler(android.os.Looper.getMainLooper()).post { callback() }
    }
}
