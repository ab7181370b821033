/*
 * Looks up one phone number through the screening service's repository, then either returns the
 * raw result or shows the caller's names on screen.
 */
package app.background

import android.provider.Settings
import android.util.Log
import com.raltelix.android.services.ArqamCallScreeningService
import kotlinx.coroutines.withTimeoutOrNull

class CallerIdLookupCoroutine(private val kind: Int, private val service: ArqamCallScreeningService, private val phoneNumber: String) {
    /**
     * Kind 0 returns the lookup Result unchanged, and any other kind displays it and returns Unit,
     * so the inferred return type is their common supertype.
     */
    suspend fun run() = if (kind == 0) {
        service.arqamRepository.lookupCaller(phoneNumber)
    } else {
        identify()
    }
    private suspend fun identify() {
        try {
            // A timeout or a failed Result becomes null and falls back to the unknown label; with
            // seven entries and the second unnamed, four names remain, because take(5) runs before
            // dropping null or blank names.
            val result = withTimeoutOrNull(service.SCREENING_TIMEOUT_MS) {
                service.arqamRepository.lookupCaller(phoneNumber).getOrNull()
            }

            // استخراج النتائج: أول خمسة أسماء غير فارغة
            val results = result?.results
                ?.take(5)
                ?.mapNotNull { it.name }
                ?.filter { name -> name.isNotBlank() }
                ?: emptyList()

            // الأولوية للاسم الذي تم التعرف عليه
            val finalDisplayName = results.firstOrNull() ?: "رقم غير معروف"

            // Overlay permission selects the full name list, otherwise only the first name or
            // fallback goes to a notification.
            if (Settings.canDrawOverlays(service.applicationContext)) {
                service.showWindowOverlay(phoneNumber, results)
            } else {
                service.showSmartHeadsUpNotification(phoneNumber, finalDisplayName)
            }
        } catch (e: Exception) {
            Log.e(service.TAG, "Error identifying number", e)
        }
    }
}
