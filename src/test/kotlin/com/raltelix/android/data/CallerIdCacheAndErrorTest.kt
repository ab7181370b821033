package com.raltelix.android.data

import app.callerid.CallerIdRepositoryImpl
import com.raltelix.android.data.local.model.CachedSearchResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CallerIdCacheAndErrorTest {
    private lateinit var repository: CallerIdRepositoryImpl

    @Before
    fun setUp() {
        repository = TestServer.repository()
    }

    private fun cache(query: String, name: String, ageMs: Long) = runBlocking {
        TestServer.cacheDao.saveAll(
            listOf(CachedSearchResult(0, query, name, query, null, null, System.currentTimeMillis() - ageMs))
        )
    }

    private fun requests() = TestServer.server.requestCount.get()

    @Test
    fun numberCacheLastsFiveMinutesAndSenderCacheOneHour() = runBlocking {
        val minute = 60_000L
        cache("0544332211", "Old Clinic", 6 * minute)
        var before = requests()
        assertEquals(listOf("Sara Clinic"), repository.searchNumber("0544332211").getOrThrow().results.map { it.name })
        assertEquals(before + 1, requests())
        // The expired row is gone; only the fresh answer is cached.
        assertEquals(listOf("Sara Clinic"), TestServer.cacheDao.findByKey("0544332211").map { it.name })

        cache("stc", "Cached STC", 30 * minute)
        before = requests()
        assertEquals(listOf("Cached STC"), repository.lookupCaller("STC").getOrThrow().results.map { it.name })
        assertEquals(before, requests())

        TestServer.cacheDao.deleteByKey("stc")
        cache("stc", "Cached STC", 61 * minute)
        assertEquals(listOf("STC Offers"), repository.searchSender("STC").getOrThrow().results.map { it.name })
        assertEquals(before + 1, requests())
    }

    @Test
    fun unknownNumberFailsAndIsNotCachedAndBlankQueryIsEmpty() = runBlocking {
        val result = repository.searchNumber("0599999999")
        assertTrue(result.isFailure)
        assertEquals("API returned non-success result code: 0", result.exceptionOrNull()?.message)
        assertTrue(TestServer.cacheDao.findByKey("0599999999").isEmpty())

        val before = requests()
        assertTrue(repository.searchNumber("   ").getOrThrow().results.isEmpty())
        assertEquals(before, requests())
    }
}
