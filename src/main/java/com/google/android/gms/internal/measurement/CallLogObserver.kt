package com.google.android.gms.internal.measurement

import android.database.ContentObserver
import android.os.Handler
import androidx.lifecycle.viewModelScope
import app.calllog.CallLogRefreshCoroutine
import app.calllog.CallLogViewModel
import kotlinx.coroutines.launch

/**
 * Call-log ContentObserver of [CallLogViewModel]: a change restarts the history collection after
 * the 350 ms wait of [CallLogRefreshCoroutine] kind 0.
 */
class CallLogObserver(private val viewModel: CallLogViewModel, handler: Handler) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        viewModel.viewModelScope.launch(block = CallLogRefreshCoroutine(viewModel, 0))
    }
}
