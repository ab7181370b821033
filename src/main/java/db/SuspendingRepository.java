package db;

import b9.Unit;

import g9.CoroutineSingletons;

import h9.SuspendLambda;

import java.util.ArrayList;

import r2.t_2;

/**
 * CacheDao that runs every operation through j7.b_2.p0 on db.
 */
public final class SuspendingRepository implements CacheDao {
    public final t_2 db;

    public SuspendingRepository(final t_2 db) {
        this.db = db;
    }

    public final Object deleteByKey(String key, SuspendLambda continuation) {
        KeyQuery query = new KeyQuery(key, 0);
        // Passes the flags false and true, the same pair saveAll uses, while findByKey passes the
        // opposite pair.
        Object outcome = j7.b_2.p0(db, false, true, query, continuation);
        // The write's result is dropped; callers get Unit unless the call suspended.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.a;
    }

    public final Object findByKey(String key, SuspendLambda continuation) {
        KeyQuery query = new KeyQuery(key, 1);
        Object outcome = j7.b_2.p0(db, true, false, query, continuation);
        // Returns the query result as is, or the suspension marker.
        return outcome;
    }

    public final Object saveAll(ArrayList x, SuspendLambda continuation) {
        androidx.compose.foundation.contextmenu.c_2 saver = new androidx.compose.foundation.contextmenu.c_2(this, x);
        Object outcome = j7.b_2.p0(db, false, true, saver, continuation);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.a;
    }
}
