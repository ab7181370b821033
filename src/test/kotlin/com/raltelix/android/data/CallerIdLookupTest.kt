package com.raltelix.android.data

import app.callerid.CallerIdRepositoryImpl
import db.CacheDao
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CallerIdLookupTest {
    private lateinit var repository: CallerIdRepositoryImpl
    private lateinit var cacheDao: CacheDao

    @Before
    fun setUp() {
        repository = TestServer.repository()
        cacheDao = TestServer.cacheDao
    }

    @Test
    fun lookupOfNumberAndSenderReturnsServerNamesAndSecondComesFromCache() = runBlocking {
        val byNumber = repository.searchNumber("0501112222").getOrThrow().results
        assertEquals(listOf("Possible Spam Caller", "Telemarketing Spam"), byNumber.map { it.name })
        assertEquals("Spam", byNumber.first().type)

        val bySender = repository.lookupCaller("bank").getOrThrow().results
        assertEquals(listOf("Abu Dhabi Commercial Bank"), bySender.map { it.name })

        val before = TestServer.server.requestCount.get()
        assertEquals(byNumber.map { it.name }, repository.searchNumber(" 0501112222 ").getOrThrow().results.map { it.name })
        assertEquals(before, TestServer.server.requestCount.get())
    }
}
