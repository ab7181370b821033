package com.raltelix.android.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.background.HiltPostCallWorkerService
import app.background.PostCallStopLambda
import app.callerid.ArqamRepository
import com.raltelix.android.R
import com.raltelix.android.features.post_call.PostCallSummaryActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs after a call ends: looks the number up and posts the "post_call_summary" notification
 * that opens the post-call summary, then stops.
 */
class PostCallWorkerService : HiltPostCallWorkerService() {

    val TAG = "PostCallWorkerService"

    lateinit var repository: ArqamRepository

    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** Names found by the last lookup, by number. */
    private val callerNames = HashMap<String, String?>()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val phone = intent?.getStringExtra(EXTRA_PHONE_NUMBER)
        if (phone.isNullOrBlank()) {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        serviceScope.launch {
            handlePostCall(this@PostCallWorkerService, phone)
            PostCallStopLambda(this@PostCallWorkerService, phone, startId).invoke()
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        serviceScope.cancel()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_PHONE_NUMBER = "com.raltelix.android.extra.PHONE_NUMBER"
        const val CHANNEL_ID = "post_call_summary"

        /** Starts the worker for a call with [number] that has just ended. */
        @JvmStatic
        fun start(context: Context, number: String) {
            context.startService(Intent(context, PostCallWorkerService::class.java).putExtra(EXTRA_PHONE_NUMBER, number))
        }

        /** Looks the number up; the first result's name is kept for the notification. */
        @JvmStatic
        suspend fun handlePostCall(service: PostCallWorkerService, phone: String) {
            val result = withContext(Dispatchers.IO) { service.repository.blockCaller(phone) }
            result.onFailure { Log.w(service.TAG, "Post-call lookup failed: ${it.message}") }
            service.callerNames[phone] = result.getOrNull()?.results?.firstOrNull()?.name?.takeIf { it.isNotBlank() }
        }

        /** Posts the post-call notification; its tap opens the summary for the number. */
        @JvmStatic
        fun notifyPostCall(service: PostCallWorkerService, number: String) {
            val name = service.callerNames[number]
            NotificationManagerCompat.from(service).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "ملخص المكالمات", NotificationManager.IMPORTANCE_DEFAULT)
            )
            val intent = Intent(service, PostCallSummaryActivity::class.java)
                .putExtra(PostCallSummaryActivity.EXTRA_NUMBER, number)
                .putExtra(PostCallSummaryActivity.EXTRA_NAME, name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val pendingIntent = PendingIntent.getActivity(
                service, number.hashCode() * 2, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val notification = NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(name ?: number)
                .setContentText("انتهت المكالمة مع $number")
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build()
            NotificationManagerCompat.from(service).notify(number.hashCode() * 2, notification)
        }
    }
}
