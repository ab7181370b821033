package com.raltelix.android.services.receivers

import analytics.AnalyticsManager
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.Gravity
import android.view.WindowManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.background.CallStateManager
import app.background.ServiceLifecycleOwner
import app.background.ViewModelStoreHolder
import app.callerid.ArqamRepository
import app.callerid2.DraggableOverlayUI
import app.callerid2.OverlayUiState
import app.callerid2.PhoneStateLambda
import app.callerid2.PhoneStateReceiverBase
import com.raltelix.android.features.main.MainActivity
import com.raltelix.android.services.PostCallWorkerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Shows a draggable caller-ID card over other apps while the phone rings, fills in the caller's
 * names once looked up, marks it ended when the phone goes idle and then removes it. The end of
 * a call also starts the post-call worker.
 */
class PhoneStateReceiver : PhoneStateReceiverBase() {

    lateinit var repository: ArqamRepository
    lateinit var analyticsManager: AnalyticsManager
    lateinit var callStateManager: CallStateManager

    override fun onReceive(context: Context, intent: Intent) {
        inject(context)
        if (intent.action != TelephonyManager.ACTION_PHONE_STATE_CHANGED) return
        val state = intent.getStringExtra(TelephonyManager.EXTRA_STATE)
        @Suppress("DEPRECATION")
        val number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)
        when (state) {
            TelephonyManager.EXTRA_STATE_RINGING -> {
                if (number.isNullOrBlank() || !Settings.canDrawOverlays(context)) return
                mainHandler.removeCallbacks(removeOverlayRunnable)
                mainHandler.post { showOverlay(context.applicationContext, number) }
                val pendingResult = goAsync()
                scope.launch {
                    try {
                        val names = repository.blockCaller(number).getOrNull()?.results
                            ?.map { it.name }?.filter { it.isNotBlank() }?.take(5) ?: emptyList()
                        mainHandler.post { applyOverlayUpdate(number, names, this@PhoneStateReceiver, context) }
                    } finally {
                        pendingResult.finish()
                    }
                }
            }
            TelephonyManager.EXTRA_STATE_IDLE -> {
                mainHandler.post { applyOverlayStatus("ENDED", number) }
                mainHandler.removeCallbacks(removeOverlayRunnable)
                mainHandler.postDelayed(removeOverlayRunnable, ENDED_OVERLAY_MS)
                // The call is over: the post-call worker looks the number up and offers the summary.
                if (!number.isNullOrBlank()) PostCallWorkerService.start(context, number)
            }
        }
    }

    private fun showOverlay(context: Context, number: String) {
        removeOverlayView()
        val state = mutableStateOf(OverlayUiState(number = number))
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply { gravity = Gravity.TOP }
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val owner = ServiceLifecycleOwner(1)
        owner.savedStateController.performRestore(null)
        owner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        val view = ComposeView(context).apply {
            setViewTreeLifecycleOwner(owner)
            setViewTreeSavedStateRegistryOwner(owner)
            setViewTreeViewModelStoreOwner(ViewModelStoreHolder(1))
            setContent {
                DraggableOverlayUI(
                    state = state.value,
                    onClose = { removeOverlayView() },
                    onCardClick = { PhoneStateLambda(this@PhoneStateReceiver, context, state, 0).invoke() },
                    onDrag = { dx, dy ->
                        params.x += dx.toInt()
                        params.y += dy.toInt()
                        overlayView?.let { windowManager.updateViewLayout(it, params) }
                    }
                )
            }
        }
        windowManager.addView(view, params)
        overlayView = view
        overlayOwner = owner
        overlayState = state
    }

    companion object {
        const val ENDED_OVERLAY_MS = 4_000L

        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        private val mainHandler = Handler(Looper.getMainLooper())
        private val removeOverlayRunnable = Runnable { removeOverlayView() }

        @JvmStatic
        var overlayView: ComposeView? = null
            private set
        private var overlayOwner: ServiceLifecycleOwner? = null
        var overlayState: MutableState<OverlayUiState>? = null
            private set

        /** Puts the looked-up names on the overlay of that number. */
        @JvmStatic
        fun applyOverlayUpdate(number: String, names: List<String>, receiver: PhoneStateReceiver, context: Context) {
            val state = overlayState ?: return
            if (state.value.number == number) state.value = state.value.copy(names = names)
        }

        /** Sets the overlay's call status ("ENDED" shows the ended look). */
        @JvmStatic
        fun applyOverlayStatus(status: String, number: String?) {
            val state = overlayState ?: return
            state.value = state.value.copy(callStatus = status)
        }

        @JvmStatic
        fun removeOverlayView() {
            val view = overlayView ?: return
            (view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(view)
            overlayOwner?.lifecycleRegistry?.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            overlayView = null
            overlayOwner = null
            overlayState = null
        }

        /** Card tap: opens the app's search for the overlay's number and closes the overlay. */
        @JvmStatic
        fun openAppFromOverlayTap(receiver: PhoneStateReceiver, context: Context, state: MutableState<*>): Any {
            val number = (state.value as OverlayUiState).number
            context.startActivity(
                Intent(context, MainActivity::class.java)
                    .setAction(MainActivity.ACTION_SEARCH_NUMBER)
                    .putExtra(MainActivity.EXTRA_CALL_NUMBER, number)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            removeOverlayView()
            return Unit
        }

        /** Opens the app's main screen and closes the overlay. */
        @JvmStatic
        fun openAppFromOverlay(receiver: PhoneStateReceiver, context: Context, state: MutableState<*>): Any {
            context.startActivity(Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            removeOverlayView()
            return Unit
        }
    }
}
