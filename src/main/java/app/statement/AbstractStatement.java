/*
 * Base for SQL statements bound to a connection and an SQL string, with a closed flag that
 * checkOpen tests. reset does nothing beyond that check.
 */
package app.statement;

import a.a_2;

import sqlite.c_2;

import d3.b_2;

public abstract class AbstractStatement implements c_2 {

    public final b_2 connection;
    public final String sql;
    public boolean closed;

    public AbstractStatement(final b_2 connection, final String sql) {
        this.connection = connection;
        this.sql = sql;
    }

    public final void checkOpen() {
        // Once closed is true, this method does not return normally.
        if (closed) {
            a_2.a0(21, "statement is closed");
            throw null;
        }
    }

    @Override
    public void reset() {
        checkOpen();
    }
}
