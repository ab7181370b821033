/*
 * Answers caller-ID queries from a fixed in-memory table keyed by number, with no network. Numbers
 * are reduced by normalizeNumber before a map lookup, and names are folded by normalizeName and
 * matched as substrings against every stored result. lookupCaller sends digit-only input to
 * blockCaller and everything else to the name search. reportSpam filters the fixed history that
 * observeHistory emits.
 */
package app.callerid

import calllog.CallLogEntry
import com.raltelix.android.core.models.CallerIdResponse
import com.raltelix.android.core.models.CallerIdResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

/**
 * In-memory sample implementation of [ArqamRepository].
 * Serves a small fixed dataset and delays to mimic network calls.
 */
class SampleCallerIdRepository : ArqamRepository {

    /**
     * Matches the Arabic combining marks U+064B–U+065F and U+0670 plus the directional marks
     * U+200E and U+200F, so vocalised and plain spellings compare equal.
     */
    val diacriticsRegex = Regex("[\\u064B-\\u065F\\u0670\\u200E\\u200F]")

    /**
     * blockCaller finds only keys already in normalizeNumber form; "AD-Bank" and "STC" lose their
     * letters there, so only the name search reaches them.
     */
    val responsesByNumber: Map<String, CallerIdResponse> = mapOf(
        "0501112222" to CallerIdResponse(
            results = listOf(
                CallerIdResult(
                    id = "1",
                    name = "سبام محتمل جداً",
                    number = "0501112222",
                    reportCount = 95,
                    category = "Spam"
                )
            )
        ),
        "920001234" to CallerIdResponse(
            results = listOf(
                CallerIdResult(
                    id = "2",
                    name = "مطعم البيك",
                    number = "920001234",
                    reportCount = 15,
                    category = "Business"
                )
            )
        ),
        "0555667788" to CallerIdResponse(
            results = listOf(
                CallerIdResult(
                    id = "3a",
                    name = "محمد الأحمدي",
                    number = "0555667788",
                    reportCount = 10,
                    category = "Personal"
                ),
                CallerIdResult(
                    id = "3b",
                    name = "أبو عبدالله (كهربائي)",
                    number = "0555667788",
                    reportCount = 12,
                    category = "Personal"
                ),
                CallerIdResult(
                    id = "3c",
                    name = "محمد سباك",
                    number = "0555667788",
                    reportCount = 12,
                    category = "Personal"
                )
            )
        ),
        "AD-Bank" to CallerIdResponse(
            results = listOf(
                CallerIdResult(
                    id = "4",
                    name = "بنك أبوظبي التجاري",
                    number = "AD-Bank",
                    reportCount = 5,
                    category = "Transactional"
                )
            )
        ),
        "STC" to CallerIdResponse(
            results = listOf(
                CallerIdResult(
                    id = "5",
                    name = "عروض STC",
                    number = "STC",
                    reportCount = 8,
                    category = "Marketing"
                )
            )
        )
    )

    /**
     * Keeps ASCII digits and '+', shifts Arabic-Indic digits to ASCII by offset and drops
     * everything else, e.g. "+966 ٥٠-١" becomes "+966501".
     */
    fun normalizeNumber(raw: String): String {
        val digitsOnly = StringBuilder()
        raw.trim().forEach { ch ->
            when (ch) {
                in '0'..'9' -> digitsOnly.append(ch)
                in '\u0660'..'\u0669' -> digitsOnly.append('0' + (ch - '\u0660'))
                '+' -> digitsOnly.append(ch)
            }
        }
        return digitsOnly.toString()
    }

    /**
     * Folds hamza and madda alef forms to bare alef, alef maksura to yeh and teh marbuta to heh,
     * so "مدرسة" and "مدرسه" both become "مدرسه".
     */
    fun normalizeName(raw: String): String {
        var s = raw.trim().lowercase()
        s = diacriticsRegex.replace(s, "")
        s = s.replace('\u0623', '\u0627') // أ -> ا
        s = s.replace('\u0625', '\u0627') // إ -> ا
        s = s.replace('\u0622', '\u0627') // آ -> ا
        s = s.replace('\u0649', '\u064A') // ى -> ي
        s = s.replace('\u0629', '\u0647') // ة -> ه
        return s
    }

    override suspend fun lookupCaller(number: String): Result<CallerIdResponse> {
        delay(300)
        // If the input looks like a phone number, delegate to numeric lookup
        val digitLike = number.trim().isNotBlank() && number.trim().all { it == '+' || it in '0'..'9' || it in '\u0660'..'\u0669' }
        if (digitLike) {
            return blockCaller(number)
        }
        // Otherwise, treat as a name lookup against sample data
        val needle = normalizeName(number)
        // A query of only whitespace or stripped marks fails here rather than matching everything
        // through an empty substring.
        if (needle.isBlank()) return Result.failure(Exception("الاسم فارغ"))
        // "ابو" matches both "أبو عبدالله (كهربائي)" and "بنك أبوظبي التجاري", since both sides
        // are folded alike; results with a null name never match.
        val matches = responsesByNumber.values
            .flatMap { it.results }
            .filter { result -> result.name?.let { normalizeName(it).contains(needle) } == true }
        return if (matches.isNotEmpty()) Result.success(CallerIdResponse(matches))
        else Result.failure(Exception("لا توجد نتائج مطابقة للاسم"))
    }

    override suspend fun blockCaller(number: String): Result<CallerIdResponse> {
        delay(300)
        val normalized = normalizeNumber(number)
        // "050-111-2222" finds the 0501112222 entry, but "+966501112222" keeps its prefix and
        // finds nothing.
        val response = responsesByNumber[normalized]
        return if (response != null) Result.success(response)
        else Result.failure(Exception("رقم غير موجود في قاعدة البيانات التجريبية"))
    }

    override suspend fun reportSpam(number: String): List<CallLogEntry> {
        val normalized = normalizeNumber(number)
        // Return all call history entries with the same number
        val recent = observeHistory().first().getOrNull() ?: emptyList()
        return recent.filter { it.number == normalized }
    }

    override fun observeHistory(): Flow<Result<List<CallLogEntry>>> {
        // Times are fixed when observeHistory is called, not when the flow is collected.
        val now = System.currentTimeMillis()
        return flowOf(
            Result.success(
                listOf(
                    CallLogEntry(1, normalizeNumber("0501112222"), "سبام محتمل", now - 10_000, 0, 3),
                    CallLogEntry(2, normalizeNumber("0555667788"), "محمد الأحمدي", now - 500_000, 120, 1),
                    CallLogEntry(3, normalizeNumber("920001234"), "مطعم البيك", now - 1_000_000, 60, 2),
                )
            )
        )
    }
}
