package com.raltelix.android.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.callerid.CallerIdRepositoryImpl
import app.consent.SingletonComponentImpl
import callerid.server.CallerIdServer
import dagger.hilt.android.internal.modules.ApplicationContextModule
import db.CacheDao
import java.nio.file.Paths

/** One caller-ID server stand-in per test run, on a free port; API_BASE_URL points at it. */
object TestServer {
    val server: CallerIdServer by lazy {
        CallerIdServer(0, Paths.get(CallerIdServer.DEFAULT_DATA)).start().also {
            System.setProperty("API_BASE_URL", it.baseUrl)
        }
    }

    lateinit var cacheDao: CacheDao

    /** The repository the app's DI component builds, against [server]. */
    fun repository(): CallerIdRepositoryImpl {
        server
        val component = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext<Application>()))
        cacheDao = component.searchCacheDao.get() as CacheDao
        return component.searchRepository.get() as CallerIdRepositoryImpl
    }
}
