package com.raltelix.android.telephony

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import com.raltelix.android.services.DefaultDialerGuardService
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

@RunWith(RobolectricTestRunner::class)
class BootGuardTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val telecom = app.getSystemService(TelecomManager::class.java)

    private fun boot() = app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))

    @Test
    fun bootStartsTheForegroundGuardOnlyWhileTheAppIsTheDialer() {
        shadowOf(telecom).setDefaultDialerPackage("com.other.dialer")
        boot()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).peekNextStartedService())

        shadowOf(telecom).setDefaultDialerPackage(app.packageName)
        boot()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val start = shadowOf(app).nextStartedService
        assertEquals(DefaultDialerGuardService::class.java.name, start.component?.className)
        val guard = Robolectric.buildService(DefaultDialerGuardService::class.java, start).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(guard).lastForegroundNotification)

        // A call-state change while still the dialer changes nothing; once the role is lost the
        // guard offers the fix and stops.
        val telephony = shadowOf(app.getSystemService(TelephonyManager::class.java))
        telephony.setCallState(TelephonyManager.CALL_STATE_RINGING)
        assertFalse(shadowOf(guard).isStoppedBySelf)
        shadowOf(telecom).setDefaultDialerPackage("com.other.dialer")
        telephony.setCallState(TelephonyManager.CALL_STATE_IDLE)
        assertTrue(shadowOf(guard).isStoppedBySelf)
        val fix = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .mapNotNull { it.contentIntent }.map { shadowOf(it).savedIntent.action }
        assertTrue(DefaultDialerGuardService.ACTION_FIX_DIALER in fix)
    }
}
