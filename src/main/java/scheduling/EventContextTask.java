/*
 * Guarded task whose kind picks one of two store operations for a single EventContext, both using
 * the SqliteEventStore held in the shared component's c field. Kind 0 answers whether any event
 * row belongs to the job's context, and any other kind delegates to the store's runInTransaction
 * with a CallbackDispatcher of code 7, returning its result as an Iterable.
 */
package scheduling;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.core.CallbackDispatcher;

import runtime.EventContext;

import storage.SqliteEventStore;

import sync.GuardedTask;

public final class EventContextTask implements GuardedTask {
    public final com.google.android.gms.internal.consent_sdk.d_2 component;
    public final EventContext job;
    public final int kind;

    public EventContextTask(com.google.android.gms.internal.consent_sdk.d_2 component, EventContext job, int kind) {
        this.kind = kind;
        this.component = component;
        this.job = job;
    }

    @Override
    public final Object execute() {
        switch (kind) {
            case 0: {
                EventContext job = this.job;
                // component.c must hold a SqliteEventStore, or this cast throws
                // ClassCastException.
                SqliteEventStore store = (SqliteEventStore) component.c;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                Boolean hasEvents;
                try {
                    Long contextId = SqliteEventStore.getContextId(database, job);
                    // A missing context row means no events can belong to it, so the query is
                    // skipped and false is returned.
                    if (contextId == null) {
                        hasEvents = Boolean.FALSE;
                    } else {
                        Cursor cursor = store.getDatabase()
                                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                                        new String[]{contextId.toString()});
                        try {
                            // LIMIT 1 stops at the first match, and moveToNext returns true only
                            // when such a row exists.
                            hasEvents = cursor.moveToNext();
                        } finally {
                            cursor.close();
                        }
                    }
                    // Marked successful before endTransaction so the transaction commits; an
                    // exception skips this step, and the finally block still ends the transaction.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return hasEvents;
            }
            default:
                SqliteEventStore store = (SqliteEventStore) component.c;
                return (Iterable) store.runInTransaction(new CallbackDispatcher(7, store, this.job));
        }
    }
}
