package app.consent

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Runtime permission check used by the tabs; answers PackageManager.PERMISSION_GRANTED or
 * PERMISSION_DENIED.
 */
object PermissionChecks {
    @JvmStatic
    fun checkPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)
}
