package com.raltelix.android.telephony

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.provider.Telephony
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.callerid2.SmsOverlayHelper
import com.raltelix.android.data.TestServer
import com.raltelix.android.features.sms_summary.WelbeDorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class SmsSenderTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        TestServer.server
    }

    /** SMS_RECEIVED as the radio delivers it: one GSM SMS-DELIVER PDU from a numeric sender. */
    private fun smsReceived(sender: String, text: String): Intent {
        val digits = if (sender.length % 2 == 1) sender + "F" else sender
        val address = digits.chunked(2).joinToString("") { "${it[1]}${it[0]}" }
        val septets = text.map { it.code }
        val packed = ArrayList<Int>()
        var acc = 0
        var bits = 0
        for (s in septets) {
            acc = acc or (s shl bits)
            bits += 7
            while (bits >= 8) { packed += acc and 0xFF; acc = acc shr 8; bits -= 8 }
        }
        if (bits > 0) packed += acc and 0xFF
        val hex = "00" + "04" + "%02X".format(sender.length) + "81" + address + "00" + "00" +
            "42211200000000" + "%02X".format(septets.size) + packed.joinToString("") { "%02X".format(it) }
        val pdu = hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        return Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
            .putExtra("pdus", arrayOf<Any>(pdu))
            .putExtra("format", "3gpp")
    }

    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun knownSenderShowsOverlayAndNotificationWhoseSummaryListsItsManyNamesAndCloses() {
        ShadowSettings.setCanDrawOverlays(true)
        app.sendBroadcast(smsReceived("0555667788", "Your order is ready"))
        waitFor { notifications().isNotEmpty() }
        val notification = notifications().single()
        assertEquals("Mohammed Al Ahmadi", notification.extras.getString("android.title"))
        assertNotNull(SmsOverlayHelper.overlayView)
        compose.onNodeWithText("Your order is ready").assertExists()
        compose.onNodeWithContentDescription("إغلاق").performClick()
        assertNull(SmsOverlayHelper.overlayView)

        val summary = shadowOf(notification.contentIntent).savedIntent
        assertEquals(WelbeDorActivity::class.java.name, summary.component?.className)
        lateinit var activity: WelbeDorActivity
        ActivityScenario.launch<WelbeDorActivity>(summary).onActivity { activity = it }
        compose.onNodeWithText("Mohammed Al Ahmadi").assertExists()
        compose.onNodeWithText("0555667788").assertExists()
        compose.onNodeWithText("Mohammed Plumber").assertExists()
        // 33 other names: the list scrolls, so the close button keeps its place on screen.
        compose.onNodeWithText("إغلاق").assertIsDisplayed().performClick()
        waitFor { activity.isFinishing }
    }

    @Test
    fun unknownSenderWithoutOverlayPermissionGetsANotificationWithoutName() {
        ShadowSettings.setCanDrawOverlays(false)
        app.sendBroadcast(smsReceived("0599000000", "Hello"))
        waitFor { notifications().isNotEmpty() }
        assertEquals("رسالة من 0599000000", notifications().single().extras.getString("android.title"))
        assertNull(SmsOverlayHelper.overlayView)
    }
}
