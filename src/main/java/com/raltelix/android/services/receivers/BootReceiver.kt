/*
 * Restarts the dialer guard foreground service after a device boot or after this app is updated,
 * but only while this app holds the default dialer role. Both helpers catch every exception, so a
 * failed check or a failed start ends quietly instead of crashing the receiver.
 */
package com.raltelix.android.services.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telecom.TelecomManager
import android.util.Log

import androidx.compose.runtime.internal.StabilityInferred

import com.raltelix.android.services.DefaultDialerGuardService

@StabilityInferred(parameters = 0)
class BootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (action == Intent.ACTION_BOOT_COMPLETED || action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            if (isDefaultDialer(context)) {
                startGuardService(context)
            }
        }
    }

    private fun isDefaultDialer(context: Context): Boolean {
        return try {
            val telecomManager = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
            context.packageName == telecomManager.defaultDialerPackage
        } catch (e: Exception) {
            // Any failure getting the telecom service or reading the role counts as not default,
            // so nothing is started.
            false
        }
    }

    private fun startGuardService(context: Context) {
        try {
            val serviceIntent = Intent(context, DefaultDialerGuardService::class.java)
            context.startForegroundService(serviceIntent)
        } catch (e: Exception) {
            Log.e("BootReceiver", "Failed to start Guard Service", e)
        }
    }
}
