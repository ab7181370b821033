/*
 * Prepared SQL handle that can be stepped or run as a query, and then closed.
 */
package sqlite;

public interface Statement extends AutoCloseable {
    QueryCursor executeQuery(String sql);
    boolean step();
}
