package com.raltelix.android.search

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.raltelix.android.MainApplication
import com.raltelix.android.data.TestServer
import com.raltelix.android.features.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchIntentTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()

    @Test
    fun searchNumberIntentOpensTheSearchTabWithThatNumbersResults() {
        TestServer.server
        app.getSharedPreferences("arqam_secure_prefs", Context.MODE_PRIVATE).edit().putBoolean("is_onboarding_completed", true).commit()
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS
        )
        val intent = Intent(app, MainActivity::class.java)
            .setAction(MainActivity.ACTION_SEARCH_NUMBER)
            .putExtra(MainActivity.EXTRA_CALL_NUMBER, "0501112222")

        ActivityScenario.launch<MainActivity>(intent).use {
            val found = { compose.onAllNodesWithText("Possible Spam Caller").fetchSemanticsNodes().isNotEmpty() }
            val end = System.currentTimeMillis() + 10_000
            while (!found() && System.currentTimeMillis() < end) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            }
            assertTrue(found())
        }
    }
}
