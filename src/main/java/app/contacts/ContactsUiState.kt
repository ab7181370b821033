/*
 * Holds the contacts screen state: loaded entries, loading, permission, error, upload status and
 * counts.
 */
package app.contacts

import app.consent.UploadStatus

data class ContactsUiState(
    val contacts: List<ContactEntry>,
    val isLoading: Boolean,
    val requiresPermission: Boolean,
    val error: String?,
    val uploadStatus: UploadStatus,
    val totalContactsCount: Int,
    val loadedContactsCount: Int
)
