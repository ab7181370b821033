package device.access

import analytics.AnalyticsManager
import android.content.Context

// Holds the application context together with the analytics manager.
class AppComponents(
    val context: Context,
    val analyticsManager: AnalyticsManager
)
