/*
 * Supplies NotificationHelper instances for dependency injection, taking the context from an
 * application-context provider. get pulls a fresh context on each call and passes it to
 * newInstance, which builds the helper and also registers a high-importance notification channel
 * as a side effect.
 */
package com.raltelix.android.services.receivers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.util.Log

import app.callerid2.NotificationHelper

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public class NotificationHelper_Factory private constructor(
  private val contextProvider: Provider<Context>
) : Factory<NotificationHelper> {
  public override fun `get`(): NotificationHelper =
      newInstance(contextProvider.get())

  public companion object {
    @JvmStatic
    public fun create(contextProvider: Provider<Context>): NotificationHelper_Factory =
        NotificationHelper_Factory(contextProvider)

    @JvmStatic
    public fun newInstance(context: Context): NotificationHelper {
          val helper = NotificationHelper()
          // High-importance channel so SMS caller ID shows as heads-up
          val channel = NotificationChannel(
            "sms_heads_up_channel",
            "SMS Identification",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = "Shows caller ID for incoming SMS messages"
        }
        // Registering a channel whose id already exists updates its name and description instead
        // of adding a second channel, and a null manager skips registration without failing.
        context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        Log.d("NotificationHelper", "Notification channel created.")
        return helper
    }
  }
}
