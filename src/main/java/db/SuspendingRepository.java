/*
 * Deletes and reads cached search results by key and writes batches of them. The writes ask for a
 * writable transaction, while the lookup asks for a read-only call without one.
 */
package db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;

import com.raltelix.android.data.local.model.CachedSearchResult;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import androidx.room.util.DBUtil;

/**
 * CacheDao that runs every operation through DBUtil.performSuspending on db.
 */
public final class SuspendingRepository implements CacheDao {
    public final RoomDatabase db;

    private final EntityInsertAdapter<CachedSearchResult> insertAdapter = new EntityInsertAdapter<CachedSearchResult>() {
        @NonNull
        @Override
        protected String createQuery() {
            // nullif turns an id of 0 into NULL so the database assigns a key for a new row, and
            // OR REPLACE lets a row with a clashing key overwrite the stored one.
            return "INSERT OR REPLACE INTO `search_cache` (`id`,`query`,`name`,`number`,`type`,`score`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
        }

        @Override
        protected void bind(@NonNull SQLiteStatement statement, CachedSearchResult entity) {
            // Placeholder positions 1 to 7 must follow the column order in the query.
            statement.bindLong(1, entity.getId());
            statement.bindText(2, entity.getQuery());
            statement.bindText(3, entity.getName());
            statement.bindText(4, entity.getNumber());
            // Type and score are optional and are bound as SQL NULL when absent.
            if (entity.getType() == null) {
                statement.bindNull(5);
            } else {
                statement.bindText(5, entity.getType());
            }
            if (entity.getScore() == null) {
                statement.bindNull(6);
            } else {
                statement.bindLong(6, entity.getScore());
            }
            statement.bindLong(7, entity.getTimestamp());
        }
    };

    public SuspendingRepository(final RoomDatabase db) {
        this.db = db;
    }

    @SuppressWarnings("unchecked")
    public final Object deleteByKey(String key, Continuation<? super Unit> continuation) {
        KeyQuery query = new KeyQuery(key, 0);
        Object outcome = DBUtil.performSuspending(db, false, true, query, (Continuation) continuation);
        // The suspension marker is passed through so that the caller suspends, and any completed
        // result is replaced by Unit.
        return outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? outcome : Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public final Object findByKey(String key, Continuation<? super List<CachedSearchResult>> continuation) {
        KeyQuery query = new KeyQuery(key, 1);
        Object outcome = DBUtil.performSuspending(db, true, false, query, (Continuation) continuation);
        // Returns either the suspension marker or the query's result list unchanged.
        return outcome;
    }

    @SuppressWarnings("unchecked")
    public final Object saveAll(List<CachedSearchResult> entries, Continuation<? super Unit> continuation) {
        Object outcome = DBUtil.performSuspending(db, false, true, connection -> {
            // The whole batch is inserted inside one transaction, so a failure partway rolls back
            // the rows already inserted.
            insertAdapter.insert(connection, entries);
            return Unit.INSTANCE;
        }, (Continuation) continuation);
        return outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? outcome : Unit.INSTANCE;
    }
}
