package com.raltelix.android.data.local

import androidx.room.RoomDatabase
import db.CacheDao

/** The app's Room database "arqam_app_db": the caller-ID search cache. */
abstract class AppDatabase : RoomDatabase() {
    abstract fun searchCacheDao(): CacheDao
}
