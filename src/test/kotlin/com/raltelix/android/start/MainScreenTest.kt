package com.raltelix.android.start

import android.Manifest
import android.content.Context
import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.raltelix.android.MainApplication
import com.raltelix.android.data.TestServer
import com.raltelix.android.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()

    @Before
    fun onboarded() {
        TestServer.server
        app.getSharedPreferences("arqam_secure_prefs", Context.MODE_PRIVATE).edit()
            .putBoolean("is_onboarding_completed", true).commit()
    }

    @Test
    fun missingPermissionsShowTheCriticalBannerWhichOpensTheAppSettings() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("الحماية متوقفة", substring = true).performClick()
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)
        }
    }

    @Test
    fun withPermissionsButNotTheDefaultDialerTheDialerBannerShowsInstead() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("ليس التطبيق الافتراضي", substring = true).assertExists()
            compose.onNodeWithText("الحماية متوقفة", substring = true).assertDoesNotExist()
        }
    }

    @Test
    fun theRateUsDialogOpensFromTheButtonAndCloses() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("قيّم التطبيق").performClick()
            compose.onNodeWithText("هل أعجبك التطبيق؟").assertExists()
            compose.onNodeWithText("لاحقاً").performClick()
            compose.onNodeWithText("هل أعجبك التطبيق؟").assertDoesNotExist()
        }
    }

    @Test
    fun openSubscriptionScreenOpensItInTheMainScreen() {
        subscription.openSubscriptionScreen(app)
        ActivityScenario.launch<MainActivity>(shadowOf(app).nextStartedActivity).use {
            compose.onNodeWithText("Subscribe").assertExists()
        }
    }
}
