package com.raltelix.android.tabs

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.CallLog
import android.provider.ContactsContract
import org.robolectric.Robolectric

/**
 * The phone's call-log and contacts providers for tests: one SQLite table per authority that
 * answers the app's queries (projection, selection, sort order with LIMIT/OFFSET).
 */
class TableProvider : ContentProvider() {
    lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        db.query("t", projection, selection, selectionArgs, null, null, sortOrder?.replace(" COLLATE LOCALIZED", ""))

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = db.insert("t", null, values)
        context!!.contentResolver.notifyChange(uri, null)
        return ContentUris.withAppendedId(uri, id)
    }

    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        fun callLog(): TableProvider = Robolectric.setupContentProvider(TableProvider::class.java, CallLog.AUTHORITY).apply {
            db.execSQL("CREATE TABLE t (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, name TEXT, date INTEGER, duration INTEGER, type INTEGER)")
        }

        fun contacts(): TableProvider = Robolectric.setupContentProvider(TableProvider::class.java, ContactsContract.AUTHORITY).apply {
            db.execSQL("CREATE TABLE t (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER, display_name TEXT, data1 TEXT, photo_uri TEXT, lookup TEXT, starred INTEGER)")
        }
    }
}

fun TableProvider.addCall(number: String, name: String?, date: Long, type: Int = CallLog.Calls.INCOMING_TYPE) {
    context!!.contentResolver.insert(CallLog.Calls.CONTENT_URI, ContentValues().apply {
        put("number", number); put("name", name); put("date", date); put("duration", 30); put("type", type)
    })
}

fun TableProvider.addContact(id: Long, name: String, number: String) {
    db.insert("t", null, ContentValues().apply {
        put("contact_id", id); put("display_name", name); put("data1", number); put("lookup", "k$id"); put("starred", 0)
    })
}

/** Runs the main looper until [done] holds (work on background threads posts back to it), at most 10 s. */
fun settle(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        Thread.sleep(20)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
    }
}
