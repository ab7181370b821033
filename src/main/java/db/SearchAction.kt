/*
 * A function object whose behaviour is chosen by kind when it is built. Kind 0 deletes the
 * search_cache rows whose query column equals query, and kind 1 reads those rows into
 * CachedSearchResult objects; both use the DbConnection passed as input. Any other kind treats the
 * input as a String and merges it with query.
 */
package db

import androidx.compose.foundation.lazy.layout.i_2

import model.CachedSearchResult

import persistence.getColumnIndexOrThrow

import sqlite.DbConnection
import sqlite.DbStatement

import text.StringUtils

import java.util.ArrayList

class SearchAction(
    val query: String,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        // Kind is fixed for the object's lifetime, so each instance always takes the same branch.
        when (kind) {
            0 -> {
                // A ClassCastException is thrown if the caller passes anything other than a
                // DbConnection for kinds 0 and 1.
                val _connection = input as DbConnection
                val query = query
                val _stmt: DbStatement = _connection.executeQuery(
                    "DELETE FROM search_cache WHERE `query` = ?"
                )
                try {
                    var _argIndex = 1
                    // Argument positions start at 1, matching the single placeholder in the
                    // statement.
                    _stmt.bindString(_argIndex, query)
                    // The delete only runs when the statement is stepped; no row data is read
                    // back.
                    _stmt.moveToNext()
                } finally {
                    // The statement is closed in finally, so it is released even if binding or
                    // stepping throws.
                    _stmt.close()
                }
                return Unit
            }
            1 -> {
                val _connection = input as DbConnection
                val query = query
                val _stmt: DbStatement = _connection.executeQuery(
                    "SELECT * FROM search_cache WHERE `query` = ?"
                )
                try {
                    var _argIndex = 1
                    _stmt.bindString(_argIndex, query)
                    // Column positions are looked up by name once, before the loop. This throws if
                    // the table lacks a column, instead of failing partway through reading rows.
                    val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _cursorIndexOfQuery = getColumnIndexOrThrow(_stmt, "query")
                    val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    val _cursorIndexOfNumber = getColumnIndexOrThrow(_stmt, "number")
                    val _cursorIndexOfType = getColumnIndexOrThrow(_stmt, "type")
                    val _cursorIndexOfScore = getColumnIndexOrThrow(_stmt, "score")
                    val _cursorIndexOfTimestamp = getColumnIndexOrThrow(_stmt, "timestamp")
                    val _result = ArrayList<CachedSearchResult>()
                    while (_stmt.moveToNext()) {
                        val _item: CachedSearchResult
                        val _tmpId: Int
                        // The id is read as a Long and narrowed to Int to match
                        // CachedSearchResult.
                        _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
                        val _tmpQuery: String
                        _tmpQuery = _stmt.getString(_cursorIndexOfQuery)
                        val _tmpName: String
                        _tmpName = _stmt.getString(_cursorIndexOfName)
                        val _tmpNumber: String
                        _tmpNumber = _stmt.getString(_cursorIndexOfNumber)
                        val _tmpType: String?
                        if (_stmt.isNull(_cursorIndexOfType)) {
                            _tmpType = null
                        } else {
                            _tmpType = _stmt.getString(_cursorIndexOfType)
                        }
                        val _tmpScore: Int?
                        if (_stmt.isNull(_cursorIndexOfScore)) {
                            _tmpScore = null
                        } else {
                            _tmpScore = _stmt.getLong(_cursorIndexOfScore).toInt()
                        }
                        val _tmpTimestamp: Long
                        _tmpTimestamp = _stmt.getLong(_cursorIndexOfTimestamp)
                        _item = CachedSearchResult(
                            _tmpId,
                            _tmpQuery,
                            _tmpName,
                            _tmpNumber,
                            _tmpType,
                            _tmpScore,
                            _tmpTimestamp,
                        )
                        _result.add(_item)
                    }
                    // An empty list is returned when no row matches the query.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                var text = input as String
                val matches = StringUtils.test(text)
                val query = query
                if (matches) {
                    // When the test passes, the longer of the two strings wins. With query "abc":
                    // text "ab" gives "abc", text "abcd" stays "abcd", and an equal-length text is
                    // kept.
                    if (text.length < query.length) {
                        text = query
                    }
                } else {
                    text = i_2.r(query, text)
                }
                return text
            }
        }
    }
}
