/*
 * Implements the repository by moving each call onto Dispatchers.Default and handing it to a
 * helper built from this repository, the number and a kind code. History is read from the local
 * source and emitted once.
 */
package app.callerid

import androidx.lifecycle.h0
import com.raltelix.android.core.models.CallerIdResponse
import com.raltelix.android.data.remote.RemoteDataSource
import db.CacheDao
import db.LocalDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class CallerIdRepositoryImpl2(
    private val localDataSource: LocalDataSource,
    private val remoteDataSource: RemoteDataSource,
    private val cacheDao: CacheDao
) : ArqamRepository {

    override suspend fun lookupCaller(phoneNumber: String): Result<CallerIdResponse> = withContext(Dispatchers.Default) {
        // Lookup and blocking use the same SearchCoroutine helper and differ only in the kind
        // passed: 1 here, 0 for blocking.
        SearchCoroutine(phoneNumber, this@CallerIdRepositoryImpl2, kind = 1).run()
    }

    override suspend fun blockCaller(phoneNumber: String): Result<Unit> = withContext(Dispatchers.Default) {
        SearchCoroutine(phoneNumber, this@CallerIdRepositoryImpl2, kind = 0).run()
    }

    override suspend fun reportSpam(phoneNumber: String): Result<Unit> = withContext(Dispatchers.Default) {
        h0(this@CallerIdRepositoryImpl2, phoneNumber, 2).run()
    }

    /**
     * Each collection runs a fresh fetchAll on the Default dispatcher and then completes after a
     * single list, so later changes need a new collection.
     */
    override fun observeHistory(): Flow<List<CallHistory>> = flow {
        val history = localDataSource.fetchAll()
        emit(history)
    }.flowOn(Dispatchers.Default)
}
