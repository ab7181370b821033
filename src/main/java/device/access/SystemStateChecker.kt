package device.access

import android.Manifest
import android.app.role.RoleManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import android.telecom.TelecomManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SystemStateChecker(private val context: Context) {

    private val requiredPermissions: List<String>

    init {
        // Initialize the list of required permissions based on the Android version.
        val basePermissions = listOf(
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_PHONE_STATE
        )

        // Add POST_NOTIFICATIONS only if the Android version is 13 (Tiramisu) or newer.
        requiredPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            (basePermissions + Manifest.permission.POST_NOTIFICATIONS)
        } else {
            basePermissions
        }
    }

    /**
     * Must stay below the init block: initializers run in source order, so requiredPermissions has
     * to be assigned before hasRequiredPermissions() runs here.
     */
    private val _permissionStateFlow = MutableStateFlow(hasRequiredPermissions())
    /**
     * Holds the result from construction time; nothing in this class updates it later.
     */
    val permissionState: StateFlow<Boolean> = _permissionStateFlow

    /** Written by the search tab once its permission flow has run. */
    val permissionsGranted: MutableStateFlow<Boolean> get() = _permissionStateFlow

    /**
     * Checks if the essential permissions for caller ID, contacts, and notifications are granted.
     * @return `true` if all necessary permissions are granted, `false` otherwise.
     */
    fun hasRequiredPermissions(): Boolean {
        // Never true as built, since the list always has at least three entries.
        if (requiredPermissions.isEmpty()) return true
        return requiredPermissions.all { permission ->
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Checks two critical conditions for system health: battery optimization and default dialer status.
     * @return `true` if the app is NOT battery optimized AND IS the default dialer, `false` otherwise.
     */
    fun isDefaultDialerUnrestricted(): Boolean {
        // Battery exemption is checked first, so a restricted app returns false without querying
        // the dialer role.
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val isInsideBatteryWhitelist = powerManager.isIgnoringBatteryOptimizations(context.packageName)

        if (!isInsideBatteryWhitelist) {
            return false
        }

        // Any failure while reading the role or dialer package counts as not being the default
        // dialer.
        val isDefaultDialer = try {
            // RoleManager exists only from Android 10 (Q); older versions compare the telecom
            // default dialer package name with our own.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val roleManager = context.getSystemService(RoleManager::class.java)
                roleManager!!.isRoleHeld(RoleManager.ROLE_DIALER)
            } else {
                val telecomManager = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
                @Suppress("DEPRECATION")
                telecomManager.defaultDialerPackage == context.packageName
            }
        } catch (e: Exception) {
            false
        }
        return isDefaultDialer
    }
}
