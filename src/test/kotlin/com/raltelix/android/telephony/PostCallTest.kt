package com.raltelix.android.telephony

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.raltelix.android.data.TestServer
import com.raltelix.android.features.post_call.PostCallSummaryActivity
import com.raltelix.android.services.PostCallWorkerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PostCallTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun endedCallIsLookedUpNotifiedAndItsSummaryShowsTheCallerAndCloses() {
        TestServer.server
        val start = Intent(app, PostCallWorkerService::class.java).putExtra(PostCallWorkerService.EXTRA_PHONE_NUMBER, "920001234")
        val service = Robolectric.buildService(PostCallWorkerService::class.java, start).create().startCommand(0, 1).get()

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitFor { notifications.allNotifications.isNotEmpty() }
        val notification = notifications.allNotifications.single()
        assertEquals("post_call_summary", notification.channelId)
        assertEquals("Al Baik Restaurant", notification.extras.getString("android.title"))
        assertTrue(shadowOf(service).isStoppedBySelf)

        val summary = shadowOf(notification.contentIntent).savedIntent
        lateinit var activity: PostCallSummaryActivity
        ActivityScenario.launch<PostCallSummaryActivity>(summary).onActivity { activity = it }
        compose.onNodeWithText("Al Baik Restaurant").assertExists()
        compose.onNodeWithText("920001234").assertExists()
        compose.onNodeWithText("اتصال").assertExists()
        // Unpaid: the exit interstitial has nothing loaded, so the screen closes at once.
        compose.onNodeWithText("إغلاق").performClick()
        waitFor { activity.isFinishing }
    }
}
