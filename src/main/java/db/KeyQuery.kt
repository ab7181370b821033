package db

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.raltelix.android.data.local.model.CachedSearchResult

/**
 * The search_cache queries of [SearchAction] (its kinds 0 and 1): kind 0 deletes the cached rows
 * for query, kind 1 reads them.
 */
class KeyQuery(
    val query: String,
    val kind: Int,
) : (SQLiteConnection) -> Any {
    override fun invoke(connection: SQLiteConnection): Any {
        if (kind == 0) {
            val stmt = connection.prepare("DELETE FROM search_cache WHERE `query` = ?")
            try {
                stmt.bindText(1, query)
                stmt.step()
            } finally {
                stmt.close()
            }
            return Unit
        }
        val stmt = connection.prepare("SELECT * FROM search_cache WHERE `query` = ?")
        try {
            stmt.bindText(1, query)
            val idIdx = getColumnIndexOrThrow(stmt, "id")
            val queryIdx = getColumnIndexOrThrow(stmt, "query")
            val nameIdx = getColumnIndexOrThrow(stmt, "name")
            val numberIdx = getColumnIndexOrThrow(stmt, "number")
            val typeIdx = getColumnIndexOrThrow(stmt, "type")
            val scoreIdx = getColumnIndexOrThrow(stmt, "score")
            val timestampIdx = getColumnIndexOrThrow(stmt, "timestamp")
            val result = ArrayList<CachedSearchResult>()
            while (stmt.step()) {
                result.add(
                    CachedSearchResult(
                        stmt.getLong(idIdx).toInt(),
                        stmt.getText(queryIdx),
                        stmt.getText(nameIdx),
                        stmt.getText(numberIdx),
                        if (stmt.isNull(typeIdx)) null else stmt.getText(typeIdx),
                        if (stmt.isNull(scoreIdx)) null else stmt.getLong(scoreIdx).toInt(),
                        stmt.getLong(timestampIdx),
                    )
                )
            }
            return result
        } finally {
            stmt.close()
        }
    }
}
