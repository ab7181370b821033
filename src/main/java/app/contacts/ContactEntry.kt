/*
 * Immutable value holding one contact's display fields, starred flag and index letter.
 */
package app.contacts

import android.net.Uri

data class ContactEntry(
    val id: Long,
    val name: String,
    val primaryNumber: String?,
    val photoUri: String?,
    val lookupUri: Uri?,
    val starred: Boolean,
    val indexLetter: Char,
)
