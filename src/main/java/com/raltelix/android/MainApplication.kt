package com.raltelix.android

import android.app.Activity
import android.content.Context
import android.util.Log
import app.ads.AdMobManager
import app.consent.MobileAdsInitAction
import app.consent.SingletonComponentImpl
import app.main.ConsentCompletionCallback
import callbacks.InstallReferrerCallback
import com.android.installreferrer.api.InstallReferrerClient
import dagger.hilt.android.HiltAndroidApp
import device.access.AppComponents
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tiktok.TikTokEventsManager

@HiltAndroidApp
class MainApplication : Hilt_MainApplication() {

    @Inject
    lateinit var installReferrerManager: AppComponents

    @Inject
    lateinit var tikTokEventsManager: TikTokEventsManager

    /** Set once the ads SDK reports initialisation complete; MainActivity runs pending actions then. */
    val adMobInitialized = AtomicBoolean(false)

    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onCreate() {
        super.onCreate()
        applicationScope.launch(Dispatchers.IO) { initializeInBackground() }
    }

    /** Install referrer (captured once) and TikTok start-up, off the main thread. */
    private fun initializeInBackground() {
        try {
            Log.d("MainApplication", "📊 Checking Install Referrer...")
            val referrerManager = installReferrerManager
            val context = referrerManager.context
            val prefs = context.getSharedPreferences("arqam_secure_prefs", Context.MODE_PRIVATE)
            // The versioned flag makes the referrer lookup happen only once; the callback sets it.
            if (prefs.getBoolean("is_referrer_captured_v3", false)) {
                Log.d("InstallReferrer", "Already captured. Skipping.")
            } else {
                val client = InstallReferrerClient.newBuilder(context).build()
                client.startConnection(InstallReferrerCallback(client, referrerManager, prefs))
            }
            Log.d("MainApplication", "📱 Starting TikTok SDK...")
            val tikTok = tikTokEventsManager
            // Launched in the manager's own scope, so this block does not wait for it.
            if (!tikTok.initialized.get()) {
                tikTok.scope.launch {
                    try {
                        if (!tikTok.initialized.get()) {
                            tikTok.initialize()
                        }
                        // The event map is only logged here; nothing is sent.
                        val event = mutableMapOf<String, Any?>("source" to "install_referrer_api")
                        Log.d("TikTokEventsManager", "TikTok Install event (placeholder): $event")
                    } catch (e: Exception) {
                        Log.w("TikTokEventsManager", "Failed to send TikTok install event", e)
                    }
                }
            }
            Log.d("MainApplication", "✅ Background initialization completed")
        } catch (e: Exception) {
            Log.e("MainApplication", "❌ Background initialization failed", e)
        }
    }

    companion object {
        /** Consent gathering finished (granted, not required or failed): ads start next. */
        @JvmStatic
        fun handleActivity(application: MainApplication, activity: Activity, callback: ConsentCompletionCallback) {
            Log.d("MainApplication", "📋 Consent flow finished for ${activity.javaClass.simpleName}")
            initAdMob(application, activity, callback)
        }

        /** Starts the ads SDK; the callback runs once it is ready, or at once when start-up throws. */
        @JvmStatic
        fun initAdMob(application: MainApplication, activity: Activity, callback: ConsentCompletionCallback) {
            application.applicationScope.launch {
                try {
                    Log.d("MainApplication", "🔧 Initializing MobileAds...")
                    withContext(Dispatchers.Main) {
                        MobileAdsInitAction(application, ConsentCompletionCallback {
                            application.adMobInitialized.set(true)
                            // The ads manager shares this start, so later preloads do not start the SDK again.
                            ((application.generatedComponent() as SingletonComponentImpl).adMobManager.get() as AdMobManager).initialized = true
                            callback.invoke()
                        })()
                    }
                } catch (e: Exception) {
                    Log.e("MainApplication", "❌ MobileAds init error (non-blocking)", e)
                    callback.invoke()
                }
            }
        }
    }
}
