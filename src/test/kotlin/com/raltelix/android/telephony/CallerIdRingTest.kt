package com.raltelix.android.telephony

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.telecom.Call
import android.telephony.TelephonyManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.background.OverlayStateAction
import com.raltelix.android.data.TestServer
import com.raltelix.android.features.main.MainActivity
import com.raltelix.android.services.ArqamCallScreeningService
import com.raltelix.android.services.OverlayService
import com.raltelix.android.services.PostCallWorkerService
import com.raltelix.android.services.receivers.PhoneStateReceiver
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCallScreeningService
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class CallerIdRingTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        TestServer.server
    }

    /** Screens a ringing call; as on a phone, the service is destroyed as soon as it responds. */
    private fun screen(number: String) {
        val service = Robolectric.setupService(ArqamCallScreeningService::class.java)
        service.onScreenCall(TelecomCall(number, Call.STATE_RINGING).call.details)
        waitFor { Shadow.extract<ShadowCallScreeningService>(service).lastRespondToCallInput.isPresent }
        // The service cancels its scope first; then Service.onDestroy's shadow throws ClassCastException,
        // as Robolectric's ShadowCallScreeningService is not a ShadowService.
        runCatching { service.onDestroy() }
    }

    private fun notificationTitles(): List<String?> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .map { it.extras.getString("android.title") }

    @Test
    fun screeningShowsTheOverlayWithTheCallersNamesAndItsSearchOpensTheApp() {
        ShadowSettings.setCanDrawOverlays(true)
        screen("0501112222")
        val start = shadowOf(app).nextStartedService
        assertEquals(OverlayService::class.java.name, start.component?.className)
        assertEquals(listOf("Possible Spam Caller", "Telemarketing Spam"), start.getStringArrayListExtra(OverlayService.EXTRA_NAMES))

        val overlay = Robolectric.buildService(OverlayService::class.java, start).create().startCommand(0, 1).get()
        assertEquals(1, Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(android.view.WindowManager::class.java)).views.size)
        OverlayStateAction(overlay, 0).invoke()
        val search = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity.ACTION_SEARCH_NUMBER, search.action)
        assertEquals("0501112222", search.getStringExtra(MainActivity.EXTRA_CALL_NUMBER))

        // An unknown number's card shows its unknown-caller row.
        screen("0599000000")
        Robolectric.buildService(OverlayService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        compose.onNodeWithText("رقم مجهول يتصل بك...").assertExists()
    }

    @Test
    fun withoutOverlayPermissionAHeadsUpNotificationNamesTheCallerOrSaysUnknown() {
        ShadowSettings.setCanDrawOverlays(false)
        screen("0501112222")
        assertTrue("Possible Spam Caller" in notificationTitles())
        screen("0599000000")
        assertTrue("رقم غير معروف" in notificationTitles())
        assertNull(shadowOf(app).peekNextStartedService())
    }

    private fun phoneState(state: String, number: String) = app.sendBroadcast(
        Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, state)
            .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number)
    )

    @Test
    fun ringingBroadcastShowsTheOverlayAndIdleEndsItAndStartsThePostCallWorker() {
        ShadowSettings.setCanDrawOverlays(true)
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "0501112222")
        waitFor { PhoneStateReceiver.overlayState?.value?.names?.isNotEmpty() == true }
        assertEquals("Possible Spam Caller", PhoneStateReceiver.overlayState!!.value.names.first())

        phoneState(TelephonyManager.EXTRA_STATE_IDLE, "0501112222")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("ENDED", PhoneStateReceiver.overlayState!!.value.callStatus)
        assertEquals(PostCallWorkerService::class.java.name, shadowOf(app).nextStartedService.component?.className)

        // A call ringing before the ended card is gone keeps its own card past that card's time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000))
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "0544332211")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PhoneStateReceiver.ENDED_OVERLAY_MS))
        assertEquals("0544332211", PhoneStateReceiver.overlayState!!.value.number)
        assertNotNull(PhoneStateReceiver.overlayView)

        phoneState(TelephonyManager.EXTRA_STATE_IDLE, "0544332211")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PhoneStateReceiver.ENDED_OVERLAY_MS))
        assertNull(PhoneStateReceiver.overlayView)
    }
}
