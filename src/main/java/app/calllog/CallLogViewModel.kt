/*
 * Holds the call log screen state and keeps call log reading in step with whether READ_CALL_LOG is
 * granted. Construction, the permission result and loadCallLog all go through
 * updateCallLogRegistration. That method either restarts the collecting job and registers one
 * content observer, or cancels the job and unregisters the observer. CallLogRefreshCoroutine
 * writes its results into _uiState, which the screen reads as uiState, and onCleared tears down
 * the same job and observer.
 */
package app.calllog

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.provider.CallLog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callerid.CallerIdRepository
import app.consent.PermissionChecks
import com.google.android.gms.internal.measurement.CallLogObserver
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CallLogViewModel @Inject constructor(
    val repository: CallerIdRepository,
    @param:ApplicationContext val context: Context
) : ViewModel() {
    /**
     * Public and mutable so CallLogRefreshCoroutine can update it; it starts with no entries and
     * not loading.
     */
    val _uiState = MutableStateFlow(CallLogUiState(callLogEntries = emptyList(), isLoading = false, requiresPermission = false, error = null))
    val uiState: StateFlow<CallLogUiState> = _uiState.asStateFlow()
    var loadJob: Job? = null
    /**
     * At most one collection is kept here: each restart cancels the previous job before assigning
     * the new one.
     */
    var pollingJob: Job? = null
    var callLogObserver: CallLogObserver? = null

    init {
        updateCallLogRegistration()
    }

    fun updateCallLogRegistration() {
        val hasPermission = PermissionChecks.checkPermission(context, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED
        
        if (hasPermission) {
            _uiState.update { it.copy(isLoading = true, requiresPermission = false, error = null) }
            // Cancelling before relaunching keeps a second call, such as from loadCallLog, from
            // leaving two collectors writing the same state.
            pollingJob?.cancel(null)
            pollingJob = viewModelScope.launch(block = CallLogRefreshCoroutine(this, 1))
            
            // The null check makes repeated calls register only one observer. Its handler uses the
            // main looper, so change callbacks are posted to the main thread.
            if (callLogObserver == null) {
                callLogObserver = CallLogObserver(this, Handler(Looper.getMainLooper()))
                // Passing true also reports changes to URIs below the calls URI, such as single
                // call rows.
                context.contentResolver.registerContentObserver(
                    CallLog.Calls.CONTENT_URI,
                    true,
                    callLogObserver!!
                )
            }
        } else {
            // Without the permission, loading stops, the current list is kept and the screen is
            // told to ask for access.
            _uiState.update { it.copy(requiresPermission = true, isLoading = false) }
            pollingJob?.cancel(null)
            pollingJob = null
            
            callLogObserver?.let { context.contentResolver.unregisterContentObserver(it) }
            callLogObserver = null
        }
    }

    /** Result of the READ_CALL_LOG request: registration follows the permission now held. */
    fun onPermissionResult(granted: Boolean) {
        updateCallLogRegistration()
    }

    /** (Re)starts reading the call log when the permission is held. */
    fun loadCallLog() {
        updateCallLogRegistration()
    }

    override fun onCleared() {
        pollingJob?.cancel(null)
        pollingJob = null
        callLogObserver?.let { context.contentResolver.unregisterContentObserver(it) }
        callLogObserver = null
    }
}
