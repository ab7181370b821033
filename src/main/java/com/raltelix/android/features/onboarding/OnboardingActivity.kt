package com.raltelix.android.features.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.ui.compose.OnboardingScreen
import app.ui.theme.AppTheme
import com.raltelix.android.features.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import onboarding.OnboardingViewModel
import telrilin.Hilt_OnboardingActivity

/** First-run screen: welcome, notification permission and privacy link; on completion the main screen opens. */
@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity() {

    val viewModel: OnboardingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme(darkTheme = false, dynamicColor = false) {
                OnboardingScreen(viewModel, onNavigateToMain = { onCompleteClick() })
            }
        }
    }

    fun onCompleteClick() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
