/*
 * Creates the app's Room database: get() takes a Context from the provider, and provideAppDatabase
 * builds an AppDatabase stored under a fixed file name. Each call builds a new database object, so
 * only a component that caches this factory's result keeps one shared database.
 */
package com.raltelix.android.di

import android.content.Context
import com.raltelix.android.data.local.AppDatabase
import androidx.room.Room
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public class DatabaseModule_ProvideAppDatabaseFactory private constructor(
  private val contextProvider: Provider<Context>
) : Factory<AppDatabase> {
  public override fun `get`(): AppDatabase = provideAppDatabase(contextProvider.get())

  public companion object {
    @JvmStatic
    public fun create(contextProvider: Provider<Context>): DatabaseModule_ProvideAppDatabaseFactory = DatabaseModule_ProvideAppDatabaseFactory(contextProvider)

    @JvmStatic
    public fun provideAppDatabase(context: Context): AppDatabase {
      // Using the application context keeps the database from holding on to a shorter-lived
      // context such as an activity.
      val applicationContext: Context = context.applicationContext
      val builder = Room.databaseBuilder(applicationContext, AppDatabase::class.java, "arqam_app_db")
      // No migration required; a schema change or downgrade drops and recreates the tables.
      builder.fallbackToDestructiveMigration(true)
      // The true argument above tells Room to drop every table in the file, not only those
      // AppDatabase declares, whenever it falls back.
      return Preconditions.checkNotNullFromProvides(builder.build())
    }
  }
}
