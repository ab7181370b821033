/*
 * Gates entry on a stored onboarding flag, turns launch intents into pending search and ad state,
 * and shows a Compose screen with permission banners above the main screen. onCreate checks the
 * flag, reads the intent, sets the content and schedules a protection check for the first frame.
 * Consent and ad setup start once per instance. When ads are ready they preload an interstitial
 * and run any pending search. onResume also runs pending searches if the application reports ads
 * as initialized, so pendingSearchNumber and pendingAdTrigger are shared between intent parsing
 * and both of those paths.
 */
package com.raltelix.android.features.main

import android.app.role.RoleManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telecom.TelecomManager
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.util.Consumer
import androidx.lifecycle.lifecycleScope
import com.raltelix.android.MainApplication
import com.raltelix.android.features.onboarding.OnboardingActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ads.InterstitialManager
import app.main.CriticalWarningBanner
import app.main.MainScreen
import app.main.MainViewModel
import app.main.ConsentCompletionCallback
import app.main.RetentionBanner
import app.consent.ConsentGatherer
import app.ui.theme.AppTheme
import device.access.SystemStateChecker
import startup.StartupInitializer
import subscription.EXTRA_ROUTE
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var interstitialAdManager: InterstitialManager

    /**
     * Set only by an ACTION_SEARCH_NUMBER intent with a non-blank number, and cleared once the
     * search is submitted; it waits here until ads are ready or a resume finds them initialized.
     */
    private var pendingSearchNumber: String? = null
    /**
     * Sticky: an intent without EXTRA_TRIGGER_AD does not reset it, and it is consumed only when a
     * pending number exists.
     */
    private var pendingAdTrigger = false

    private val mainViewModel: MainViewModel by viewModels()

    /**
     * Compose state, so the banners recompose when checkProtectionStatus writes these; starting
     * true keeps both banners hidden until the first check.
     */
    private var isBasicProtectionActive by mutableStateOf(true)
    private var isFullPowerActive by mutableStateOf(true)

    private var isAdsInitialized by mutableStateOf(false)

    companion object {
        const val ACTION_SEARCH_NUMBER = "com.raltelix.android.ACTION_SEARCH_NUMBER"
        const val EXTRA_CALL_NUMBER = "com.raltelix.android.EXTRA_CALL_NUMBER"
        const val EXTRA_TRIGGER_AD = "EXTRA_TRIGGER_AD"
        // Private, so only intents built with this exact action reach requestDefaultDialer through
        // processIntentData.
        private const val ACTION_FIX_DIALER = "com.raltelix.android.ACTION_FIX_DIALER"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        Log.e("AdLogicDebug", "STEP 1: onCreate Started (Optimized)")

        // Best-effort early initialization; failures are ignored
        try {
            StartupInitializer.initialize(this)!!
        } catch (_: Throwable) {
        }

        // 1. Onboarding Check (Must happen before UI setup)
        val prefs = getSharedPreferences("arqam_secure_prefs", MODE_PRIVATE)
        // A missing key reads as false, so a fresh install goes to onboarding; the early return
        // keeps setContent from running on a finishing activity.
        if (!prefs.getBoolean("is_onboarding_completed", false)) {
            startActivity(Intent(this, OnboardingActivity::class.java))
            finish()
            return
        }

        // 2. Process Intent early
        processIntentData(intent)

        // 3. Setup Compose Content (UI)
        setContent {
            AppTheme(
                darkTheme = false,
                dynamicColor = false
            ) {
                // Re-reads protection status on every new intent while the composition lives;
                // onDispose removes the listener so it does not outlive the content.
                DisposableEffect(Unit) {
                    val listener = Consumer<Intent> { checkProtectionStatus() }
                    addOnNewIntentListener(listener)
                    onDispose { removeOnNewIntentListener(listener) }
                }

                // Trigger ad initialization asynchronously
                LaunchedEffect(Unit) {
                    // This effect may run again if the content is recreated; the AtomicBoolean
                    // guard keeps setup to one run per activity instance.
                    startAsyncAdInitialization()
                }

                Box(modifier = Modifier.fillMaxSize()) {
                    MainContent()
                }
            }
        }

        // 4. Defer non-critical work
        startDeferredInitialization()
    }

    private fun processIntentData(intent: Intent?) {
        intent?.let {
            if (it.getBooleanExtra(EXTRA_TRIGGER_AD, false)) {
                pendingAdTrigger = true
            }
            if (it.action == ACTION_SEARCH_NUMBER) {
                val number = it.getStringExtra(EXTRA_CALL_NUMBER)
                if (!number.isNullOrBlank()) {
                    pendingSearchNumber = number
                }
            }
            if (it.action == ACTION_FIX_DIALER) {
                requestDefaultDialer()
            }
            // The route extra is honored for any action, including the search and dialer actions.
            it.getStringExtra(EXTRA_ROUTE)?.let { route -> mainViewModel.navigateTo(route) }
        }
    }

    @Inject lateinit var permissionManager: SystemStateChecker
    private val adInitStarted = AtomicBoolean(false)

    /**
     * Starts ad initialization asynchronously, at most once.
     */
    private fun startAsyncAdInitialization() {
        // compareAndSet turns false into true atomically, so only the first caller continues; the
        // flag is never reset, but a new activity instance starts with its own false flag.
        if (!adInitStarted.compareAndSet(false, true)) {
            Log.e("AdLogicDebug", "Ad initialization already started. Skipping.")
            return
        }

        lifecycleScope.launch {
            // Consent first, then the ads SDK; once ready, an interstitial is preloaded and any
            // pending external search runs.
            ConsentGatherer(this@MainActivity, application as MainApplication, ConsentCompletionCallback {
                Log.e("AdLogicDebug", "STEP 4: Ads ready")
                isAdsInitialized = true
                interstitialAdManager.preloadAd()
                executePendingActions()
            }).gather()
        }
    }

    private fun startDeferredInitialization() {
        val content: View = findViewById<View>(android.R.id.content)!!
        // The listener removes itself first so it fires only once, pushing permission queries to
        // just before the first frame; returning true lets that frame draw.
        content.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                content.viewTreeObserver.removeOnPreDrawListener(this)
                checkProtectionStatus()
                return true
            }
        })
    }

    private fun checkProtectionStatus() {
        try {
            isBasicProtectionActive = permissionManager.hasRequiredPermissions()
            isFullPowerActive = permissionManager.isDefaultDialerUnrestricted()
        } catch (_: Exception) {
            isBasicProtectionActive = true
            isFullPowerActive = true
        }
    }

    @Composable
    fun MainContent() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = Color.Transparent
        ) {
            Scaffold(
                containerColor = Color.Transparent
            ) { innerPadding ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The critical banner wins; the retention banner appears only when basic
                    // permissions are granted but the full-power check fails.
                    if (!isBasicProtectionActive) {
                        CriticalWarningBanner(onClick = { openAppDetailsSettings() })
                    } else if (!isFullPowerActive) {
                        RetentionBanner(onClick = { requestDefaultDialer() })
                    }

                    // weight(1f) gives MainScreen all the height left below whichever banner is
                    // shown.
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        MainScreen(viewModel = mainViewModel)
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this intent; the new-intent listener
        // registered in setContent separately refreshes protection status.
        setIntent(intent)
        processIntentData(intent)
    }

    override fun onResume() {
        super.onResume()
        checkProtectionStatus()

        val app = application as? MainApplication
        // Each resume re-checks the application flag; until it is true, pending actions wait for
        // the consent callback instead.
        if (app?.adMobInitialized?.get() == true) {
            executePendingActions()
        }
    }

    private fun executePendingActions() {
        // An ad trigger without a number does nothing and stays pending.
        val number = pendingSearchNumber ?: return

        if (pendingAdTrigger) {
            Log.e("AdLogicDebug", "STEP 5: Triggering Force Show Ad...")
            // The ad is shown after a 500 ms delay. pendingAdTrigger is cleared at once, but the
            // number is submitted and cleared only inside forceShowAd's callback.
            Handler(Looper.getMainLooper()).postDelayed({
                interstitialAdManager.forceShowAd(this) {
                    passNumberToSearch(number)
                    pendingSearchNumber = null
                }
            }, 500)
            pendingAdTrigger = false
        } else {
            passNumberToSearch(number)
            pendingSearchNumber = null
        }
    }

    private fun openAppDetailsSettings() {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.parse("package:${packageName}")
            startActivity(this)
        }
    }

    private fun requestDefaultDialer() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The role API exists from Android Q onward; if the dialer role is unavailable,
                // nothing is launched.
                val roleManager = getSystemService(RoleManager::class.java) as RoleManager
                if (roleManager.isRoleAvailable(RoleManager.ROLE_DIALER)) {
                    val intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER)
                    startActivityForResult(intent, 123)
                }
            } else {
                // Before Q, the TelecomManager intent names this package as the proposed default
                // dialer.
                Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER).apply {
                    putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, packageName)
                    startActivity(this)
                }
            }
        } catch (e: Exception) {
            // Failures are only logged, and the banners keep their state until the next protection
            // check.
            Log.e("MainActivity", "Failed to request role", e)
        }
    }

    private fun passNumberToSearch(number: String) {
        Log.d("MainViewModel", "Search Requested for: $number")
        mainViewModel.submitSearch(number)
    }
}
