package com.raltelix.android.start

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ads.AdMobManager
import app.ads.InterstitialManager
import app.consent.SingletonComponentImpl
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.raltelix.android.MainApplication
import com.raltelix.android.data.TestServer
import com.raltelix.android.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StartUpServicesTest {
    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    private val component get() = app.generatedComponent() as SingletonComponentImpl
    private val interstitials get() = component.interstitialAdManager.get() as InterstitialManager

    private fun settle(until: () -> Boolean) {
        repeat(50) {
            ShadowLooper.idleMainLooper()
            if (until()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun startUpGathersConsentThenStartsAdsThenPreloadsAnInterstitial() {
        TestServer.server
        app.getSharedPreferences("arqam_secure_prefs", Context.MODE_PRIVATE).edit()
            .putBoolean("is_onboarding_completed", true).commit()
        ActivityScenario.launch(MainActivity::class.java).use {
            settle { interstitials.interstitialAd != null }
            assertTrue(app.adMobInitialized.get())
            assertNotNull(interstitials.interstitialAd)
            val messages = ShadowLog.getLogs().map { it.msg }
            val steps = listOf("Requesting UMP Consent", "UMP Consent updated", "Consent form completed",
                "Initializing MobileAds", "MobileAds initialized", "STEP 4: Ads ready", "Called preloadAd()", "Ad LOADED")
            val at = steps.map { step -> messages.indexOfFirst { step in it } }
            assertFalse("missing step: $at", at.contains(-1))
            assertEquals(at.sorted(), at)
            // The preload reuses the start-up initialisation instead of starting the SDK again.
            assertFalse(messages.any { "Init DONE" in it })
        }
    }

    @Test
    fun installReferrerIsCapturedOnceAcrossTwoStarts() {
        // The test process's own start ran without a Play Store; let it finish first.
        settle { ShadowLog.getLogs().any { "Background initialization completed" in it.msg } }
        var calls = 0
        val store = object : IGetInstallReferrerService.Stub() {
            override fun c(request: Bundle): Bundle {
                calls++
                return Bundle().apply {
                    putString("install_referrer", "utm_source=test")
                    putLong("referrer_click_timestamp_seconds", 10)
                    putLong("install_begin_timestamp_seconds", 20)
                }
            }
        }
        val service = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = "com.android.vending"; @Suppress("DEPRECATION") versionCode = 80837300 })
        pm.addServiceIfNotPresent(service)
        pm.addIntentFilterForService(service, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(service), service, store)
        val prefs = app.getSharedPreferences("arqam_secure_prefs", Context.MODE_PRIVATE)

        app.onCreate()
        settle { prefs.getBoolean("is_referrer_captured_v3", false) }
        app.onCreate()
        settle { ShadowLog.getLogs().any { "Already captured" in it.msg } }

        assertEquals(1, calls)
        assertEquals(1, ShadowLog.getLogs().count { it.tag == "FA" && "Logging event: install_referrer_captured," in it.msg })
    }

    @Test
    fun interstitialAtAFlowPointContinuesExactlyOnce() {
        (component.adMobManager.get() as AdMobManager).initialized = true
        interstitials.preloadAd()
        settle { interstitials.interstitialAd != null }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var continued = 0
        interstitials.showAdIfAvailable(activity, "search_result_click") { continued++ }
        settle { continued > 0 && interstitials.interstitialAd != null }
        assertEquals(1, continued)
        // The shown ad is used up; a new one is loaded for the next flow point.
        assertNotNull(interstitials.interstitialAd)
    }

    @Test
    fun aForcedAdBeforeExternalContentContinuesExactlyOnce() {
        TestServer.server
        app.getSharedPreferences("arqam_secure_prefs", Context.MODE_PRIVATE).edit()
            .putBoolean("is_onboarding_completed", true).commit()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            var continued = 0
            scenario.onActivity { interstitials.forceShowAd(it) { continued++ } }
            settle { continued > 0 }
            ShadowLooper.idleMainLooper()
            assertEquals(1, continued)
        }
    }

    @Test
    fun anInterstitialOlderThanAnHourIsNotShownAndIsReplaced() {
        val ads = interstitials
        (component.adMobManager.get() as AdMobManager).initialized = true
        ads.preloadAd()
        settle { ads.interstitialAd != null }
        val stale = ads.interstitialAd!!
        ads.loadedAtMillis = System.currentTimeMillis() - 61 * 60 * 1000L
        assertFalse(ads.isAdFresh())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var continued = 0
        ads.showAdIfAvailable(activity, "overlay_open") { continued++ }
        assertEquals(1, continued)
        assertNull(stale.fullScreenContentCallback)
        settle { ads.interstitialAd != null }
        assertTrue(ads.isAdFresh())
    }

    @Test
    fun adsMayShowOnlyOnceTheSdkIsInitialisedWithConsentAllowingThem() {
        val admob = component.adMobManager.get() as AdMobManager
        assertFalse(admob.canShowAds())
        var ready = false
        admob.ensureInitialized { ready = true }
        settle { ready }
        // Consent not asked yet (status unknown) counts as allowed.
        assertTrue(admob.canShowAds())
    }
}
