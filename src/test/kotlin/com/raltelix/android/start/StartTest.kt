package com.raltelix.android.start

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.raltelix.android.MainApplication
import com.raltelix.android.data.TestServer
import com.raltelix.android.features.main.MainActivity
import com.raltelix.android.features.onboarding.OnboardingActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()

    @Test
    fun firstRunShowsOnboarding() {
        val main = ActivityScenario.launch(MainActivity::class.java)
        assertEquals(Lifecycle.State.DESTROYED, main.state)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component?.className)

        ActivityScenario.launch<OnboardingActivity>(next).use {
            compose.onNodeWithText("مرحباً بك في أرقام").assertExists()
            compose.onNodeWithText("ابدأ الآن").assertExists()
            compose.onNodeWithText("سياسة الخصوصية والشروط").performClick()
            assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
        }
    }

    @Test
    fun startAsksForNotificationsAndEitherAnswerOpensTheMainScreenWithItsFiveTabs() {
        TestServer.server
        val prefs = app.getSharedPreferences("arqam_secure_prefs", Context.MODE_PRIVATE)
        var next: Intent? = null
        for (answer in listOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED)) {
            prefs.edit().clear().commit()
            ActivityScenario.launch(OnboardingActivity::class.java).use { scenario ->
                compose.onNodeWithText("ابدأ الآن").performClick()
                scenario.onActivity {
                    val request = shadowOf(it).lastRequestedPermission
                    assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions)
                    it.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(answer))
                }
                compose.waitForIdle()
            }
            assertTrue(prefs.getBoolean("is_onboarding_completed", false))
            next = shadowOf(app).nextStartedActivity
            assertEquals(MainActivity::class.java.name, next?.component?.className)
        }

        ActivityScenario.launch<MainActivity>(next).use {
            for (tab in listOf("السجل", "الجهات", "اتصال", "بحث", "الإعدادات")) {
                assertTrue(tab, compose.onAllNodesWithText(tab, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty())
            }
        }
    }
}
