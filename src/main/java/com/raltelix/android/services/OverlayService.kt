package com.raltelix.android.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.IBinder
import android.view.Gravity
import android.view.WindowManager
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.background.ModernOverlayUI
import app.background.OverlayStateAction
import app.background.ServiceLifecycleOwner
import app.background.ViewModelStoreHolder
import com.raltelix.android.features.main.MainActivity

/**
 * Floating caller-ID card drawn over other apps while a call rings. Started with the number and
 * the caller's names; its search button opens the app's search for that number.
 */
class OverlayService : Service() {

    @JvmField
    val numberState = mutableStateOf<String?>(null)
    val namesState = mutableStateOf<List<String>>(emptyList())

    private val lifecycleOwner = ServiceLifecycleOwner(0)
    private val storeOwner = ViewModelStoreHolder(0)
    private var overlayView: ComposeView? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        lifecycleOwner.savedStateController.performRestore(null)
        lifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        numberState.value = intent?.getStringExtra(EXTRA_NUMBER)
        namesState.value = intent?.getStringArrayListExtra(EXTRA_NAMES) ?: emptyList()
        if (overlayView == null) showOverlay()
        return START_NOT_STICKY
    }

    private fun showOverlay() {
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply { gravity = Gravity.TOP }
        val view = ComposeView(this).apply {
            setViewTreeLifecycleOwner(lifecycleOwner)
            setViewTreeSavedStateRegistryOwner(lifecycleOwner)
            setViewTreeViewModelStoreOwner(storeOwner)
            setContent {
                ModernOverlayUI(
                    number = numberState.value ?: "",
                    names = namesState.value,
                    onClose = { stopSelf() },
                    onCardClick = { OverlayStateAction(this@OverlayService, 0).invoke() }
                )
            }
        }
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(view, params)
        overlayView = view
        lifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    /** Opens the app's search for the number and closes the overlay. */
    fun launchSearch(number: String?) {
        startActivity(
            Intent(this, MainActivity::class.java)
                .setAction(MainActivity.ACTION_SEARCH_NUMBER)
                .putExtra(MainActivity.EXTRA_CALL_NUMBER, number)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        stopSelf()
    }

    override fun onDestroy() {
        overlayView?.let { (getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(it) }
        overlayView = null
        lifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        storeOwner.store.clear()
        super.onDestroy()
    }

    companion object {
        @JvmField
        val stable: Int = 0
        const val EXTRA_NUMBER = "com.raltelix.android.extra.OVERLAY_NUMBER"
        const val EXTRA_NAMES = "com.raltelix.android.extra.OVERLAY_NAMES"
    }
}
