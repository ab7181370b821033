package com.raltelix.android.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.telecom.TelecomManager
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import app.background.DialerStateCallback
import app.background.DialerStatePhoneListener
import app.background.HiltDialerGuardService
import com.raltelix.android.R
import com.raltelix.android.features.main.MainActivity

/**
 * Foreground service started at boot while the app is the default dialer. Each call-state change
 * makes it re-check the role; once the role is lost it offers the fix and stops.
 */
class DefaultDialerGuardService : HiltDialerGuardService() {

    private var telephonyCallback: DialerStateCallback? = null
    private var phoneListener: DialerStatePhoneListener? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannel(CHANNEL_ID, "حماية تطبيق الاتصال", NotificationManager.IMPORTANCE_LOW)
        )
        ServiceCompat.startForeground(
            this, GUARD_NOTIFICATION_ID, guardNotification(),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL else 0
        )
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val callback = DialerStateCallback(this)
            telephonyManager.registerTelephonyCallback(mainExecutor, callback)
            telephonyCallback = callback
        } else {
            val listener = DialerStatePhoneListener(this)
            @Suppress("DEPRECATION")
            telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
            phoneListener = listener
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    /** While the app is the default dialer nothing happens; otherwise it offers the fix and stops. */
    fun checkDefaultDialerStatus() {
        val telecomManager = getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        if (packageName == telecomManager.defaultDialerPackage) return
        Log.w(TAG, "No longer the default dialer")
        val fixIntent = Intent(this, MainActivity::class.java)
            .setAction(ACTION_FIX_DIALER)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle("لم يعد التطبيق تطبيق الاتصال الافتراضي")
            .setContentText("اضغط لإعادته تطبيق الاتصال الافتراضي")
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(this, 0, fixIntent, PendingIntent.FLAG_IMMUTABLE))
            .build()
        NotificationManagerCompat.from(this).notify(FIX_NOTIFICATION_ID, notification)
        stopSelf()
    }

    private fun guardNotification(): Notification =
        NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle("حماية تطبيق الاتصال تعمل")
            .setOngoing(true)
            .build()

    override fun onDestroy() {
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        telephonyCallback?.let { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) telephonyManager.unregisterTelephonyCallback(it) }
        @Suppress("DEPRECATION")
        phoneListener?.let { telephonyManager.listen(it, PhoneStateListener.LISTEN_NONE) }
        super.onDestroy()
    }

    companion object {
        const val TAG = "DefaultDialerGuard"
        const val CHANNEL_ID = "dialer_guard"
        const val GUARD_NOTIFICATION_ID = 4001
        const val FIX_NOTIFICATION_ID = 4002
        /** MainActivity's action that asks for the dialer role again. */
        const val ACTION_FIX_DIALER = "com.raltelix.android.ACTION_FIX_DIALER"
    }
}
