/*
 * Posts SMS notifications that open WelbeDorActivity for the sender. Constructing the class
 * registers two channels, sms_insight at high importance and post_call_summary at default, before
 * any notification is posted; showSmsNotification uses only sms_insight. Each sender maps to one
 * notification id, so a newer message from the same sender replaces the older one.
 */
package app.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.raltelix.android.R
import com.raltelix.android.features.sms_summary.WelbeDorActivity

class SmsNotifier(val context: Context) {

    init {
        // Creating a channel whose id already exists does not reset it, so building several
        // instances keeps the user's channel settings.
        val notificationManager = context.getSystemService(NotificationManager::class.java)!!

        // 1. قناة SMS العادية
        val smsChannel = NotificationChannel(
            "sms_insight", "SMS Insight", NotificationManager.IMPORTANCE_HIGH
        ).apply { description = "تنبيهات تحليل رسائل SMS" }

        // 2. قناة ملخص المكالمات
        val callSummaryChannel = NotificationChannel(
            "post_call_summary", "ملخص المكالمات", NotificationManager.IMPORTANCE_DEFAULT
        ).apply { description = "إشعارات بانتهاء المكالمات من أرقام غير معروفة" }

        notificationManager.createNotificationChannel(smsChannel)
        notificationManager.createNotificationChannel(callSummaryChannel)
    }

    fun showSmsNotification(senderId: String, senderName: String?, messageBody: String) {
        val intent = Intent(context, WelbeDorActivity::class.java).apply {
            putExtra("EXTRA_SENDER_ID", senderId)
            putExtra("EXTRA_SENDER_NAME", senderName ?: senderId)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        // Doubling plus one gives an odd id (a hash of 5 gives 11), and Int overflow wraps but
        // keeps it odd. The same value is the PendingIntent request code, so each sender keeps its
        // own extras under FLAG_UPDATE_CURRENT.
        val notificationId = senderId.hashCode() * 2 + 1
        val pendingIntent = PendingIntent.getActivity(
            context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // A null or blank name falls back to senderId in the title, while the name extra falls
        // back only when the name is null.
        val notificationTitle = if (senderName.isNullOrBlank()) "رسالة من $senderId" else senderName
        val notificationBody = if (messageBody.isBlank()) "وصلتك رسالة جديدة" else messageBody

        val notification = NotificationCompat.Builder(context, "sms_insight")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(notificationTitle)
            .setContentText(notificationBody)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationBody))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .build()

        val notificationManagerCompat = NotificationManagerCompat.from(context)
        notificationManagerCompat.notify(null, notificationId, notification)
    }
}
