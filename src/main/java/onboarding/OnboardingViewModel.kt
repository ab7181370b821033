package onboarding

import analytics.AnalyticsManager
import android.app.Application
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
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
     * Start: asks for the default-dialer role where the system offers it and the app lacks it;
     * otherwise onboarding completes at once.
     */
    fun onStartClicked(context: Context, launcher: ActivityResultLauncher<Intent>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val roleManager = context.getSystemService(RoleManager::class.java)
            if (roleManager != null && roleManager.isRoleAvailable(RoleManager.ROLE_DIALER) &&
                !roleManager.isRoleHeld(RoleManager.ROLE_DIALER)
            ) {
                try {
                    launcher.launch(roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER))
                    return
                } catch (e: Exception) {
                    Log.e("OnboardingViewModel", "Failed to request the dialer role", e)
                }
            }
        }
        completeOnboarding()
    }

    /** The role request came back (granted or not): onboarding completes either way. */
    fun onActivityResult(result: ActivityResult) {
        Log.d("OnboardingViewModel", "Dialer role request returned ${result.resultCode}")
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
