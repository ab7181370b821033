package app.dialpad

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.ContactsContract
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.background.CallStateManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** One contact suggestion of the dialpad. */
data class ContactItem(val name: String, val number: String)

/** Dialpad state: typed input, matching contacts, and all contacts read from the phone. */
data class DialpadState(
    val input: String = "",
    val suggestions: List<ContactItem> = emptyList(),
    val canCall: Boolean = false,
    val allContacts: List<ContactItem> = emptyList(),
)

/**
 * View model of the dialpad tab.
 */
class ContactGroup(
    val callStateManager: CallStateManager,
    val context: Context,
) : ViewModel() {

    val uiState = MutableStateFlow(DialpadState())

    fun hasContactsPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED

    fun loadContacts() {
        viewModelScope.launch {
            val contacts = withContext(Dispatchers.IO) { readContacts() }
            uiState.update { it.copy(allContacts = contacts) }
            updateSuggestions()
        }
    }

    private fun readContacts(): List<ContactItem> {
        val result = ArrayList<ContactItem>()
        try {
            context.contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf("display_name", "data1"),
                null, null, "display_name ASC"
            )?.use { cursor ->
                val idxName = cursor.getColumnIndex("display_name")
                val idxNumber = cursor.getColumnIndex("data1")
                while (cursor.moveToNext()) {
                    if (idxName == -1 || idxNumber == -1) continue
                    result.add(ContactItem(cursor.getString(idxName) ?: "Unknown", cursor.getString(idxNumber) ?: ""))
                }
            }
        } catch (e: Exception) {
            Log.e("DialpadVM", "Failed to read contacts", e)
        }
        return result
    }

    fun onDigitInput(digit: String) {
        uiState.update { it.copy(input = it.input + digit) }
        updateSuggestions()
    }

    fun onDelete() {
        uiState.update { it.copy(input = it.input.dropLast(1)) }
        updateSuggestions()
    }

    fun onClearAll() {
        uiState.update { it.copy(input = "") }
        updateSuggestions()
    }

    fun onContactClick(contact: ContactItem) {
        uiState.update { it.copy(input = contact.number) }
        updateSuggestions()
    }

    // Rule of the contacts search (number contains the input, first five, one per number).
    private fun updateSuggestions() {
        uiState.update { state ->
            val query = state.input
            val suggestions = if (query.isBlank()) emptyList() else {
                val picked = ArrayList<ContactItem>()
                for (contact in state.allContacts) {
                    if (picked.size >= 5) break
                    val normalized = contact.number.replace(" ", "").replace("-", "")
                    if (normalized.contains(query) && picked.none { it.number.replace(" ", "").replace("-", "") == normalized }) {
                        picked.add(contact)
                    }
                }
                picked
            }
            state.copy(suggestions = suggestions, canCall = query.isNotBlank())
        }
    }
}
