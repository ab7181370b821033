/*
 * A Room open delegate for a schema at version 1 with a single table, search_cache. It creates and
 * drops that table and records the first identity string in room_master_table. On open it hooks
 * the connection into the database's invalidation tracker. It checks an existing table by
 * comparing a hand-built TableInfo with the one read from the connection.
 */
package db

import com.raltelix.android.data.local.AppDatabase_Impl

import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult

import androidx.room.util.dropFtsSyncTriggers

import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo

import androidx.sqlite.SQLiteConnection

import androidx.sqlite.execSQL

import java.util.LinkedHashMap
import java.util.LinkedHashSet

class SearchCacheOpenDelegate(
    @JvmField val database: AppDatabase_Impl,
) : RoomOpenDelegate(1, "28a55e5c53a7bdc5c3fe302c56519921", "5bc625695b601b11d8571e6c2a3622be") {
    override fun createAllTables(connection: SQLiteConnection) {
        // The columns and nullability here must stay in step with onValidateSchema, or validation
        // fails on every open.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `search_cache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL, `name` TEXT NOT NULL, `number` TEXT NOT NULL, `type` TEXT, `score` INTEGER, `timestamp` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The row with id 42 stores the same identity string passed as the second constructor
        // argument. INSERT OR REPLACE lets a repeat run overwrite it instead of failing.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '28a55e5c53a7bdc5c3fe302c56519921')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // Only search_cache is dropped; room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `search_cache`")
    }

    override fun onCreate(connection: SQLiteConnection) = Unit

    override fun onOpen(connection: SQLiteConnection) {
        database.initInvalidationTracker(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) = Unit

    override fun onPreMigrate(connection: SQLiteConnection) {
        // FTS sync triggers are dropped before migration runs, even though this schema has no FTS
        // table.
        dropFtsSyncTriggers(connection)
    }

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val columnsToGet = LinkedHashMap<String, Column>()
        // The fourth argument is the primary-key position: 1 for id and 0 for every other column.
        columnsToGet["id"] = Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        columnsToGet["query"] = Column("query", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        columnsToGet["name"] = Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        columnsToGet["number"] = Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        // The third argument matches the create statement: false only for type and score, the
        // columns without NOT NULL.
        columnsToGet["type"] = Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        columnsToGet["score"] = Column("score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        columnsToGet["timestamp"] = Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        // The expected table has no foreign keys or indices, so any that exist in the found table
        // make the comparison fail.
        val foreignKeysToGet = LinkedHashSet<Nothing>()
        val indicesToGet = LinkedHashSet<Nothing>()
        val expectedTable = TableInfo("search_cache", columnsToGet, foreignKeysToGet, indicesToGet)
        // The whole table description is compared, and the first mismatch makes the result
        // invalid.
        val foundTable = TableInfo.read(connection, "search_cache")
        if (!expectedTable.equals(foundTable)) {
            // The message includes both table descriptions so the differing columns can be seen
            // side by side.
            return ValidationResult(
                false,
                "search_cache(com.raltelix.android.data.local.model.CachedSearchResult).\n" +
                        " Expected:\n" +
                        expectedTable +
                        "\n" +
                        " Found:\n" +
                        foundTable,
            )
        }

        return ValidationResult(true, null)
    }
}
