/*
 * Minimal database connection that reports whether it is open and prepares SQL into statements.
 */
package sqlite;

public interface Connection {
    boolean isOpen();

    Statement prepare(String sql);
}
