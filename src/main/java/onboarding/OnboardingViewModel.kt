package onboarding

import analytics.AnalyticsManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import telrilin.OnboardingState

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    application: Application,
    val analytics: AnalyticsManager
) : AndroidViewModel(application) {

    val _state = MutableStateFlow(OnboardingState(false))
    val uiState: StateFlow<OnboardingState> = _state.asStateFlow()

    /**
     * Start: on API 33 and up asks for the notification permission unless it is granted already;
     * below 33 it counts as granted and onboarding completes at once.
     */
    fun onStartClicked(context: Context, launcher: ActivityResultLauncher<String>) {
        if (Build.VERSION.SDK_INT >= 33) {
            // A result of 0 means granted, so the request is skipped.
            if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                onPermissionGranted()
            } else {
                launcher.launch("android.permission.POST_NOTIFICATIONS")
            }
        } else {
            onPermissionGranted()
        }
    }

    /** The permission request came back (granted or not): onboarding completes either way. */
    fun onActivityResult(granted: Boolean) {
        Log.d("OnboardingViewModel", "Notification permission granted: $granted")
        completeOnboarding()
    }

    fun onPermissionGranted() {
        completeOnboarding()
    }

    fun completeOnboarding() {
        viewModelScope.launch {
            val context = getApplication<Application>()

            // Persist completed status in the secure preferences
            val prefs = context.getSharedPreferences("arqam_secure_prefs", Context.MODE_PRIVATE)
            // The flag is written to two preference files; both use apply, so the writes are
            // asynchronous and do not block.
            prefs.edit().putBoolean("is_onboarding_completed", true).apply()

            // Also persist it in the default preferences
            val appPrefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
            appPrefs.edit().putBoolean("is_onboarding_completed", true).apply()

            // Analytics
            analytics.logEvent("onboarding_completed_success", null)

            // Mark onboarding as completed in the state
            _state.value = OnboardingState(true)
        }
    }
}
