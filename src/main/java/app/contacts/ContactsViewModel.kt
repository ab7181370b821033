package app.contacts

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.consent.UploadStatus
import com.raltelix.android.data.remote.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model of the contacts tab: READ_CONTACTS check and disclosure, the contact count, and pages
 * of [PAGE_SIZE] phone rows from ContactsContract.
 */
class ContactsViewModel(
    val context: Context,
    val apiService: ApiService,
) : ViewModel() {

    private val _uiState = MutableStateFlow(
        ContactsUiState(
            contacts = emptyList(),
            isLoading = false,
            requiresPermission = false,
            error = null,
            uploadStatus = UploadStatus.IDLE,
            totalContactsCount = 0,
            loadedContactsCount = 0,
        )
    )
    val uiState: StateFlow<ContactsUiState> = _uiState.asStateFlow()

    /** Loads straight away when READ_CONTACTS is granted; otherwise the disclosure is due. */
    fun shouldShowDisclosure(): Boolean {
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
        if (granted) {
            Log.i("ContactsScreen", "Permission already granted - loading contacts")
            loadContacts()
            return false
        }
        Log.i("ContactsScreen", "Permission NOT granted - showing disclosure")
        _uiState.update { it.copy(requiresPermission = true) }
        return true
    }

    fun onPermissionResult(granted: Boolean) {
        if (granted) loadContacts() else onPermissionDenied()
    }

    fun onPermissionDenied() {
        _uiState.update { it.copy(requiresPermission = true, isLoading = false) }
    }

    fun loadContacts() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, requiresPermission = false, error = null) }
            val total = withContext(Dispatchers.IO) { countContacts() }
            val all = ArrayList<ContactEntry>()
            var page = 0
            while (true) {
                val batch = withContext(Dispatchers.IO) { loadPage(page) }
                if (batch.isEmpty()) break
                all.addAll(batch)
                _uiState.update {
                    it.copy(contacts = all.toList(), isLoading = false, totalContactsCount = total, loadedContactsCount = all.size)
                }
                page++
            }
            _uiState.update { it.copy(isLoading = false, totalContactsCount = total, loadedContactsCount = all.size) }
        }
    }

    fun countContacts(): Int {
        return try {
            val cursor = context.contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI.buildUpon()
                    .appendQueryParameter("distinct", "true")
                    .build(),
                arrayOf(ContactsContract.CommonDataKinds.Phone.CONTACT_ID),
                null, null, null
            )
            val count = cursor?.count ?: 0
            cursor?.close()
            count
        } catch (e: Exception) {
            Log.e("ContactsVM", "Error counting contacts", e)
            0
        }
    }

    /** One page of contacts with phone numbers, merged per contact id. */
    fun loadPage(pageIndex: Int): List<ContactEntry> {
        val offset = pageIndex * PAGE_SIZE
        val contentResolver: ContentResolver = context.contentResolver
        val uri: Uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
            ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY,
            ContactsContract.CommonDataKinds.Phone.STARRED,
        )
        val cursor = try {
            val sortOrder = "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} COLLATE LOCALIZED ASC LIMIT $PAGE_SIZE OFFSET $offset"
            contentResolver.query(uri, projection, null, null, sortOrder) ?: return emptyList()
        } catch (e: Exception) {
            Log.e("ContactsVM", "Error reading contacts batch at offset $offset", e)
            return emptyList()
        }
        val map = LinkedHashMap<Long, ContactEntry>()
        cursor.use { c ->
            val idxId = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
            val idxName = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            val idxNumber = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            val idxPhoto = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI)
            val idxLookup = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY)
            val idxStarred = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.STARRED)
            while (c.moveToNext()) {
                if (idxId == -1 || idxName == -1 || idxNumber == -1) continue
                val contactId = c.getLong(idxId)
                val name = c.getString(idxName)?.trim() ?: ""
                val number = c.getString(idxNumber)?.trim()
                if (name.isBlank() && (number.isNullOrBlank())) continue
                val photoUri = if (idxPhoto != -1) c.getString(idxPhoto) else null
                val lookup = if (idxLookup != -1) c.getString(idxLookup) else null
                val isStarred = if (idxStarred != -1) c.getInt(idxStarred) == 1 else false
                val displayName = if (name.isNotBlank()) name else number ?: "#"
                val indexLetter = displayName.trim().firstOrNull()?.uppercaseChar() ?: '#'
                val existing = map[contactId]
                if (existing == null) {
                    map[contactId] = ContactEntry(
                        id = contactId,
                        name = name,
                        primaryNumber = number,
                        photoUri = photoUri,
                        lookupUri = if (lookup != null) ContactsContract.Contacts.getLookupUri(contactId, lookup) else null,
                        starred = isStarred,
                        indexLetter = indexLetter.takeIf { it.isLetter() } ?: '#',
                    )
                } else if (existing.primaryNumber.isNullOrBlank() && !number.isNullOrBlank()) {
                    map[contactId] = existing.copy(primaryNumber = number)
                }
            }
        }
        return map.values.toList()
    }

    companion object {
        const val PAGE_SIZE = 100
    }
}
