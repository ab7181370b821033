package com.raltelix.android.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import db.CacheDao
import db.SearchCacheOpenDelegate
import db.SuspendingRepository
import kotlin.reflect.KClass

/** Room's implementation of [AppDatabase]; the schema is in [SearchCacheOpenDelegate]. */
class AppDatabase_Impl : AppDatabase() {
    private val _cacheDao: Lazy<CacheDao> = lazy { SuspendingRepository(this) }

    override fun createOpenDelegate(): RoomOpenDelegate = SearchCacheOpenDelegate(this)

    /** Called by the open delegate when the database opens. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "search_cache")

    override fun clearAllTables() {
        performClear(false, "search_cache")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        mapOf(CacheDao::class to emptyList())

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = emptySet()

    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> = emptyList()

    override fun searchCacheDao(): CacheDao = _cacheDao.value
}
